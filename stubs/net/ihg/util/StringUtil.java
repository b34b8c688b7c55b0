/* Stand-in for net.ihg.util.StringUtil (outside framework, not available): called members only. */
package net.ihg.util;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class StringUtil {
    public static final String NEW_LINE = "";
  public static String btrim(String a0, String a1) { return null; }
  public static String expandString(String a0, int a1, char a2, int a3) { return null; }
  public static String fromArray(int[] a0, String a1) { return null; }
  public static String fromList(List a0, String a1) { return null; }
  public static String getFirstPart(String a0, String a1) { return null; }
  public static String getLastPart(String a0, String a1) { return null; }
  public static String getSecondPart(String a0, String a1) { return null; }
  public static String reverse(String a0) { return null; }
  public static List<String> toList(String a0, String a1) { return null; }
  public static List<String> toList(String a0, String a1, boolean a2) { return null; }
  public static void toOutputStream(String a0, OutputStream a1) { }
}

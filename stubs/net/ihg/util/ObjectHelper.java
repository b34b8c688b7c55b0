/* Stand-in for net.ihg.util.ObjectHelper (outside framework, not available): called members only. */
package net.ihg.util;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class ObjectHelper {
  public static Double figureOutDouble(Object a0, Object a1) { return null; }
  public static int figureOutInteger(String a0, int a1) { return 0; }
  public static Object figureOutObject(Class a0, Object a1) { return null; }
  public static int getInt(String a0, Map a1, int a2) { return 0; }
  public static String getString(String a0, Map a1, String a2) { return null; }
  public static Object invokeCall(Map a0, String a1) { return null; }
  public static boolean isNotVoid(String a0) { return false; }
  public static boolean isVoid(String a0) { return false; }
}

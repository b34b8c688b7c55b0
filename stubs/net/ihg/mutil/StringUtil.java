/* Stand-in for net.ihg.mutil.StringUtil (outside framework, not available): called members only. */
package net.ihg.mutil;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class StringUtil {
    public static final String NEW_LINE = "";
  public static List<String> toList(String a0, String a1) { return null; }
}

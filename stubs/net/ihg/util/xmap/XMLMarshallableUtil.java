/* Stand-in for net.ihg.util.xmap.XMLMarshallableUtil (outside framework, not available): called members only. */
package net.ihg.util.xmap;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class XMLMarshallableUtil {
  public static boolean getBoolean(Map a0, String a1) { return false; }
  public static boolean getBoolean(Map a0, String a1, boolean a2) { return false; }
  public static double getDouble(Map a0, String a1) { return 0; }
  public static Object getEnum(Map a0, String a1, Class a2) { return null; }
  public static int getInt(Map a0, String a1) { return 0; }
  public static int getInt(Map a0, String a1, int a2) { return 0; }
  public static List getList(Map a0, String a1) { return null; }
  public static long getLong(Map a0, String a1) { return 0; }
  public static Collection getMapOfMarshallables(Map a0, String a1, String a2) { return null; }
  public static Object getObject(Map a0, String a1) { return null; }
  public static Object getObjectFromMap(Map a0) { return null; }
  public static String getString(Map a0, String a1) { return null; }
  public static String getStringParameter(Map a0, String a1, String a2, boolean a3) { return null; }
  public static void setBoolean(Map a0, String a1, boolean a2) { }
  public static void setDouble(Map a0, String a1, double a2) { }
  public static void setEnum(Map a0, String a1, Enum a2) { }
  public static void setInt(Map a0, String a1, int a2) { }
  public static void setList(Map a0, String a1, Collection a2) { }
  public static void setLong(Map a0, String a1, long a2) { }
  public static void setMapOfMarshallables(Map a0, String a1, String a2, Collection a3) { }
  public static void setObject(Map a0, String a1, XMLMarshallable a2) { }
  public static void setString(Map a0, String a1, String a2) { }
}

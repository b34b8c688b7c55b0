/* Stand-in for net.ihg.util.ClassFactoryUtil (outside framework, not available): called members only. */
package net.ihg.util;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class ClassFactoryUtil {
  public static String getJavaClassnameAlias(String a0) { return null; }
  public static String getJavaClassnameAlias(Object a0) { return null; }
  public static Object getObject(String a0) { return null; }
}

/* Stand-in for net.ihg.framework.util.LDUtil (outside framework, not available): called members only. */
package net.ihg.framework.util;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class LDUtil {
  public static String format(String a0, Object[] a1) { return null; }
}

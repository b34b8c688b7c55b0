/* Stand-in for net.ihg.util.ExceptionUtil (outside framework, not available): called members only. */
package net.ihg.util;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class ExceptionUtil {
  public static boolean containsCause(Throwable a0, Class a1) { return false; }
  public static Throwable getCause(Throwable a0, Class a1) { return null; }
}

/* Stand-in for net.ihg.util.log.Log (outside framework, not available): called members only. */
package net.ihg.util.log;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class Log {
  public static void error(String a0, Throwable a1) { }
  public static void info(String a0) { }
  public static void warn(String a0) { }
}

/* Stand-in for net.ihg.util.log.ClassLog (outside framework, not available): called members only. */
package net.ihg.util.log;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class ClassLog {
  public static ClassLog getClassLog(String a0) { return null; }
  public void debug(String a0) { }
  public void debug(String a0, Throwable a1) { }
  public void error(String a0) { }
  public void error(String a0, Throwable a1) { }
  public void info(String a0) { }
  public boolean isDebugEnabled() { return false; }
  public void warn(String a0) { }
  public void warn(String a0, Throwable a1) { }
}

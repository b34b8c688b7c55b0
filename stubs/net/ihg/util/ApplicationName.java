/* Stand-in for net.ihg.util.ApplicationName (outside framework, not available): called members only. */
package net.ihg.util;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class ApplicationName {
  public static String getAppDeployDir() { return null; }
  public static void setAppDeployDir(String a0) { }
}

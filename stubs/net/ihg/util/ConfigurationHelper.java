/* Stand-in for net.ihg.util.ConfigurationHelper (outside framework, not available): called members only. */
package net.ihg.util;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class ConfigurationHelper {
  public static ConfigurationHelper getGlobal() { return null; }
  public boolean existsKey(String a0) { return false; }
  public boolean getBoolean(String a0, boolean a1) { return false; }
  public boolean getBooleanX(String a0, String a1, boolean a2) { return false; }
  public double getDouble(String a0, double a1) { return 0; }
  public int getInt(String a0, int a1) { return 0; }
  public int getIntX(String a0, String a1, int a2) { return 0; }
  public List getList(String a0, String a1) { return null; }
  public List getList(String[] a0, String[] a1) { return null; }
  public long getLong(String a0, long a1) { return 0; }
  public Map getMap(String a0) { return null; }
  public Object getObject(String a0) { return null; }
  public String getString(String a0) { return null; }
  public String getString(String a0, String a1) { return null; }
  public String getStringX(String a0, String a1) { return null; }
}

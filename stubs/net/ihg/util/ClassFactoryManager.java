/* Stand-in for net.ihg.util.ClassFactoryManager (outside framework, not available): called members only. */
package net.ihg.util;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class ClassFactoryManager {
  public static ClassFactoryManager getGlobal() { return null; }
  public Object getInstance(String a0) { return null; }
  public Object getInstance(Map a0) { return null; }
  public Object getInstance(String a0, Map a1) { return null; }
}

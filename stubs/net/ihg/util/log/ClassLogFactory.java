/* Stand-in for net.ihg.util.log.ClassLogFactory (outside framework, not available): called members only. */
package net.ihg.util.log;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class ClassLogFactory {
  public static ClassLog getLog(String a0) { return null; }
}

/* Stand-in for net.ihg.util.ObjectUtil (outside framework, not available): called members only. */
package net.ihg.util;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class ObjectUtil {
  public static String printObject(Object a0) { return null; }
}

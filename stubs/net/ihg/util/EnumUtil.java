/* Stand-in for net.ihg.util.EnumUtil (outside framework, not available): called members only. */
package net.ihg.util;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class EnumUtil {
  public static Object getEnumForString(Class a0, String a1) { return null; }
}

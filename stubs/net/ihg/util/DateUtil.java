/* Stand-in for net.ihg.util.DateUtil (outside framework, not available): called members only. */
package net.ihg.util;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class DateUtil {
  public static String toNiceDateString(Date a0, String a1) { return null; }
}

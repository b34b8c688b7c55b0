/* Stand-in for com.welmevio.kernel.util.KernelUtil (outside framework, not available): called members only. */
package com.welmevio.kernel.util;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class KernelUtil {
  public static String getProperty(String a0) { return null; }
}

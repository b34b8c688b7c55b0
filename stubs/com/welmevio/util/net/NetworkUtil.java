/* Stand-in for com.welmevio.util.net.NetworkUtil (outside framework, not available): called members only. */
package com.welmevio.util.net;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class NetworkUtil {
  public static boolean addressEquals(InetAddress a0, InetAddress a1) { return false; }
  public static InetAddress ipv4FromString(String a0) { return null; }
}

package com.welmevio.util;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class AssertUtil {
  public static void assertGreaterOrEqualsThan(int a0, int a1) { }
  public static void assertLength(int a0, int a1) { }
  public static void assertNotNull(byte[] a0) { }
  public static void assertNotNullAndLength(byte[] a0, int a1, int a2) { }
}

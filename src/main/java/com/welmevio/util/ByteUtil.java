package com.welmevio.util;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class ByteUtil {
  public static byte[] copy(byte[] a0) { return null; }
  public static byte getByte(byte[] a0, int a1) { return 0; }
  public static short getShort(byte[] a0, int a1) { return 0; }
  public static boolean isEquals(byte[] a0, byte[] a1) { return false; }
  public static void setByte(byte[] a0, byte a1, int a2) { }
  public static void setInt(byte[] a0, int a1, int a2) { }
  public static void setLong(byte[] a0, long a1, int a2) { }
  public static void setShort(byte[] a0, short a1, int a2) { }
  public static short[] toShortArray(byte[] a0) { return null; }
}

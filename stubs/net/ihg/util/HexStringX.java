/* Stand-in for net.ihg.util.HexStringX (outside framework, not available): called members only. */
package net.ihg.util;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class HexStringX {
  public static String cleanHex(String a0) { return null; }
  public static byte[] getArrayFromHexString(String a0) { return null; }
  public static byte[] getArrayFromInt(int a0) { return null; }
  public static int getIntFromPairOfChars(String a0) { return 0; }
  public static long getLongFromHexChar(String a0) { return 0; }
  public static short[] getShortArrayFromHexString(String a0) { return null; }
  public static String printFullHex(int a0) { return null; }
  public static String printHex(byte[] a0) { return null; }
  public static String printHex(int a0) { return null; }
  public static String printShortHex(short[] a0) { return null; }
}

package com.welmevio.util;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class BitUtil {
  public static BitSet fromBinaryString(String a0) { return null; }
  public static BitSet fromHexString(String a0) { return null; }
  public static String toHexString(BitSet a0, int a1, int a2) { return null; }
  public static String toString(BitSet a0, int a1, int a2) { return null; }
}

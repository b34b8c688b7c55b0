package com.welmevio.util;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class MathUtil {
    public static final int ZERO_DECIMAL = 0;
  public static int getHigherNearest10Multiple(int a0) { return 0; }
  public static int getHigherNearest16Multiple(int a0) { return 0; }
  public static int modulus(int a0, int a1) { return 0; }
  public static double round(double a0, int a1) { return 0; }
}

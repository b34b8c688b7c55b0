package com.welmevio.util;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;
import net.ihg.util.log.ClassLog;

public class LogUtil {
  public static void logWithFrequency(String a0, int a1, ClassLog a2, String a3, int a4) { }
  public static boolean shouldLogWithTimeFrequency(String a0, int a1) { return false; }
}

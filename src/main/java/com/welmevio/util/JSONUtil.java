package com.welmevio.util;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class JSONUtil {
  public static Object fromJSON(String a0) { return null; }
  public static String toJSON(Object a0) { return null; }
}

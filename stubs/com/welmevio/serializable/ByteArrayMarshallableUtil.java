/* Stand-in for com.welmevio.serializable.ByteArrayMarshallableUtil (outside framework, not available): called members only. */
package com.welmevio.serializable;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class ByteArrayMarshallableUtil {
  public static Date getDate(ByteArrayContainer a0, String a1, boolean a2, Date a3) { return null; }
  public static Object getObject(ByteArrayContainer a0, String a1) { return null; }
  public static String getString(ByteArrayContainer a0, String a1, boolean a2, String a3) { return null; }
}

/* Stand-in for com.welmevio.serializable.ByteArrayContainer (outside framework, not available): called members only. */
package com.welmevio.serializable;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class ByteArrayContainer {
  public void fromByteArray(byte[] a0, int a1, int a2) { }
  public void put(String a0, String a1) { }
  public void put(String a0, Date a1) { }
  public void put(String a0, ByteArrayMarshallable a1) { }
  public byte[] toByteArray() { return null; }
}

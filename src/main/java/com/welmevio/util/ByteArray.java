package com.welmevio.util;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class ByteArray {
    public ByteArray(int a0) {
    }
    public ByteArray(byte[] a0, int a1, int a2) {
    }
  public byte[] getBytes(int a0) { return null; }
  public byte[] getBytes(int a0, int a1) { return null; }
  public int getu8(int a0) { return 0; }
  public void setBytes(byte[] a0) { }
  public void setBytes(int a0, byte[] a1, int a2, int a3) { }
  public void setu8(int a0, int a1) { }
}

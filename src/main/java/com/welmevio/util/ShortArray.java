package com.welmevio.util;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class ShortArray {
    public ShortArray(short[] a0, int a1, int a2) {
    }
  public short getu16at(int a0) { return 0; }
  public void setu16(short a0, int a1) { }
}

package com.welmevio.util;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;
import com.welmevio.spec.model.FirmwareInfo;

public class DependenceUtil {
  public static String getUniqueId(FirmwareInfo a0) { return null; }
}

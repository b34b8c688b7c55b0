/* Stand-in for com.welmevio.serializable.ByteArrayEncoderManager (outside framework, not available): called members only. */
package com.welmevio.serializable;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class ByteArrayEncoderManager {
  public static ByteArrayEncoderManager getGlobal() { return null; }
  public ByteArrayContainer getNewContainer(String a0) { return null; }
}

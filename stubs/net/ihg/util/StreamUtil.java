/* Stand-in for net.ihg.util.StreamUtil (outside framework, not available): called members only. */
package net.ihg.util;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class StreamUtil {
  public static byte[] readStream(InputStream a0) { return null; }
}

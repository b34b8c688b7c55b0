/* Stand-in for net.ihg.util.FileUtil (outside framework, not available): called members only. */
package net.ihg.util;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class FileUtil {
  public static String inputStreamToString(InputStream a0) { return null; }
}

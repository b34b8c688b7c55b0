/* Stand-in for net.ihg.util.xmap.XMapUtil (outside framework, not available): called members only. */
package net.ihg.util.xmap;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class XMapUtil {
  public static void addMultipleChild(Map a0, String a1, Object a2) { }
}

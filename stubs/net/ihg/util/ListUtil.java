/* Stand-in for net.ihg.util.ListUtil (outside framework, not available): called members only. */
package net.ihg.util;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class ListUtil {
  public static List copy(List a0) { return null; }
}

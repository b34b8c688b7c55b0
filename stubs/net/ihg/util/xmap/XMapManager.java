/* Stand-in for net.ihg.util.xmap.XMapManager (outside framework, not available): called members only. */
package net.ihg.util.xmap;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class XMapManager {
  public static XMapParser getDefaultParser() { return null; }
}

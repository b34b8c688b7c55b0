/* Stand-in for net.ihg.util.ApplicationUtil (outside framework, not available): called members only. */
package net.ihg.util;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class ApplicationUtil {
  public static Application findApplication() { return null; }
}

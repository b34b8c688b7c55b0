/* Stand-in for net.ihg.util.cron.CronManager (outside framework, not available): called members only. */
package net.ihg.util.cron;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class CronManager {
  public static CronManager getGlobal() { return null; }
  public void addSpecification(String a0, CronCallback a1) { }
  public void start() { }
  public void stop() { }
}

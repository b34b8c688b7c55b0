/* Stand-in for net.ihg.framework.service.services.SchedulerService (outside framework, not available): called members only. */
package net.ihg.framework.service.services;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class SchedulerService {
  public ScheduledFuture<?> scheduleTask(SchedulerServiceCallback a0, long a1, TimeUnit a2) { return null; }
  public void start() { }
}

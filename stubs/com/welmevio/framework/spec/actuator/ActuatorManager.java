/* Stand-in for com.welmevio.framework.spec.actuator.ActuatorManager (outside framework, not available): called members only. */
package com.welmevio.framework.spec.actuator;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class ActuatorManager {
  public static ActuatorManager getGlobal() { return null; }
  public ExecutorService getActionExecutor() { return null; }
}

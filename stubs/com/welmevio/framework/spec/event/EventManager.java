/* Stand-in for com.welmevio.framework.spec.event.EventManager (outside framework, not available): called members only. */
package com.welmevio.framework.spec.event;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class EventManager {
  public static EventManager getGlobal() { return null; }
  public EventManagement getEventManagement() { return null; }
}

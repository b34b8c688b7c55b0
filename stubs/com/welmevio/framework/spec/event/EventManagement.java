/* Stand-in for com.welmevio.framework.spec.event.EventManagement (outside framework, not available): called members only. */
package com.welmevio.framework.spec.event;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class EventManagement {
  public EventBase createEvent(Class a0, EventBaseType a1) { return null; }
  public void shutdown() { }
}

/* Stand-in for com.welmevio.framework.spec.event.EventBase (outside framework, not available): called members only. */
package com.welmevio.framework.spec.event;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class EventBase {
  public void activate() { }
  public void setType(EventBaseType a0) { }
}

/*
 * A device message that holds a GPI line number and a GPI event type as plain fields. It does not
 * override serialization, so these two values are not written by this class.
 */
package com.welmevio.spec.message;

import com.welmevio.spec.event.GPIEventType;

public class GPIMessage extends DeviceMessageSupport {
  public static final String TYPE = "GPI";
    
  private int line;
  private GPIEventType gpiEvent;

  public GPIMessage() {
    super(TYPE);
  }

  public int getLine() {
    return line;
  }

  public void setLine(int line) {
    this.line = line;
  }

  public GPIEventType getGpiEvent() {
    return gpiEvent;
  }

  public void setGpiEvent(GPIEventType gpiEvent) {
    this.gpiEvent = gpiEvent;
  }

}

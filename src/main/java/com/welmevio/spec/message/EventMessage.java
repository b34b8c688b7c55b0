/*
 * Adds a settable AdvanNetEvent to the AdvanNet message contract.
 */
package com.welmevio.spec.message;

import com.welmevio.spec.event.AdvanNetEvent;

public interface EventMessage extends AdvanNetMessage {
  public void setEvent(AdvanNetEvent event);
  public AdvanNetEvent getEvent();
}

/*
 * A contract for a message that carries a location as a plain string.
 */
package com.welmevio.spec.message;

public interface LocationMessage {
  public void setLocation(String location);
  public String getLocation();
}

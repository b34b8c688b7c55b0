/*
 * Extends the AdvanNet message contract with a device id that can be read and set.
 */
package com.welmevio.spec.message;

public interface DeviceMessage extends AdvanNetMessage {
  public String getDeviceId();
  public void setDeviceId(String deviceId);
}

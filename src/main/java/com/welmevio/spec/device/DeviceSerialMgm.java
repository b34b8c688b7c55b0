/*
 * Resolves a device's serial number, failing with DeviceException.
 */
package com.welmevio.spec.device;

public interface DeviceSerialMgm {
	public String getSerial(Device device) throws DeviceException;
}

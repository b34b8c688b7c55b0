/*
 * Declares write access to a virtual zone's device id.
 */
package com.welmevio.spec.zone;

public interface VirtualZoneSetter {
	
	public void setDeviceId(String deviceId);
}

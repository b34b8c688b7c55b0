package com.welmevio.spec.event;

import com.welmevio.spec.device.DeviceStatus;

/**
 * carries the status of a device.
 */
public interface DiagnosticsEvent extends DeviceEvent {

	final public static String DIAGNOSTICS = "DIAGNOSTICS";

	/**
	 * The status set here is what getDeviceStatus returns.
	 */
	public void setDeviceStatus(DeviceStatus status);

	public DeviceStatus getDeviceStatus();
}

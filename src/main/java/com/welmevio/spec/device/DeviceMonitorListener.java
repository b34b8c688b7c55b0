/*
 * Callback for a device's alive-status transition, given the old and new status.
 */
package com.welmevio.spec.device;

public interface DeviceMonitorListener{
	void onDeviceAliveStatusChange(Device device, DeviceMonitor.AliveStatus.Status oldStatus, DeviceMonitor.AliveStatus.Status newStatus);
}

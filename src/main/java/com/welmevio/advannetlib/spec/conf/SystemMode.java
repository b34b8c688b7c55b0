/*
 * Declares the top-level mode, which holds a list of device modes with one reported as active;
 * switching the active mode may fail with DeviceException.
 */
package com.welmevio.advannetlib.spec.conf;

import com.welmevio.advannetlib.spec.device.DeviceException;

import java.util.List;

public interface SystemMode {

	public List<DeviceMode> getModes();
	
	public String getId();
	
	public DeviceMode getActiveDeviceMode();
	
	public void setActiveDeviceMode(DeviceMode mode) throws DeviceException;

}

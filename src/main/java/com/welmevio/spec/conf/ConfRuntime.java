/*
 * Runtime view of configuration: each device's current mode, actuator settings per device and mode
 * plus a common one, and the active system and device configs. The apply methods take a persist
 * flag, report a boolean result and can throw VersionMismatchException. Parameters are handled
 * through ParamHandler.
 */
package com.welmevio.spec.conf;

import com.welmevio.framework.spec.ParamHandler;
import com.welmevio.spec.device.Device;

import net.ihg.util.VersionMismatchException;

public interface ConfRuntime extends ParamHandler {
	public void setDeviceMode(Device dev, DeviceMode mode);
	
	public DeviceMode getDeviceMode(Device dev);
	
	public ActuatorConf getActuatorConf(Device dev, DeviceMode mode);
	
	public ActuatorConf getCommonActuatorConf(Device dev);
	
	public void setActuatorConf(Device dev, DeviceMode mode, ActuatorConf conf);
	
	public SystemConfig getRuntimeSystemConfig();
	
	public DeviceConfig getRuntimeDeviceConfig(Device dev);
	
	/**
	 * The persist flag is passed in by the caller alongside the configuration being applied.
	 */
	public boolean applyRuntimeSystemConfig(SystemRuntimeConfig conf, boolean persist)  throws VersionMismatchException ;
	
	public boolean applyRuntimeDeviceConfig(Device dev, DeviceConfig conf, boolean persist)  throws VersionMismatchException ;
	
	public boolean applyAllConfig(SystemConfig conf, boolean persist)throws VersionMismatchException ;
	
}

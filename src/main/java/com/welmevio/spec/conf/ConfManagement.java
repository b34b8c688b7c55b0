/*
 * Stores and loads configuration. System modes are registered and looked up by device spec or by
 * code. The system configuration is loaded, stored or reset as a whole. Device configurations are
 * handled per MAC address given as bytes.
 */
package com.welmevio.spec.conf;

import com.welmevio.spec.code.WelmevioCode;
import com.welmevio.spec.device.DeviceSpec;

import java.util.Collection;

public interface ConfManagement {
	
	public void addSystemMode(SystemMode m);
	
	public Collection<DeviceSpec> getSystemModeSpecs() ;
	
	public Collection<SystemMode> getSystemModes() ;
	
	public SystemMode getSystemModeForSpec(DeviceSpec spec);
	
	public SystemMode getSystemModeForSpec(WelmevioCode code);
	
	public SystemConfig loadSystemConfig();
	
	public void storeSystemConfig(SystemConfig m);
	
	public boolean resetSystemConfig();
	
	public DeviceConfig loadDeviceConfig(byte[] mac);
	
	public boolean storeDeviceConfig(DeviceConfig dc);
	
	public boolean resetDeviceConfig(byte[] mac);


}

/*
 * Versioned configuration for one device identified by its MAC bytes, split into device, actuator
 * and runtime XMaps.
 */
package com.welmevio.spec.conf;

import java.util.Map;

import net.ihg.util.GenericVersion;
import net.ihg.util.xmap.XMLMarshallable;

public interface DeviceConfig extends XMLMarshallable {

	public byte[] getMac();
	
	public Map getDeviceXMap();

	public Map getActuatorXMap();
	
	public Map getRuntimeXMap();
	
	public GenericVersion getVersion();

	public void setVersion(GenericVersion v);

	public void setMac(byte[] mac);
}

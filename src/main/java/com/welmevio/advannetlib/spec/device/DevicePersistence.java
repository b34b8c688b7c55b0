/*
 * Declares saving and restoring configuration in named sets at two levels: per device and per
 * AdvanNet server instance. Each level offers load, persist, reset, export to an InputStream and
 * import from one. Every method may raise AdvanNetLibException, and the imports may also fail with
 * IOException while reading the stream.
 */
package com.welmevio.advannetlib.spec.device;

import com.welmevio.advannetlib.spec.AdvanNetLibException;
import com.welmevio.advannetlib.spec.AdvanNetServerInstance;

import java.io.IOException;
import java.io.InputStream;

/**
 * Interface for device persistence 
 * 
 */
public interface DevicePersistence {

	public void loadConf(Device device, String confSetName) throws AdvanNetLibException;
	
	public void persistConf(Device device, String confSetName) throws AdvanNetLibException;

	public void resetConf(Device device, String confSetName) throws AdvanNetLibException;

	public InputStream exportConf(Device device, String confSetName) throws AdvanNetLibException;

	public void importConf(Device device, InputStream is, String confSetName) throws IOException,
			AdvanNetLibException;

	public void persistSystemConf(AdvanNetServerInstance instance, String confSetName) throws AdvanNetLibException;

	public void loadSystemConf(AdvanNetServerInstance instance, String confSetName) throws AdvanNetLibException;

	public void resetSystemConf(AdvanNetServerInstance instance, String confSetName) throws AdvanNetLibException;

	public InputStream exportSystemConf(AdvanNetServerInstance instance, String confSetName) throws AdvanNetLibException;

	public void importSystemConf(AdvanNetServerInstance instance, InputStream is, String confSetName) throws IOException,
			AdvanNetLibException;
	
}

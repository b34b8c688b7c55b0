/*
 * Declares device discovery in three ways: a general round through discover, a search through an
 * AdvanNet server at a given address, or a probe of one address with an optional DeviceSpec.
 * Server instances can be tracked and disposed per address. Listeners receive discovery events,
 * and start, stop, clear and shutdown control the discoverer itself.
 */
package com.welmevio.advannetlib.spec.device;

import com.welmevio.advannetlib.spec.AdvanNetException;
import com.welmevio.advannetlib.spec.AdvanNetServerInstance;
import com.welmevio.spec.device.DeviceSpec;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Iterator;

public interface DeviceDiscoverer {

	public String getId();

	public Iterator<Device> discover();

	public AdvanNetServerInstance trackAdvanNet(InetAddress addy) throws IOException;
	
	public void disposeAdvanNet(InetAddress remoteMachine);

	public Iterator<Device> discoverFromAdvanNet(InetAddress anServerIp) throws IOException;

	public Device discoverAtAddress(InetAddress addy) throws AdvanNetException;
	
	public Device discoverAtAddress(InetAddress addy, DeviceSpec type) throws AdvanNetException;

	public boolean isDiscoveryRoundOngoing();

	public void registerListener(DeviceDiscovererListener l);

	public void removeListener(DeviceDiscovererListener l);

	public void start();
	
	public void stop();
	
	public void clear();

	public void shutdown();

}

/*
 * Declares a named group of antennas bound to one device id. Membership can be checked by antenna,
 * by port triple, or by port triple plus controller id.
 */
package com.welmevio.spec.zone;

import com.welmevio.spec.model.Antenna;

import java.util.Set;

public interface VirtualZone {

	public String getId();
	
	public String getDeviceId();
	
	public Set<Antenna> getAntennas();
	
	public boolean containsAntenna(Antenna a);
	
	public boolean containsAntenna(int readerPort, int muxPort1, int muxPort2);

	public boolean containsAntenna(String controllerId, int readerPort, int muxPort1, int muxPort2);
}

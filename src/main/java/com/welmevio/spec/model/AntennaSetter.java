/*
 * Mutators for an antenna's fields; the controller can be given as an Identifiable or as an id
 * string, and location and configuration can be cleared.
 */
package com.welmevio.spec.model;

import com.welmevio.framework.spec.Identifiable;

public interface AntennaSetter
{
	public void setController(Identifiable controller);
	public void setControllerId(String controller);
	public void setReaderPort(int readerPort);
	public void setMuxPort1(int muxPort);
	public void setMuxPort2(int muxPort);
	public void setAntennaOrientation(int orientation);
	public void setLocation(Location location);
	public void setAntennaConf(AntennaConf conf);
	public void clearLocation();
    public void clearConf();
	
}

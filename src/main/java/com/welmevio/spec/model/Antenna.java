/*
 * Read-only view of an antenna endpoint: controller id, reader and mux ports, location and
 * configuration, marshallable to XML and bytes; AntennaSetter holds the mutators.
 */
package com.welmevio.spec.model;

import com.welmevio.serializable.ByteArrayMarshallable;

import net.ihg.util.xmap.XMLMarshallable;

public interface Antenna extends RFIDEndPoint, Cloneable, XMLMarshallable, ByteArrayMarshallable {

	public String getControllerId();
	public int getReaderPort();
	public int getMuxPort();
	public int getMuxPort2(); 
	public Location getLocation();
	public AntennaConf getConf();
	
	public int getDirectionOrientation();
	public String getCompositeStr();
	public int getCompositeId();
	
	
	/**
	 * Redeclares Object's protected clone as public so callers can copy through the interface.
	 */
	public Object clone();
}

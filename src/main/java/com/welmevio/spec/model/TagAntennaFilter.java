/*
 * Takes device read events through update and notifies registered listeners with tracker events.
 * Each tracker event carries a type, either a single antenna or multiple antennas, and device
 * events keyed by an integer.
 */
package com.welmevio.spec.model;

import com.welmevio.spec.reader.RFIDDeviceCallback;

import java.util.Map;

import net.ihg.util.xmap.XMLMarshallable;

public interface TagAntennaFilter extends XMLMarshallable{	

	public interface TagAntennaFilterTrackerEvent {		
		public static enum Type {ANTENNA, MULTIPLE_ANTENNAS};
		public Type getType();		
		public Map<Integer, RFIDDeviceCallback.Event> getEvents();
		
	}
	
	public interface TagAntennaFilterTrackerListener {		
		public void notify(TagAntennaFilterTrackerEvent event);		
	}
	
	
	public void update(RFIDDeviceCallback.Event readEvent);	
	public void addListener(TagAntennaFilterTrackerListener listener);
	public void removeListener(TagAntennaFilterTrackerListener listener);
	
}

package com.welmevio.spec.device;

import com.welmevio.framework.spec.ParamHandler;

import net.ihg.util.xmap.XMLMarshallable;

/**
 * Basic access to a physical RFID Device.
 */
public interface RFIDDevice extends Comparable,XMLMarshallable,ParamHandler{	
	
	/**
	 * getModel is the only method added beyond the inherited comparison, marshalling and param
	 * handling.
	 */
	public String getModel();
}

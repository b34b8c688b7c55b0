package com.welmevio.spec.reader;

import com.welmevio.spec.device.RFIDDevice;

/**
 * RFID Multiplexor specification
 *
 */
public interface RFIDMux extends RFIDDevice {

	/**
	 * Returns the number of RF antenna ports the Mux has as input
	 * @return number of ports
	 */
	public int getInPorts();
	
	/**
	 * Returns the number of RF antenna ports the Mux has as ouput. 
	 * This port could be used to connect to an RF amplifier
	 * @return number of ports
	 */
	public int getOutPorts();
	
}

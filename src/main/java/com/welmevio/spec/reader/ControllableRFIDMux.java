package com.welmevio.spec.reader;

/**
 * Mux specification
 */
public interface ControllableRFIDMux extends ControllableRFIDDevice {
		
	/**
	 * Sets an antenna for the given port
	 * @param portNo
	 * @param antenna
	 * @return true if the instruction is correctly added to the queue and false otherwise
	 */
	public boolean setAntennaPort(int portNo, int antenna);
	
}

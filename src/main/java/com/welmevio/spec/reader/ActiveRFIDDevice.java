package com.welmevio.spec.reader;

import com.welmevio.spec.device.RFIDDevice;

import java.io.InputStream;

/**
 * Active RFID device specification. A device active implies
 * that it can be loaded and needs of an active interaction/process.
 * That may be a future operation or subscription.  
 *
 */
public interface ActiveRFIDDevice extends RFIDDevice {
	
	/**
	 * Loads the given firmware
	 * @param firmware steam with the firmware data
	 * @throws RFIDReaderException if a problem occurs
	 */
	public void loadFirmware(InputStream firmware) throws RFIDReaderException;

}

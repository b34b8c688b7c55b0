package com.welmevio.spec.reader;

import com.welmevio.spec.device.RFIDDevice;

/**
 * Firmware is reported as a plain string here, whereas ControllableRFIDDevice returns a
 * FirmwareVersion.
 */
public interface PassiveRFIDDevice extends RFIDDevice {
	/**
	 * Retrieves the current firmware
	 * @return firmware version description
	 */
	public String getVersion();

}

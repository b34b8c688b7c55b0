/*
 * Parameter path strings grouped by subsystem: reader RF settings and firmware sit under /reader,
 * and the MCU entry sits under /mcu.
 */
package com.welmevio.advannetlib.spec.device;

public class DeviceConstants {
	public static final String READER_READ_POWER = "/reader/rf/readPower";
	public static final String READER_WRITE_POWER = "/reader/rf/writePower";
	public static final String READER_Q = "/reader/rf/gen2/q";
	public static final String READER_RF_FIRMWARE = "/reader/rf/firmware";
	public static final String READER_SW_FIRMWARE = "/reader/firmware";
	public static final String MCU_XXXX = "/mcu/rf";
}

/*
 * Integer error codes for the device framework, with CODE_STRINGS pairing each code with the text
 * that DeviceException puts at the front of its message. The codes run from 0 to 25 and then from
 * 32 to 37, so a code cannot be used as an index into the table, and lookups scan the pairs
 * instead.
 */
package com.welmevio.spec.device;

/**
 * Constant codes for device framework components.
 * 
 */
public interface DeviceConstants {

	/**
	 * Codes are matched by value alone, so each must stay distinct from every other code here; a
	 * code left out of CODE_STRINGS gets an empty text in DeviceException.
	 */
	public final static int ERROR_SENSOR_NOT_KNOWN = 0;

	public final static int ERROR_READMODE_NOT_CONFIGURED = 1;

	public final static int ERROR_DEVICE_NOT_CONNECTED = 2;

	public final static int ERROR_INVALID_READMODE = 3;

	public final static int ERROR_DEVICE_NOT_REACHABLE = 4;

	public final static int ERROR_DEVICE_STOPPED = 5;

	/**
	 * Its table text drops one ERROR_ prefix and reads ERROR_DOING_INVENTORY.
	 */
	public final static int ERROR_ERROR_DOING_INVENTORY = 6;

	public final static int ERROR_DEVICEMODE_NOT_CONFIGURED = 7;

	public final static int ERROR_SYSTEMMODE_DOES_NOT_EXIST = 8;

	public final static int ERROR_DEVICEMODE_NOT_COMPATIBLE = 9;

	public final static int ERROR_DEVICEMODE_IS_INVALID = 10;

	public final static int ERROR_DEVICEMODE_DO_NOT_EXIST = 11;

	public final static int ERROR_READMODE_NOT_FOUND = 12;

	public final static int ERROR_READMODE_NOT_SUPPORTED = 13;

	public final static int ERROR_DEVICE_IS_DISABLED = 14;

	public final static int ERROR_CALIBRATOR_MISSING = 15;

	public final static int ERROR_TRIGGER_START_ERROR = 16;

	public final static int ERROR_UNKNOWN_ERROR = 17;

	public final static int ERROR_UNSUPPORTED_OPERATION = 18;

	/**
	 * From this code through ERROR_RFREADER_ERROR, the table text keeps the ERROR_ prefix, unlike
	 * the codes before it.
	 */
	public final static int ERROR_DEVICE_NOT_DEFINED = 19;

	public final static int ERROR_MCU_NOT_LOADED = 20;

	public final static int ERROR_MCU_NOT_VALID = 21;

	public final static int ERROR_PARAMETER_ERROR = 22;

	public final static int ERROR_RFREADER_ERROR = 23;

	/**
	 * Unlike the other codes, its text is a full sentence with a {0} slot inside Device[...].
	 */
	public final static int ERROR_MAX_TAG_DATA_LAYER = 24;

	public final static int ERROR_RF_OP_ERROR = 25;

	/**
	 * Numbering jumps from 25 to 32 here, so 26 to 31 are not defined.
	 */
	public final static int ERROR_MCU_OP_ERROR = 32;

	public final static int ERROR_INVALID_CONFIG = 33;

	/** SQL errors */

	public final static int ERROR_SQL_CONNECT = 34;

	/**
	 * The SQL codes 34 to 36 sit together, and their texts keep the ERROR_ prefix.
	 */
	public final static int ERROR_SQL_INSERT = 35;

	public final static int ERROR_SQL_UPDATE = 36;
	
	/** 
	 * The status specified is invalid for the specific runtime.
	 * Example: Device scheduler has not scheduled the device.
	 */
	public final static int ERROR_RUNNING_STATUS_INVALID = 37;

	/**
	 * Each row is {Integer code, String text}, and autoboxing turns each int constant into an
	 * Integer; DeviceException casts entry[0] to Integer and entry[1] to String, so a row of any
	 * other shape fails there with a ClassCastException.
	 */
	public final static Object[][] CODE_STRINGS = {

		{ ERROR_SENSOR_NOT_KNOWN, "SENSOR_NOT_KNOWN" },

		{ ERROR_READMODE_NOT_CONFIGURED, "READMODE_NOT_CONFIGURED" },

		{ ERROR_DEVICE_NOT_CONNECTED, "DEVICE_NOT_CONNECTED" },

		{ ERROR_INVALID_READMODE, "INVALID_READMODE" },

		{ ERROR_DEVICE_NOT_REACHABLE, "DEVICE_NOT_REACHABLE" },

		{ ERROR_DEVICE_STOPPED, "DEVICE_STOPPED" },

		{ ERROR_ERROR_DOING_INVENTORY, "ERROR_DOING_INVENTORY" },

		{ ERROR_DEVICEMODE_NOT_CONFIGURED, "DEVICEMODE_NOT_CONFIGURED" },

		{ ERROR_SYSTEMMODE_DOES_NOT_EXIST, "SYSTEMMODE_DOES_NOT_EXIST" },

		{ ERROR_DEVICEMODE_NOT_COMPATIBLE, "DEVICEMODE_NOT_COMPATIBLE" },

		{ ERROR_DEVICEMODE_IS_INVALID, "DEVICEMODE_IS_INVALID" },

		{ ERROR_DEVICEMODE_DO_NOT_EXIST, "DEVICEMODE_DO_NOT_EXIST" },

		{ ERROR_READMODE_NOT_FOUND, "READMODE_NOT_FOUND" },

		{ ERROR_READMODE_NOT_SUPPORTED, "READMODE_NOT_SUPPORTED" },

		{ ERROR_DEVICE_IS_DISABLED, "DEVICE_IS_DISABLED" },

		{ ERROR_CALIBRATOR_MISSING, "CALIBRATOR_MISSING" },

		{ ERROR_TRIGGER_START_ERROR, "TRIGGER_START_ERROR" },

		{ ERROR_UNKNOWN_ERROR, "UNKNOWN_ERROR" },

		{ ERROR_UNSUPPORTED_OPERATION, "UNSUPPORTED_OPERATION" },

		{ ERROR_DEVICE_NOT_DEFINED, "ERROR_DEVICE_NOT_DEFINED" },

		{ ERROR_MCU_NOT_LOADED, "ERROR_MCU_NOT_LOADED" },

		{ ERROR_MCU_NOT_VALID, "ERROR_MCU_NOT_VALID" },

		{ ERROR_PARAMETER_ERROR, "ERROR_PARAMETER_ERROR" },

		{ ERROR_RFREADER_ERROR, "ERROR_RFREADER_ERROR" },

		{ ERROR_MAX_TAG_DATA_LAYER,
				"Device[{0}] RFID data will not store all reads generated for one or more epcs. That may be due to a long time window, a large throughput or the keepAllReads setting enabled." },

		{ ERROR_RF_OP_ERROR, "RF_OP_ERROR" },

		{ ERROR_MCU_OP_ERROR, "MCU_OP_ERROR" },

		{ ERROR_INVALID_CONFIG, "INVALID_CONFIG" },

		{ ERROR_SQL_CONNECT, "ERROR_SQL_CONNECT" },

		{ ERROR_SQL_INSERT, "ERROR_SQL_INSERT" },

		{ ERROR_SQL_UPDATE, "ERROR_SQL_UPDATE" },
		
		{ ERROR_RUNNING_STATUS_INVALID, "ERROR_RUNNING_STATUS_INVALID" },

	};

}

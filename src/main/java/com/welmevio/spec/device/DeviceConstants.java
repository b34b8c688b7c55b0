package com.welmevio.spec.device;

/**
 * Constant codes for device framework components.
 * 
 */
public interface DeviceConstants {

	/**
	 * These values are the keys that DeviceException looks up in CODE_STRINGS to build its
	 * message.
	 */
	public final static int ERROR_SENSOR_NOT_KNOWN = 0;

	public final static int ERROR_READMODE_NOT_CONFIGURED = 1;

	public final static int ERROR_DEVICE_NOT_CONNECTED = 2;

	public final static int ERROR_INVALID_READMODE = 3;

	public final static int ERROR_DEVICE_NOT_REACHABLE = 4;

	public final static int ERROR_DEVICE_STOPPED = 5;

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

	public final static int ERROR_DEVICE_NOT_DEFINED = 19;

	public final static int ERROR_MCU_NOT_LOADED = 20;

	public final static int ERROR_MCU_NOT_VALID = 21;

	public final static int ERROR_PARAMETER_ERROR = 22;

	public final static int ERROR_RFREADER_ERROR = 23;

	/**
	 * Unlike the other rows, the text for this code in CODE_STRINGS is a full sentence with a {0}
	 * placeholder, not a bare name.
	 */
	public final static int ERROR_MAX_TAG_DATA_LAYER = 24;

	public final static int ERROR_RF_OP_ERROR = 25;

	/**
	 * Codes 26 to 31 are not used. The numbering jumps from 25 to 32.
	 */
	public final static int ERROR_MCU_OP_ERROR = 32;

	public final static int ERROR_INVALID_CONFIG = 33;

	/** SQL errors */

	public final static int ERROR_SQL_CONNECT = 34;

	public final static int ERROR_SQL_INSERT = 35;

	public final static int ERROR_SQL_UPDATE = 36;
	
	/** 
	 * The status specified is invalid for the specific runtime.
	 * Example: Device scheduler has not scheduled the device.
	 */
	public final static int ERROR_RUNNING_STATUS_INVALID = 37;

	/**
	 * Each row is {Integer code, String text}. The rows are not contiguous, so they are found by
	 * comparing the code, never by array index. DeviceException casts the first element to
	 * Integer, so every row must keep that type.
	 */
	public final static Object[][] CODE_STRINGS = {

		{ 0, "SENSOR_NOT_KNOWN" },

		{ 1, "READMODE_NOT_CONFIGURED" },

		{ 2, "DEVICE_NOT_CONNECTED" },

		{ 3, "INVALID_READMODE" },

		{ 4, "DEVICE_NOT_REACHABLE" },

		{ 5, "DEVICE_STOPPED" },

		{ 6, "ERROR_DOING_INVENTORY" },

		{ 7, "DEVICEMODE_NOT_CONFIGURED" },

		{ 8, "SYSTEMMODE_DOES_NOT_EXIST" },

		{ 9, "DEVICEMODE_NOT_COMPATIBLE" },

		{ 10, "DEVICEMODE_IS_INVALID" },

		{ 11, "DEVICEMODE_DO_NOT_EXIST" },

		{ 12, "READMODE_NOT_FOUND" },

		{ 13, "READMODE_NOT_SUPPORTED" },

		{ 14, "DEVICE_IS_DISABLED" },

		{ 15, "CALIBRATOR_MISSING" },

		{ 16, "TRIGGER_START_ERROR" },

		{ 17, "UNKNOWN_ERROR" },

		{ 18, "UNSUPPORTED_OPERATION" },

		{ 19, "ERROR_DEVICE_NOT_DEFINED" },

		{ 20, "ERROR_MCU_NOT_LOADED" },

		{ 21, "ERROR_MCU_NOT_VALID" },

		{ 22, "ERROR_PARAMETER_ERROR" },

		{ 23, "ERROR_RFREADER_ERROR" },

		{ 24,
				"Device[{0}] RFID data will not store all reads generated for one or more epcs. That may be due to a long time window, a large throughput or the keepAllReads setting enabled." },

		{ 25, "RF_OP_ERROR" },

		{ 32, "MCU_OP_ERROR" },

		{ 33, "INVALID_CONFIG" },

		{ 34, "ERROR_SQL_CONNECT" },

		{ 35, "ERROR_SQL_INSERT" },

		{ 36, "ERROR_SQL_UPDATE" },
		
		{ 37, "ERROR_RUNNING_STATUS_INVALID" },

	};

}

/*
 * Holds the string constants the library shares: a status value, relative URL templates for the
 * server's paths, JSON tag names and the ERROR enum that every AdvanNetLibException carries as its
 * code. Templates contain numbered placeholders such as {0} and {1}, which a caller must fill in
 * before the path can be requested. Constants without placeholders are used as plain literals.
 */
package com.welmevio.advannetlib.spec;

public class AdvanNetConstants {
	public static final String STATUS_OK = "OK";

	public static final String URL_STATUS = "/status";

	/**
	 * Paths up to here take no arguments; from URL_DEVICE onward, each {0} needs one substituted
	 * value.
	 */
	public static final String URL_DEVICES = "/devices";
	public static final String URL_DEVICES_ALL = "/devices/all";
	public static final String URL_DEVICES_ALL_JSON = "/devices/jsonMinDevices";
	public static final String URL_DEVICE = "/devices/{0}";
	public static final String URL_DEVICE_SPEC = "/devices/{0}/spec";
	public static final String URL_DEVICE_START = "/devices/{0}/start";
	public static final String URL_DEVICE_CONNECT = "/devices/{0}/connect";
	public static final String URL_DEVICE_ANTENNAS = "/devices/{0}/antennas";
	public static final String URL_DEVICE_STOP = "/devices/{0}/stop";
	public static final String URL_DEVICE_SHUTDOWN = "/devices/{0}/shutdown";
	public static final String URL_DEVICE_ACTIONS = "/devices/{0}/actions";
	public static final String URL_DEVICE_EVENTS = "/devices/{0}/events";
	public static final String URL_DEVICE_ACTUATOR_CONF = "/devices/{0}/actuatorConf";
	public static final String URL_DEVICE_READ_MODES = "/devices/{0}/readModes";
	public static final String URL_DEVICE_ACTIVE_DEVICE_MODE = "/devices/{0}/activeDeviceMode";
	public static final String URL_DEVICE_ACTIVE_READ_MODE = "/devices/{0}/activeReadMode";
	public static final String URL_DEVICE_READ_MODE = "/devices/{0}/readMode";
	/**
	 * The constant name and its final path segment differ ("location"); callers refer to the
	 * constant, so the name is kept as it stands.
	 */
	public static final String URL_DEVICE_INVENTORY = "/devices/{0}/location";
	public static final String URL_SYSTEM_MODE = "/conf/systemModeByCode/{0}";
	public static final String URL_EVENTS_ALL = "/system/events";
	public static final String URL_SYSTEM_PROCESSOR_BYID = "/system/processor/byId/{0}";
	public static final String URL_SYSTEM_SERVICES_BYID = "/system/services/byId/{0}";
	public static final String URL_SYSTEM_CONTROLLER = "/system/controller";
	/**
	 * Takes only the {0} argument; the typed variant below adds a second argument, {1}, so both
	 * must be supplied when using it.
	 */
	public static final String URL_SYSTEM_ADD_DEVICE = "/system/devices/addByAddress/{0}";
	public static final String URL_SYSTEM_ADD_DEVICE_TYPED = "/system/devices/addByAddress/{0}/{1}";
	
	/**
	 * The three parameter paths differ only in their middle segment ("reader", "MCU" or none), and
	 * each needs two arguments, {0} and {1}.
	 */
	public static final String URL_DEVICE_RF_PARAM = "/devices/{0}/reader/parameter/{1}";
	public static final String URL_DEVICE_MCU_PARAM = "/devices/{0}/MCU/parameter/{1}";
	public static final String URL_DEVICE_PARAM = "/devices/{0}/parameter/{1}";
	

	public static final String URL_DEVICE_EXECUTE_OP = "/devices/{0}/executeOp";

	/**
	 * System-wide configuration paths take no arguments, while the device configuration paths
	 * below each need {0}.
	 */
	public static final String URL_SYSTEM_CONF_PERSIST = "/conf/save";
	public static final String URL_SYSTEM_CONF_EXPORT = "/conf/export";
	public static final String URL_SYSTEM_CONF_IMPORT = "/conf/import";
	public static final String URL_SYSTEM_CONF_RESET = "/conf/reset";

	public static final String URL_DEVICE_CONF_PERSIST = "/devices/{0}/confSave";
	public static final String URL_DEVICE_CONF_EXPORT = "/devices/{0}/confExport";
	public static final String URL_DEVICE_CONF_RAW_EXPORT = "/devices/{0}/confRawExport";
	public static final String URL_DEVICE_CONF_IMPORT = "/devices/{0}/confImport";
	public static final String URL_DEVICE_CONF_RESET = "/devices/{0}/confReset";

	public static final String URL_CONF_OBJECT_DEF = "/conf/definitionByClass/{0}";
	
	/**
	 * The "FROM_URL" form needs four arguments, {0} to {3}; the form below needs three, {0} to
	 * {2}.
	 */
	public static final String URL_DEVICE_FEATURE_EXEC_FROM_URL = "/devices/{0}/{1}/{2}/{3}";
	public static final String URL_DEVICE_FEATURE_EXEC = "/devices/{0}/{1}/{2}";
	
	/**
	 * Key names used as map or JSON tags; changing a value changes which key is read or written.
	 */
	public static final String TAG_ID = "id";
	public static final String TAG_MAC = "mac";
	public static final String TAG_IP = "ip";
	public static final String TAG_IS_ALIVE = "isAlive";
	public static final String TAG_STATUS = "status";
	public static final String TAG_SERIAL = "serial";
	public static final String TAG_SPEC = "spec";
	public static final String ADVANPAY_PAY_DEVICE_MODE = "AdvanPay";

	/**
	 * Error codes stored in AdvanNetLibException and returned by getError; AdvanNetException's
	 * wrapping constructor copies the code from the exception it wraps.
	 */
	public static enum ERROR {
		STATUS, IO_CONNECT, IO, URL, PARSING, FORMAT, 
		
		EVENT_TYPE_UNKNOWN, 
		
		PARAM_OPTION_NOT_DEFINED, 
		PARAM_IS_READ_ONLY, 
		RESULT_OPTION_NOT_DEFINED,
		
		DEVICE_MODE_IS_NULL, DEVICE_MODE_BELONGS_TO_OTHER_DEVICE, 
		CONNECTION_FAILED, INVALID_DEVICE_MODE, INVALID_RF_MODE,
		INVALID_RESPONSE, 
		INVALID_DEVICE_CODE, 
		DEVICE_IS_RUNNING, 
		INTERNAL_ERROR, 
		DEVICE_IS_DISPOSED, 
		INVALID_STATUS, 
		MISSING_DATA, 
		CONF_PROFILE_NOT_SUPPORTED, 
		
		ADVANNET_SERVER_MISSING_LIBRARIES, 
		ADVANNET_SERVER_MISSING_BASE_DIR, 
		ADVANNET_SERVER_INTERNAL_ERROR, 
		ADVANNET_SERVER_SERVICE_NOT_FOUND, 
		ADVANNET_SERVER_SERVICE_DISABLED,

		ACTION_TYPE_UNKNOWN, INVALID_ACTION_OP_TYPE, 

		DEVICE_INVALID_ADDRESS, 

		/**
		 * New codes may be appended here, but existing ones keep their order, so anything that
		 * depends on ordinal() stays the same.
		 */
		PARAM_FORMAT_ERROR, ADVANNET_SERVER_MALFORMED_URL, UNUSABLE_OBJECT, ADVANNET_SERVER_VERSION_NOT_SUPPORTED
	}
}

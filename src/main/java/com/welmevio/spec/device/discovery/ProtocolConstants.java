package com.welmevio.spec.device.discovery;

/** 
 * Gives access to the default protocol constants used by the Servers, Devices and Drivers.
 * Indicates the status of the driver and the possible configuration
 * statuses for a device handshake.
 */
public class ProtocolConstants {

	/**
	 * HEADER identifier that identifies the protocol
	 */
	public static final byte[] HEADER = "ADVANNET".getBytes();

	/** The version v1 major. */
	public static final int VERSION_V1_MAJOR = 1;

	/** The version v1 minor. */
	public static final int VERSION_V1_MINOR = 0;

	/**
	 * Type - dhcp.
	 */
	public static final byte TYPE_DHCP = 0;

	/**
	 * Type - static.
	 */
	public static final byte TYPE_STATIC = 1;

	/**
	 * Type - other.
	 */
	public static final byte TYPE_OTHER = 2;

	/**
	 * Response Status ok.
	 */
	public static final byte RESPONSE_STATUS_OK = 0x00;

	/**
	 * The protocol specifies that the driver may respond with tow different
	 * possible error statuses:
	 * <ul>
	 * <li/><tt>00000001</tt> - Error: Driver does not support this version of
	 * the discovery protocol.
	 * </ul>
	 */
	public static final byte RESPONSE_ERROR_DISCOVERY_VERSION_MISMATCH = 0x01;

	/**
	 * The protocol specifies that the driver may respond with tow different
	 * possible error statuses:
	 * <ul>
	 * <li/><tt>00000010</tt> - Error: Driver does not support this version of
	 * the AdvanNet Library.
	 * </ul>
	 */
	public static final byte RESPONSE_ERROR_LIBRARY_VERSION_MISMATCH = 0x02;

	/**
	 * The protocol specifies that the driver may respond with tow different
	 * possible error statuses:
	 * <ul>
	 * <li/><tt>00000100</tt> - Error: Unknown.
	 * </ul>
	 */
	public static final byte RESPONSE_ERROR_OTHER = 0x04;

	/**
	 * Error parsing string version.
	 */
	public static final String ERROR_PARSING_VERSION = "ERROR_PARSING_VERSION";

	/**
	 * Error doing parsing to a string header.
	 */
	public static final String ERROR_HEADER = "ERROR_HEADER";

	/**
	 * Error in version mismatch.
	 */
	public static final String ERROR_VERSION_MISMATCH = "ERROR_VERSION_MISMATCH";
}

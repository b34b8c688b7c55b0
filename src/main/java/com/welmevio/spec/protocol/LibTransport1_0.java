package com.welmevio.spec.protocol;

/**
 * Provides version 1.0 constants for the libTransport protocol.
 */
public class LibTransport1_0 {
	/**
	 * Default port for device communications
	 */
	public final static int PORT = 3177;
	/**
	 * Frame header
	 */
	public final static String HEADER = "ADVANNET";
	/**
	 * Protocol version
	 */
	public final static String VERSION = "1.0";
	/**
	 * Ok status code
	 */
	public final static int SUCCESS_OK = 200;
	/**
	 * Bad request error code
	 */
	public final static int ERROR_BAD_REQUEST = 400;
	/**
	 * Length required error code
	 */
	public final static int ERROR_LENGTH_REQUIRED = 411;
	/**
	 * Process error code
	 */
	public final static int ERROR_PROCESS_ERROR = 500;
	/**
	 * Version not supported error code
	 */
	public final static int ERROR_VERSION_NOT_SUPPORTED = 600;
	/**
	 * Error decoding xmap error code
	 */
	public final static int ERROR_XMAP_DECODING = 601;
}

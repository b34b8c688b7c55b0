package com.welmevio.spec.device.discovery;

/**
 * Exception when protocol detects an invalid version or package.
 */
public class ProtocolException extends Exception {
	
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Constructor.
	 * 
	 *@param msg
	 */
	public ProtocolException(String msg) {
		// In the shown callers the message is one of the error strings defined in
		// ProtocolConstants.
		super(msg);
	}
}

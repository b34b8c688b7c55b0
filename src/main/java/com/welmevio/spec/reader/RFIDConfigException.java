package com.welmevio.spec.reader;

/**
 * Checked exception for configuration failures. Unlike RFIDReaderException, it carries no numeric
 * code.
 */
public class RFIDConfigException extends Exception {
	
	private static final long serialVersionUID = 1L;

    /**
     * 
     * @param msg message
     */
	public RFIDConfigException(String msg) {
		super(msg);
	}

    /**
     * 
     * @param msg message
     * @param cause cause
     */
	public RFIDConfigException(String msg, Throwable cause) {
		super(msg, cause);
	}
}

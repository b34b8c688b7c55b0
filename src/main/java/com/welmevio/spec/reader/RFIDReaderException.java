/*
 * Reader failure exception carrying an integer code alongside the message and optional cause. The
 * constructors without a code delegate with code 0.
 */
package com.welmevio.spec.reader;

public class RFIDReaderException extends Exception {
	
	private static final long serialVersionUID = 1L;
	
	private int code;

    /**
     * 
     * @param msg message
     */
	public RFIDReaderException(String msg) {
		this(msg, 0);
	}
	
	public RFIDReaderException(String msg, int code) {
	    super(msg);
	    this.code = code;
    }
	
    /**
     * 
     * @param msg message
     * @param cause cause
     */
	public RFIDReaderException(String msg, Throwable cause) {
		this(msg, 0, cause);
	}
	
	public RFIDReaderException(String msg, int code, Throwable cause) {
	    super(msg, cause);
	    this.code = code;
    }

    /**
     * 0 when the exception was built without an explicit code.
     */
    public int getCode() {
        return code;
    }
}

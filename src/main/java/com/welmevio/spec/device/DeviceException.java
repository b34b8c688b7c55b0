/*
 * Checked exception tagged with a DeviceConstants code; its message starts with that code's text
 * from CODE_STRINGS, followed by ": " and the given message or the cause's message.
 */
package com.welmevio.spec.device;

import com.welmevio.util.Propagable;

public class DeviceException extends Exception  implements Propagable{

	private int codeError;
	
	private boolean propagateTrace;
	
	private static final long serialVersionUID = -6999663670221362083L;

	public DeviceException(int codeError) {
		super(getStringCode(codeError));
		this.codeError = codeError;
	}

	public DeviceException(int codeError, String message) {
		super(getStringCode(codeError) +": " +message);
		this.codeError = codeError;
	}

	public DeviceException(int codeError, Throwable cause) {
		// A cause with no message gives a message ending in ": null", and a null cause throws
		// NullPointerException here.
		super (getStringCode(codeError) +": " +cause.getMessage(), cause);
		this.codeError = codeError;
	}

	public int getCodeError() {
		return codeError;
	}

	protected static String getStringCode(int codeError){
		// The table is not contiguous, so look the code up instead of indexing by it
		for (Object[] entry : DeviceConstants.CODE_STRINGS) {
			if (((Integer) entry[0]).intValue() == codeError)
				return (String) entry[1];
		}
		// An unknown code gives an empty text, so a two-argument message then starts with ": ".
		return "";
	}

	public boolean propagate() {
		return propagateTrace;
	}

	public void setPropagate(boolean propagate) {
		this.propagateTrace = propagate;
	}
	
}

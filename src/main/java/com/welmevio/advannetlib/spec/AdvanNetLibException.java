package com.welmevio.advannetlib.spec;

import com.welmevio.advannetlib.spec.AdvanNetConstants.ERROR;

/**
 * Checked exception that always carries an ERROR code. The code may be null if the caller passed
 * null.
 */
public class AdvanNetLibException extends Exception {
	
	private static final long serialVersionUID = 1L;
	
	private ERROR error;
	
	public AdvanNetLibException(ERROR error) {
		this.error = error;
	}
	
	public AdvanNetLibException(ERROR error, Throwable cause) {
		super(cause);
		this.error = error;
	}
	
	public AdvanNetLibException(String msg, ERROR error) {
		super(msg);
		this.error = error;
	}

	public AdvanNetLibException(String msg, ERROR error, Throwable cause) {
		super(msg, cause);
		this.error = error;
	}

	public ERROR getError() {
		return error;
	}

}

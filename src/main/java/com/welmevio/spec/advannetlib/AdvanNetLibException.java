/*
 * Checked exception that carries an error code instead of a message text; its enum defines one
 * value, VERSION_MISMATCH.
 */
package com.welmevio.spec.advannetlib;

public class AdvanNetLibException extends Exception {

	private static final long serialVersionUID = 1L;

	public static enum ErrorCode {
		VERSION_MISMATCH;
	};

	private ErrorCode error;

	/**
	 * The code is stored as given, so a null code is accepted and later returned by getErrorCode.
	 */
	public AdvanNetLibException(ErrorCode error) {
		this.error = error;
	}

	public ErrorCode getErrorCode() {
		return error;
	}
}

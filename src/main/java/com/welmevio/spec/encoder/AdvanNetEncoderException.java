/*
 * Checked exception declared by the AdvanNetEncoderFactory encode methods, with an optional
 * message and cause.
 */
package com.welmevio.spec.encoder;

public class AdvanNetEncoderException extends Exception {

	public AdvanNetEncoderException() {}
	
	public AdvanNetEncoderException(String msg) {
		super(msg);
	}
	
	public AdvanNetEncoderException(String msg, Throwable cause) {
		super(msg,cause);
	}
}

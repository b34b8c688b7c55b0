/*
 * Checked exception declared by WelmevioCodeFactory.parse, carrying only a message text.
 */
package com.welmevio.spec.code;

public class WelmevioCodeException extends Exception {

	private static final long serialVersionUID = 1L;
	
	public WelmevioCodeException(String msg) {
		super(msg);
	}

}

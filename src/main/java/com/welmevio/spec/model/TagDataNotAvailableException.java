/*
 * Checked exception, with an optional message, signalling that tag data is not available.
 */
package com.welmevio.spec.model;

public class TagDataNotAvailableException extends Exception {
	
	public TagDataNotAvailableException() {}

	public TagDataNotAvailableException(String msg) {
		super(msg);
	}

}

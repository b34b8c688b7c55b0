/*
 * Checked exception with a message, declared by TagHandler.convert.
 */
package com.welmevio.spec.model;

public class TagHandlerException extends Exception {

	private static final long serialVersionUID = 1;

	public TagHandlerException(String msg) {
		super(msg);
	}

}

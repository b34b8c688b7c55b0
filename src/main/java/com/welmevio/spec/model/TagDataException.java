/*
 * Checked exception for tag data failures that carries an integer code. Constructors without a
 * code set it to 0. TagData defines code 1 for an invalid layer and code 2 for too many layers.
 */
package com.welmevio.spec.model;

public class TagDataException extends Exception {

	private static final long serialVersionUID = 1;

	private int code;

	public TagDataException(String msg) {
		this(msg, 0);
	}

	public TagDataException(String msg, int code) {
		super(msg);
		this.code = code;
	}

	public TagDataException(String msg, Throwable cause) {
		this(msg, 0, cause);

	}

	public TagDataException(String msg, int code, Throwable cause) {
		super(msg, cause);
		this.code = code;
	}

	public int getCode() {
		return code;
	}

}

/*
 * Checked exception for an unsupported feature; unlike AdvanNetLibException it carries no ERROR
 * code, only a message, a cause or both.
 */
package com.welmevio.advannetlib.spec;

public class UnsupportedFeatureException extends Exception {
	private static final long serialVersionUID = 1L;
	
	public UnsupportedFeatureException(final String msg) {
		super(msg);
	}
	
	public UnsupportedFeatureException(final Throwable rex) {
		super(rex);
	}
	
	public UnsupportedFeatureException(final String msg, final Throwable rex) {
		super(msg, rex);
	}
}

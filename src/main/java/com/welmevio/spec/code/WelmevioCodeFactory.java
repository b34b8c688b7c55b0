package com.welmevio.spec.code;

public interface WelmevioCodeFactory {

	/**
	 * WelmevioCodeManager keys factories by the configured version, not by this value.
	 */
	public int getVersion() ;
	
	public WelmevioCode parse(String c) throws WelmevioCodeException;
	
	public boolean validate(String s);
}

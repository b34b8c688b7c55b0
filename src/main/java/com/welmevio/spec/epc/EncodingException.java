package com.welmevio.spec.epc;

public class EncodingException extends Exception {
	public EncodingException(String msg) {
		super(msg);
	}
}

package com.welmevio.spec.device;

public class TriggerException extends Exception {
	public TriggerException(String msg) {
		super(msg);
	}
}

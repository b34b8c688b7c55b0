package com.welmevio.spec.conf;

public class ConfigurationException extends Exception {
	public ConfigurationException(String msg) {
		super(msg);
	}
}

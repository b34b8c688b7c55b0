/*
 * Server exception that also carries a raw Map, which the thrower passes in and getXMap returns
 * unchanged. Each constructor still passes the instance and error code to AdvanNetException, but
 * none of them takes both a message and a cause.
 */
package com.welmevio.advannetlib.spec;

import com.welmevio.advannetlib.spec.AdvanNetConstants.ERROR;

import java.util.Map;

public class AdvanNetMessageException extends AdvanNetException {

	/**
	 * Stored as given; it may be null, since no constructor checks it.
	 */
	private Map xmap;

	private static final long serialVersionUID = 1L;

	public AdvanNetMessageException(AdvanNetServerInstance instance,
			ERROR error, Map xmap) {
		super(instance, error);
		this.xmap = xmap;
	}

	public AdvanNetMessageException(AdvanNetServerInstance instance, String msg,
			ERROR error, Map xmap) {
		super(instance, msg, error);
		this.xmap = xmap;
	}

	public AdvanNetMessageException(AdvanNetServerInstance instance, ERROR error,
			Map xmap, Throwable cause) {
		super(instance, error, cause);
		this.xmap = xmap;
	}
	
	public Map getXMap() {
		return xmap;
	}
}

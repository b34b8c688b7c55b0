/*
 * Extends the library exception with the server instance the failure relates to. Each constructor
 * passes the message, error code and cause up to the parent and stores the instance, which nothing
 * here checks for null.
 */
package com.welmevio.advannetlib.spec;

public class AdvanNetException extends AdvanNetLibException {
	
	private static final long serialVersionUID = 1L;
	
	private AdvanNetServerInstance instance;
	
	public AdvanNetException(AdvanNetServerInstance instance, AdvanNetConstants.ERROR error) {
		super(error);
		this.instance = instance;
	}
	
	public AdvanNetException(AdvanNetServerInstance instance,
			AdvanNetConstants.ERROR error, Throwable cause) {
		super(error, cause);
		this.instance = instance;
	}

	public AdvanNetException(AdvanNetServerInstance instance, String msg,
			AdvanNetConstants.ERROR error) {
		super(msg, error);
		this.instance = instance;
	}
	
	public AdvanNetException(AdvanNetServerInstance instance, String msg,
			AdvanNetConstants.ERROR error, Throwable cause) {
		super(msg, error, cause);
		this.instance = instance;
	}

	/**
	 * Wraps another library exception, reusing its error code and keeping it as the cause; e must
	 * not be null, since getError is called on it.
	 */
	public AdvanNetException(AdvanNetServerInstance instance, AdvanNetLibException e) {
		this(instance, e.getError(), e);
	}

	public AdvanNetServerInstance getInstance() {
		return instance;
	}
	
}

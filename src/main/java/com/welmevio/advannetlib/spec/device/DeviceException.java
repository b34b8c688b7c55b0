/*
 * Library exception that also records the device it concerns; its first four constructors mirror
 * the error, message and cause forms of AdvanNetLibException.
 */
package com.welmevio.advannetlib.spec.device;

import com.welmevio.advannetlib.spec.AdvanNetConstants;
import com.welmevio.advannetlib.spec.AdvanNetLibException;

public class DeviceException extends AdvanNetLibException {
	private static final long serialVersionUID = 1L;

	private Device device;

	public DeviceException(Device device, AdvanNetConstants.ERROR error) {
		super(error);
		this.device = device;
	}

	public DeviceException(Device device, AdvanNetConstants.ERROR error, Throwable t) {
		super(error,t);
		this.device = device;
	}
	
	public DeviceException(Device device, String msg, AdvanNetConstants.ERROR error) {
		super(msg, error);
		this.device = device;
	}

	public DeviceException(Device device, String msg, AdvanNetConstants.ERROR error, Throwable t) {
		super(msg, error, t);
		this.device = device;
	}

	/**
	 * Wraps an existing library exception, reusing its error code and keeping the exception itself
	 * as the cause.
	 */
	public DeviceException(Device device, AdvanNetLibException e) {
		this(device, e.getError(), e);
	}
	
	public Device getDevice() {
		return device;
	}

}

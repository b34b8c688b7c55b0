/*
 * Result of a device operation: a status plus error and info message lists, marshallable to XML.
 */
package com.welmevio.spec.device;

import java.util.List;

import net.ihg.util.xmap.XMLMarshallable;

public interface DeviceStatus extends XMLMarshallable {
	
	public enum Status{OK,NOT_EXECUTED,NOT_EXECUTED_WITH_ERRORS,ERROR};
	
	/**
	 * Shared OK and NOT_EXECUTED instances, built with no messages.
	 */
	public static final SimpleDeviceStatus OK = new SimpleDeviceStatus(Status.OK);
	public static final SimpleDeviceStatus NOT_EXECUTED = new SimpleDeviceStatus(Status.NOT_EXECUTED);
	
	public Status getStatus();
	public List<String> getErrorMessages();
	public List<String> getInfoMessages();
}

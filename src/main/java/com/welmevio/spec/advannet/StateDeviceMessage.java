package com.welmevio.spec.advannet;

/**
 * AdvanNetDeviceMessage represents a message related to a device (antenna in most cases)
 *
 */
public interface StateDeviceMessage extends StateMessage {
	/**
	 * Gets the device id
	 * @return String
	 */
	public String getDeviceId();
}

package com.welmevio.spec.advannet;

/**
 * Setter counterpart of StateDeviceMessage.getDeviceId. It does not extend StateMessageSetter.
 */
public interface StateDeviceMessageSetter  {
	/**
	 * Sets the device identifier associated with this error
	 * @param deviceId
	 */
	public void setDeviceId(String deviceId);
}

package com.welmevio.spec.device;

/**
 * DeviceManager.getDeviceCache calls setDevice once, just after creating a cache that implements
 * this.
 */
public interface DeviceCacheSetter {
	
	/**
	 * Sets the device for the cache.
	 * @param device - device to set.
	 */
	public void setDevice(Device device);

}

package com.welmevio.advannetlib.spec.device;

/**
 * Callback that receives a device together with the DeviceException raised for it.
 */
public interface DeviceExceptionListener {

	public void onException(Device device, DeviceException de);
	
}

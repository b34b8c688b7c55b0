package com.welmevio.spec.device.scheduler;

import com.welmevio.spec.device.Device;

/**
 * result of a read task for a device.
 */
public interface TaskCompletion {
	public Device getDevice();

	/**
	 * Check this before calling getError.
	 */
	public boolean hasError();

	public Exception getError();
}

package com.welmevio.spec.device.scheduler;

import com.welmevio.spec.device.Device;

/**
 * schedules the devices into read tasks.
 */
public interface TaskScheduler {

	public void addDevice(Device device);

	public void removeDevice(Device device);

	// allowed delay in polling algorithm (in ms)
	public void adjustDevice(Device device, long delay);

	/**
	 * Next task to dispatch. Once shutdown has been called, no more tasks are delivered.
	 */
	public ReadTask getNextTask();

	public void waitNextTask();

	public int getTimesSlotLength();

	public void recalculate();

	/**
	 * when shutdown no more tasks could be delivered.
	 */
	public void shutdown();
}

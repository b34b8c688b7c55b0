package com.welmevio.spec.device.scheduler;

import com.welmevio.spec.device.Device;

/**
 * track device info.
 * 
 * keeps the device runtime info, last read.
 */
public interface DeviceRuntimeManagement {
	/**
	 * Sentinel id string, not a real device id. Compare it with equals.
	 */
	final static String ANY_DEVICE_ID = "___ANY_DEVICE_ID___";

	/**
	 * @param device
	 * @return the runtime info for the device
	 */
	public DeviceRuntime getRuntimeForDevice(Device device);

	/**
	 * use this method to maintain the ts of last successful read for device.
	 * 
	 * @param device
	 * @param ts
	 */
	public void touchRead(Device device, long ts);

	/**
	 * returns true if the device should run read ops.
	 * 
	 * @param device
	 * @return
	 */
	public boolean shouldRead(Device device);

	/**
	 * blocks and waits the controller event indicating that all readers have been read in the
	 * current active scheduler cycle.
	 * 
	 * @throws InterruptedException
	 */
	public void pauseUntilNextSynchRead() throws InterruptedException;

	/**
	 * Ends runtime tracking; nothing here states how it orders with the scheduler's own shutdown.
	 */
	public void shutdown();

}

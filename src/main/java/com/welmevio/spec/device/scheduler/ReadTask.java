package com.welmevio.spec.device.scheduler;

import com.welmevio.spec.device.Device;

import java.util.Queue;

/**
 * internal use for scheduling and {@link TaskExecutor}.
 */
public interface ReadTask {

	public void addDevice(Device dev, int priority);

	/**
	 * @param ms
	 *            slots of wait time to dispatch next task. 0 means dispatch now again.
	 */
	public void setWaitSlots(int ms);

	/**
	 * Each entry pairs a device with the priority it was added with.
	 */
	public Queue<PriorityDevice> getDevices();

	/**
	 * Slot count last set by setWaitSlots; 0 means dispatch again immediately.
	 */
	public int waitSlots();

	static public interface PriorityDevice {
		public Device getDevice();

		public int getPriority();
	}
}

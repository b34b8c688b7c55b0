package com.welmevio.spec.device.scheduler;

import java.util.Calendar;

/**
 * any interaction with the device should occur within the scheduling thread context so we are
 * guaranteed the proper timing/synch.
 */
public interface DeviceScheduler {

	/**
	 * The scheduler exposes both halves: TaskScheduler builds ReadTasks and TaskExecutor runs
	 * them.
	 */
	public TaskScheduler getTaskScheduler();

	public TaskExecutor getTaskExecutor();

	/**
	 * The caller fills the returned task and hands it to TaskExecutor.execute.
	 */
	public ReadTask createReadTask();

	/**
	 * queues an action to be performed for a device.
	 * 
	 * @param deviceId
	 * @param action
	 * @param runTime
	 *            when to perform the action.
	 */
	public void scheduleAction(String deviceId, DeviceAction action, Calendar runTime);

	/**
	 * remove all scheduled actions for this device Id.
	 * {@link #scheduleAction(String, DeviceAction, Calendar)}
	 * 
	 * @param deviceId
	 */
	public void clearActions(String deviceId);
}

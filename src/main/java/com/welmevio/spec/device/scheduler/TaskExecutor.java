package com.welmevio.spec.device.scheduler;

import java.util.List;
import java.util.concurrent.Future;

/**
 * executes the read tasks dispatched by the scheduler.
 */
public interface TaskExecutor {

	/**
	 * executes the read task for its devices.
	 * 
	 * @param workUp
	 * @return
	 */
	public List<Future<TaskCompletion>> execute(ReadTask workUp);

	/**
	 * terminates the executors
	 */
	public void terminate();
}

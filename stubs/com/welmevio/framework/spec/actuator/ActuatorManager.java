/* Stand-in for com.welmevio.framework.spec.actuator.ActuatorManager (outside framework, not available): called members only.
 * Singleton holding the executor that runs actuator actions (daemon threads); after it is shut down, the next call
 * hands out a new one. */
package com.welmevio.framework.spec.actuator;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ActuatorManager {
	private static final ActuatorManager _global = new ActuatorManager();

	private ExecutorService executor;

	public static ActuatorManager getGlobal() {
		return _global;
	}

	public synchronized ExecutorService getActionExecutor() {
		if (executor == null || executor.isShutdown()) {
			executor = Executors.newCachedThreadPool(r -> {
				Thread t = new Thread(r, "actuator-action");
				t.setDaemon(true);
				return t;
			});
		}
		return executor;
	}
}

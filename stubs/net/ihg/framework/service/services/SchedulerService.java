/* Stand-in for net.ihg.framework.service.services.SchedulerService (outside framework, not available): called members only.
 * The "Scheduler" service: runs tasks on a ScheduledExecutorService of daemon threads, made on start() or on the first
 * scheduleTask(); stop() shuts it down, cancelling the tasks still waiting for their time and waiting for the running ones
 * to end. Its name is the configured "name", else "Scheduler". */
package net.ihg.framework.service.services;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.ihg.framework.service.Service;
import net.ihg.util.ConfigurationHelper;
import net.ihg.util.InitializableBase;

public class SchedulerService extends InitializableBase implements Service {
	private static final Logger log = Logger.getLogger(SchedulerService.class.getName());

	private String name = "Scheduler";
	private ScheduledThreadPoolExecutor executor;

	@Override
	public void onInit() {
		super.onInit();
		ConfigurationHelper ch = getConfigurationHelper();
		if (ch != null) {
			name = ch.getString("name", name);
		}
	}

	public String getServiceName() {
		return name;
	}

	public synchronized void start() {
		if (executor == null || executor.isShutdown()) {
			executor = new ScheduledThreadPoolExecutor(2, r -> {
				Thread t = new Thread(r, name);
				t.setDaemon(true);
				return t;
			});
			executor.setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
		}
	}

	public void stop() {
		ScheduledExecutorService ex;
		synchronized (this) {
			ex = executor;
			executor = null;
		}
		if (ex != null) {
			ex.shutdown();
			try {
				ex.awaitTermination(1, TimeUnit.MINUTES);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	/** Runs cb.callback() once, after delay; the future can cancel it. */
	public ScheduledFuture<?> scheduleTask(SchedulerServiceCallback cb, long delay, TimeUnit unit) {
		ScheduledExecutorService ex;
		synchronized (this) {
			start();
			ex = executor;
		}
		return ex.schedule(() -> {
			try {
				return cb.callback();
			} catch (RuntimeException e) {
				log.log(Level.SEVERE, "Task[" + cb.getName() + "] failed", e);
				throw e;
			}
		}, delay, unit);
	}
}

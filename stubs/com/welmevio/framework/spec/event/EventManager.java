/* Stand-in for com.welmevio.framework.spec.event.EventManager (outside framework, not available): called members only.
 * Singleton handing out the shared EventManagement; after that one is shut down, the next call hands out a new one. */
package com.welmevio.framework.spec.event;

public class EventManager {
	private static final EventManager _global = new EventManager();

	private EventManagement management;

	public static EventManager getGlobal() {
		return _global;
	}

	public synchronized EventManagement getEventManagement() {
		if (management == null || management.isShutdown()) {
			management = new EventManagement();
		}
		return management;
	}
}

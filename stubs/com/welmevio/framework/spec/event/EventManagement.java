/* Stand-in for com.welmevio.framework.spec.event.EventManagement (outside framework, not available): called members only.
 * Makes events of the caller's EventBase classes; once shut down it makes no more. */
package com.welmevio.framework.spec.event;

public class EventManagement {
	private volatile boolean shutdown;

	/** A new instance of clazz (an EventBase with a public no-arg constructor) with the given type set. */
	public EventBase createEvent(Class clazz, EventBaseType type) {
		if (shutdown) {
			throw new IllegalStateException("EVENT_MANAGEMENT_SHUTDOWN");
		}
		EventBase event;
		try {
			event = (EventBase) clazz.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException ex) {
			throw new IllegalArgumentException("CANNOT_CREATE_EVENT: " + clazz.getName(), ex);
		}
		event.setType(type);
		return event;
	}

	public void shutdown() {
		shutdown = true;
	}

	boolean isShutdown() {
		return shutdown;
	}
}

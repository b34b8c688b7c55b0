/* Stand-in for com.welmevio.framework.spec.event.EventBase (outside framework, not available): called members only.
 * Base of the caller's event classes: holds the event type (getType() serves ActuatorEvent implementations) and the
 * time it was last activated. */
package com.welmevio.framework.spec.event;

public class EventBase {
	protected EventBaseType type;
	protected long activationTime;

	public void activate() {
		activationTime = System.currentTimeMillis();
	}

	public EventBaseType getType() {
		return type;
	}

	public void setType(EventBaseType type) {
		this.type = type;
	}
}

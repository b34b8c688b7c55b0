/* Stand-in for com.welmevio.framework.spec.event.EventBase (outside framework, not available): called members only.
 * Base of the caller's event classes: holds the event type. */
package com.welmevio.framework.spec.event;

public class EventBase {
	protected EventBaseType type;

	public void activate() {
	}

	public void setType(EventBaseType type) {
		this.type = type;
	}
}

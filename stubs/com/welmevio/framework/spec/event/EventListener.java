/* Stand-in for com.welmevio.framework.spec.event.EventListener (outside framework, not available): called members only. */
package com.welmevio.framework.spec.event;

public interface EventListener {
}

/* Stand-in for com.welmevio.framework.spec.event.MultiEventBase (outside framework, not available): called members only. */
package com.welmevio.framework.spec.event;

public interface MultiEventBase<T> {
}

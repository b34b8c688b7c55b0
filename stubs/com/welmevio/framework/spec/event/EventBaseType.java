/* Stand-in for com.welmevio.framework.spec.event.EventBaseType (outside framework, not available): called members only. */
package com.welmevio.framework.spec.event;

public interface EventBaseType {
    boolean isErrorType();
}

package com.welmevio.spec.event;

import com.welmevio.framework.spec.event.EventBaseType;

/**
 * a mark interface; it does not declare any method.
 */
public interface AdvanNetEventType extends EventBaseType {
}

/* Stand-in for com.welmevio.framework.spec.actuator.ActuatorEvent (outside framework, not available): called members only. */
package com.welmevio.framework.spec.actuator;

import com.welmevio.framework.spec.event.EventBaseType;

public interface ActuatorEvent {
    EventBaseType getType();
}

/* Stand-in for com.welmevio.framework.spec.actuator.ActuatorMap (outside framework, not available): called members only. */
package com.welmevio.framework.spec.actuator;

public class ActuatorMap {
}

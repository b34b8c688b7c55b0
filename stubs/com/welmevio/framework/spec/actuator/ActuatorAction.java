/* Stand-in for com.welmevio.framework.spec.actuator.ActuatorAction (outside framework, not available): called members only. */
package com.welmevio.framework.spec.actuator;

public class ActuatorAction {
}

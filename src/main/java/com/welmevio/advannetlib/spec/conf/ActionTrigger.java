/*
 * Declares a read-only pairing of one actuator event with one device action.
 */
package com.welmevio.advannetlib.spec.conf;

import com.welmevio.advannetlib.spec.device.DeviceAction;
import com.welmevio.framework.spec.actuator.ActuatorEvent;

public interface ActionTrigger {

	public ActuatorEvent getEvent();
	
	public DeviceAction getAction();
	
}

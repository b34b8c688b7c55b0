/*
 * Actuator configuration tied to one device: a collection of actuator maps that can be added or
 * removed, a lookup of actions for an event, and a verify step that throws ConfigurationException
 * when checked against an information map.
 */
package com.welmevio.spec.conf;

import com.welmevio.framework.spec.actuator.ActuatorAction;
import com.welmevio.framework.spec.actuator.ActuatorEvent;
import com.welmevio.framework.spec.actuator.ActuatorMap;
import com.welmevio.spec.device.Device;

import java.util.Collection;
import java.util.Map;

import net.ihg.util.xmap.XMLMarshallable;

public interface ActuatorConf extends XMLMarshallable {
	
	public Collection<ActuatorMap> getActuators();
	
	public Collection<ActuatorAction> getActionsForEvent(ActuatorEvent e);
	
	public void addMap(ActuatorMap m);
	
	public void removeMap(ActuatorMap m);
	
	public Device getDevice();
	
	public void verify(Map information) throws ConfigurationException;

}

/*
 * Declares a device mode: an identified configuration that belongs to a system mode and lists the
 * RFID read modes and the actuator events and device actions it offers. It holds a default read
 * mode, an active read mode chosen through setActiveRFIDReadMode, a changeable collection of
 * action triggers, and one read trigger set through setRFIDTrigger.
 */
package com.welmevio.advannetlib.spec.conf;

import com.welmevio.advannetlib.spec.device.DeviceAction;
import com.welmevio.framework.spec.actuator.ActuatorEvent;

import java.util.Collection;
import java.util.List;

public interface DeviceMode {

	
	public String getId();
	
	public SystemMode getSystemMode();

	public List<RFIDMode> getReadModes();
	
	public Collection<ActuatorEvent> getAvailableEvents();
	
	public Collection<DeviceAction> getAvailableActions();
	
	public RFIDMode getDefaultReadMode();

	public RFIDMode getActiveReadMode();
	
	public Collection<ActionTrigger> getActionTriggers();

	public void addActionTrigger(ActionTrigger trigger);

	public void removeActionTrigger(ActionTrigger trigger);

	public void clearActionTriggers();

	public RFIDReadTrigger getReadTrigger();
	
	public void setRFIDTrigger(RFIDReadTrigger trigger);
	
	public void setActiveRFIDReadMode(RFIDMode readMode);
}

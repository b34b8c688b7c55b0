/*
 * Factory contract for building configuration and device objects: actions, RFID read modes,
 * events, action triggers, system and device modes, and antennas. Most objects can be built either
 * from typed arguments or from a raw Map of parameters. The modes form a chain: a system mode is
 * built for a device, a device mode from a system mode, and an RFID read mode from a device mode.
 * Not every method declares AdvanNetLibException, so callers only handle it where it appears.
 */
package com.welmevio.advannetlib.spec;

import com.welmevio.advannetlib.spec.conf.ActionTrigger;
import com.welmevio.advannetlib.spec.conf.DeviceMode;
import com.welmevio.advannetlib.spec.conf.RFIDMode;
import com.welmevio.advannetlib.spec.conf.SystemMode;
import com.welmevio.advannetlib.spec.device.Device;
import com.welmevio.advannetlib.spec.device.DeviceAction;
import com.welmevio.framework.spec.actuator.ActuatorEvent;
import com.welmevio.framework.spec.event.EventBaseType;
import com.welmevio.spec.model.Antenna;
import com.welmevio.spec.model.Location;
import com.welmevio.spec.op.Op;

import java.math.BigDecimal;
import java.util.Map;

public interface AdvanNetFactory {
	DeviceAction createAction(Map params) throws AdvanNetLibException;
	DeviceAction createAction(DeviceAction.ActionType actionType) throws AdvanNetLibException;
	DeviceAction createAction(DeviceAction.ActionType actionType, Op op) throws AdvanNetLibException;
	
	/**
	 * Unlike the other Map-based methods, this one declares no checked exception.
	 */
	RFIDMode createRFIDReadMode(DeviceMode deviceMode, Map params);

	ActuatorEvent createEvent(Map params) throws AdvanNetLibException;
	ActuatorEvent createEvent(EventBaseType eventType) throws AdvanNetLibException;
	
	ActionTrigger createActionTrigger(ActuatorEvent event, DeviceAction action);
	ActionTrigger createActionTrigger(EventBaseType eventType, DeviceAction action) throws AdvanNetLibException;

	SystemMode createSystemMode(Device device, Map params) throws AdvanNetLibException;
	DeviceMode createDeviceMode(SystemMode sysMode, Map params) throws AdvanNetLibException;
	
	/**
	 * Short form of the full overload below, which also takes an enabled flag as an int, a
	 * location and a cable loss.
	 */
	Antenna createAntenna(Device device, int num, int i, int p);
	Antenna createAntenna(final Device device, final int num, final int i, final int p, final int enabled, final Location location, final BigDecimal cableLoss);
	Antenna createAntenna(final Device device, final Map params) throws AdvanNetLibException;
	
}

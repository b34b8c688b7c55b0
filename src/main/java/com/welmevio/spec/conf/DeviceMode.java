/*
 * A device mode that lists its RFID read modes and their default, its read trigger, and the
 * actuator events and actions it offers. The default actuator configuration is asked for per
 * device.
 */
package com.welmevio.spec.conf;

import com.welmevio.framework.spec.AllowedValuesSet;
import com.welmevio.framework.spec.Identifiable;
import com.welmevio.framework.spec.actuator.ActuatorAction;
import com.welmevio.framework.spec.actuator.ActuatorEvent;
import com.welmevio.spec.device.Device;
import com.welmevio.spec.device.RFIDReadMode;
import com.welmevio.spec.device.ReadTrigger;

import java.util.Collection;
import java.util.List;

import net.ihg.util.xmap.XMLMarshallable;

public interface DeviceMode extends Identifiable, AllowedValuesSet,
		XMLMarshallable {

	public List<RFIDReadMode> getReadModes();

	/**
	 * Takes the device as an argument, so the result can differ from one device to another.
	 */
	public ActuatorConf getDefaultActuatorConf(Device dev) ;

	public Collection<ActuatorEvent> getAvailableEvents();

	public Collection<ActuatorAction> getAvailableActions();

	public RFIDReadMode getDefaultReadMode();

	public ReadTrigger getReadTrigger();

}

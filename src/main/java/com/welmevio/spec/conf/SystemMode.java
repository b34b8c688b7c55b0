/*
 * Groups the device specs a system mode applies to with its device modes, which can be listed,
 * looked up by id or by read mode, and include a default. It also reports a source and supplies
 * common actuator settings per device.
 */
package com.welmevio.spec.conf;

import com.welmevio.framework.spec.Identifiable;
import com.welmevio.spec.device.Device;
import com.welmevio.spec.device.DeviceSpec;
import com.welmevio.spec.device.RFIDReadMode;

import java.util.Collection;

import net.ihg.util.xmap.XMLMarshallable;

public interface SystemMode extends Identifiable, XMLMarshallable {
	Collection<DeviceSpec> getDeviceSpecs();

	DeviceMode getDefaultDeviceMode();

	Collection<DeviceMode> getDeviceModes();

	Collection<String> getDeviceModeIds();

	DeviceMode getDeviceModeForId(String id);

	String getSource();

	DeviceMode getDeviceModeForReadMode(RFIDReadMode readMode);

	ActuatorConf getCommonActuatorConf(Device dev);
}

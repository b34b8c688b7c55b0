/*
 * Write side of a device specification: sets code, version and firmware, the latter either as a
 * version or as FirmwareInfo.
 */
package com.welmevio.spec.device;

import com.welmevio.spec.code.WelmevioCode;
import com.welmevio.spec.model.FirmwareInfo;

public interface DeviceSpecSetter {
	public void setCode(WelmevioCode code);
	public void setVersion(DeviceSpec.DeviceVersion version);
	public void setFirmware(DeviceSpec.FirmwareVersion firmwareVersion);
	
	public void setFirmware(FirmwareInfo firmware);
}

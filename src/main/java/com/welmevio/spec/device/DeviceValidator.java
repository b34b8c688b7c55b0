/*
 * Checks a device and reports a DeviceStatus; each validator has an id and an EPC Gen2 filter.
 */
package com.welmevio.spec.device;

import com.welmevio.spec.protocol.EpcGen2Configuration;

import java.io.IOException;

public interface DeviceValidator {

	public String getId();
	public DeviceStatus validate(Device device) throws IOException,DeviceException;
	public EpcGen2Configuration.Filter getFilter();
}

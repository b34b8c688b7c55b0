/*
 * Declares a single antenna synchronization call, which can fail with device, message, XML map
 * dump or parse, or I/O errors.
 */
package com.welmevio.advannetlib.spec.device;

import com.welmevio.advannetlib.spec.AdvanNetMessageException;

import java.io.IOException;

import net.ihg.util.xmap.XMapDumpException;
import net.ihg.util.xmap.XMapParseException;

public interface DeviceSetter {

	public void synchAntennas() throws DeviceException, AdvanNetMessageException, XMapDumpException, XMapParseException, IOException;
}

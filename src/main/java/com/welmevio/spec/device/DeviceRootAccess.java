/*
 * Lets a caller hand an RFIDReader to the implementing object.
 */
package com.welmevio.spec.device;

import com.welmevio.spec.reader.RFIDReader;

public interface DeviceRootAccess {
	public void setReader(final RFIDReader reader);
}

/*
 * Sets bank, offset and data together, matching EPCgen2Memory's getters.
 */
package com.welmevio.spec.model;

import com.welmevio.spec.protocol.EpcGen2;

public interface EPCgen2MemorySetter
{
	public void setMemory(EpcGen2.BANK bank, int offset, byte data[]);
}

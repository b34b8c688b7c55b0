/*
 * Read-only view of a block of EPC Gen2 memory (bank, offset and raw bytes), marshallable and
 * cloneable.
 */
package com.welmevio.spec.model;

import com.welmevio.serializable.ByteArrayMarshallable;
import com.welmevio.spec.protocol.EpcGen2;

import net.ihg.util.xmap.XMLMarshallable;

public interface EPCgen2Memory extends XMLMarshallable, ByteArrayMarshallable, Cloneable
{
	public EpcGen2.BANK getBank();
	public int getOffset();
	public byte[] getData();
	
	/**
	 * Covariant return lets callers clone without casting.
	 */
	public EPCgen2Memory clone();
}

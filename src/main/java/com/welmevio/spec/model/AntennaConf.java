/*
 * Read-only antenna settings (power and sensitivity as BigDecimal, plus a read time), marshallable
 * to XML and bytes.
 */
package com.welmevio.spec.model;

import com.welmevio.serializable.ByteArrayMarshallable;

import java.math.BigDecimal;

import net.ihg.util.xmap.XMLMarshallable;

public interface AntennaConf extends XMLMarshallable, ByteArrayMarshallable
{
	public static final int INVALID_READTIME = -1;
	
	public BigDecimal getPower();
	public BigDecimal getSensitivity();
	public int getReadTime();
}

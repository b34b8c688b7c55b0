/*
 * Exposes a GTIN-14 string and a numeric serial number held in an EPC.
 */
package com.welmevio.spec.model;

public interface GTINinEPC
{
	
	
	public String getGTIN14();
	
	public long getSerialNumber();
}

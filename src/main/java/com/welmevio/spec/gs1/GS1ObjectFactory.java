/*
 * Declares conversions from an EPC Gen2 string to a GTIN96 and from GTIN96 fields to EPC bytes.
 */
package com.welmevio.spec.gs1;

import com.welmevio.spec.epc.EncodingException;

public interface GS1ObjectFactory {
	public GTIN96 gtin96FromEPCGen2(String epcGen2AsStringRepresentation) throws EncodingException;
	public byte[] epcGen2FromGtin96(String gtin_96, int filter, long serialNumber, int infoLength) throws EncodingException;
	
}

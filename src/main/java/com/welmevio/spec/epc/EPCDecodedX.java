/*
 * Contract, marshallable to XML, for a decoded EPC: it reports its encoding type, SKU bytes,
 * serial number and URI bytes, and has setters for them.
 */
package com.welmevio.spec.epc;

import net.ihg.util.xmap.XMLMarshallable;

public interface EPCDecodedX extends XMLMarshallable {
	
	public TagEncoding getType();
	public byte[] getSKU();
	public long getSerial();
	public byte[] getURI();
	
	public void setSKU(byte[] sku);
	public void setSerial(long serial);

	public void setURI(byte[] companyPrefix, int filter, byte[] itemReference, byte[] serialEXT, long checksum) ;
	


}

/*
 * Lists the tag encodings, each holding its lowercase id string as bytes in the platform default
 * charset.
 */
package com.welmevio.spec.epc;

public enum TagEncoding{
	AUTO("auto"),
	GTIN96("gtin96"),
	BC("bc");
		
	private byte[] idbytes;
	private TagEncoding(String id){
		this.idbytes = id.getBytes();
	}
	public byte[] getBytes(){
		return idbytes;
	}
}

/*
 * Converts between BcApiData objects and their string form, in both directions.
 */
package com.welmevio.spec.bc;

import com.welmevio.utils.epc.bc.BcApiData;

public interface BCObjectFactory {

	public BcApiData decode(String val);
	
	public String encode(BcApiData val);
}

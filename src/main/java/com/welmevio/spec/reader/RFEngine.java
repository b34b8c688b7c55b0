package com.welmevio.spec.reader;

/**
 * RFIDREader RF engine specification.
 * A RFIDReader may have a RF engine component.
 * A RF engine can be accessed directly or by the RFIDReader
 */
public interface RFEngine {
	/**
	 * Vendor
	 */
	public String getManufacturer();
	/**
	 * Model of the readder
	 * @return readder model
	 */
	public abstract String getModel();
}

package com.welmevio.spec.epc;

import com.welmevio.serializable.ByteArrayMarshallable;

import java.util.Set;

import net.ihg.util.xmap.XMLMarshallable;

/**
 * Decoded EPC values
 * <p>
 */
public abstract interface EPCDecoded extends XMLMarshallable, ByteArrayMarshallable {
	/**
	 * Key names for getValue and getValueType. Each string equals its constant's name, so renaming
	 * a constant does not change the key.
	 */
	final static public String COMPANY_LENGTH="COMPANY_LENGTH";
	
	final static public String FILTER="FILTER";
	
	final static public String LENGTH_BYTES="LENGTH_BYTES";
	
	final static public String EPCEAS_PORTION="EPCEAS_PORTION";
	
	final static public String URI="URI";

	/**
	 * Returns the type of the EPC (e.g., SGTIN)
	 * 
	 * @return
	 */
	public String getType();

	/**
	 * Return the SKU
	 * 
	 * @return
	 */
	public String getSKU();

	/**
	 * Return the serial
	 * 
	 * @return
	 */
	public long getSerial();
	
	/**
	 * Returns the URI representing the EPC
	 * @return
	 */
	public String getURI();
	
	/**
	 * Returns the internal keys
	 * @return
	 */
	public Set<String> getKeys();
	
	/**
	 * Returns the value of a key
	 * @param fullKey
	 * @return
	 */
	public Object getValue(String fullKey);
	
	/**
	 * Returns the value type for a given key
	 * @param fullKey
	 * @return
	 */
	public Class getValueType(String fullKey);
	
}

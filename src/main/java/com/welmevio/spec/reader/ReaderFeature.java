package com.welmevio.spec.reader;

import com.welmevio.spec.Feature;

import java.util.Map;

/**
 * Feature that could be executed in a reader.
 *
 */
public interface ReaderFeature extends Feature {
	
	/**
	 * Only two feature types exist. A feature reports its type through getFeatureType.
	 */
	public enum Type {
		WRITE_EPC,
		WRITE_DATA
	}
	
	/**
	 * Executes the feature
	 * @param params 
	 * @return Object
	 * @throws RFIDReaderException
	 */
	public Object execute(Map<String, Object> params) throws RFIDReaderException;
	
	/**
	 * Stops the feature
	 */
	public void stop() throws RFIDReaderException;
	
	/**
	 * Gets the feature type
	 * @return feature type
	 */
	public Type getFeatureType();
	
}

/*
 * Registry contract that lists encoder factory IDs and returns the default factory or one found by
 * ID.
 */
package com.welmevio.spec.encoder;

import java.util.Collection;

public interface AdvanNetEncoder {

	public Collection<String> getFactories();
	
	public AdvanNetEncoderFactory getDefaultFactory();
	
	public AdvanNetEncoderFactory getFactoryByID(String factoryID);
}

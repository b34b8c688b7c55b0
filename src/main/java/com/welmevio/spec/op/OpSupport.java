/*
 * Gives operations a common base: onInit chains to InitializableBase and then obtains the
 * configuration helper, toXMap starts an empty insertion-ordered map for subclasses to fill, and
 * both hidden-attribute methods do nothing.
 */
package com.welmevio.spec.op;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.ihg.util.InitializableBase;
import net.ihg.util.xmap.XMLMarshallable;

/**
 * OpSupport
 * 
 * base class for operations
 * 
 */
public abstract class OpSupport extends InitializableBase implements XMLMarshallable {
	
	@Override
	public void onInit() {
		super.onInit();
		getConfigurationHelper();
		
	}
	
	public Map toXMap() {
		return new LinkedHashMap();
	}
	
	public void addHiddenAttribute(String att) {
	}

	public void addHiddenAttributes(Collection<String> atts) {
	}
}

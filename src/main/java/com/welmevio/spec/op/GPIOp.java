/*
 * Holds the number of one GPI line, taken from the constructor or, once onInit runs, from the
 * configuration key line with a default of 1. toXMap adds a class alias and the line to the empty
 * ordered map from OpSupport, and fromXMap restores only the line.
 */
package com.welmevio.spec.op;

import java.util.Collection;
import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.ClassFactoryManager;
import net.ihg.util.ClassFactoryUtil;
import net.ihg.util.ConfigurationHelper;
import net.ihg.util.xmap.XMLMarshallableUtil;

/**
 * GPIOp - Direct interaction to a GPI line
 * 
 */
public class GPIOp extends OpSupport implements GPIOOp {
	static {
		ClassFactoryManager.getGlobal().getInstance("GPI_OP");
	}
	
	protected int line;
	
	public GPIOp() {
	}

	public GPIOp(int line) {
		this.line = line;
	}
	
	@Override
	public void onInit() {
		super.onInit();
		ConfigurationHelper ch = getConfigurationHelper();
		// Overwrites any line given to the constructor; a configuration without line yields 1.
		line = ch.getInt("line", 1);
	}	

	public int getLine() {
		return line;
	}

	public Map toXMap() {
		Map m = super.toXMap();
		XMLMarshallableUtil.setString(m, "class", ClassFactoryUtil.getJavaClassnameAlias(getClass().getName()));
		XMLMarshallableUtil.setInt(m, "line", line);
		return m;
	}

	public void fromXMap(Map m) throws InvalidFormatException {
		line = XMLMarshallableUtil.getInt(m, "line");
	}

	@Override
	public void addHiddenAttribute(String att) {
	}
	
	@Override
	public void addHiddenAttributes(Collection<String> atts) {
	}

}

/*
 * Base for NXP-specific ops that builds a map form holding only the class alias and ignores hidden
 * attributes. It defines no fromXMap, and each subclass here provides its own.
 */
package com.welmevio.spec.reader.op;

import com.welmevio.spec.op.RFIDOp;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.ihg.util.ClassFactoryUtil;
import net.ihg.util.InitializableBase;
import net.ihg.util.xmap.XMLMarshallableUtil;

public abstract class NXP_Op 
extends InitializableBase 
implements RFIDOp {

	/**
	 * The time bounds and chip-name constants are public for other code, and nothing in this class
	 * checks against them.
	 */
	public static final int MIN_ON_TIME = 50;
	public static final int MAX_ON_TIME = 500;
	public static final int MIN_OFF_TIME = 0;
	public static final int MAX_OFF_TIME = 100;

	public static final String G2IL = "G2IL";
	public static final String G2XL = "G2XL";
	
	
	public void onInit() {
		super.onInit();
		getConfigurationHelper();
	}
	
    public Map toXMap() {
        // LinkedHashMap keeps keys in insertion order, so "class" stays first as subclasses add
        // entries.
        Map m = new LinkedHashMap();
		XMLMarshallableUtil.setString(m, "class", ClassFactoryUtil.getJavaClassnameAlias(this.getClass().getName()));
		return m;
	}

	public void addHiddenAttribute( String att) {
	}
	
	public void addHiddenAttributes(Collection<String> atts) {
	}

}

/*
 * Converts configuration values to target types and copies them, with extra handling for the
 * EpcGen2 enums and the EpcGen2Configuration.Filter class.
 */
package com.welmevio.util;

import com.welmevio.spec.protocol.EpcGen2;
import com.welmevio.spec.protocol.EpcGen2Configuration;

import net.ihg.util.EnumUtil;
import net.ihg.util.ObjectHelper;

public class RFIDObjectHelper {

	public static Object figureOutObject(Class clazz, Object value) throws Exception {
		if (clazz == null || value == null) return null;
		
		// The generic ObjectHelper conversion is tried first; only when it yields null are String
		// values mapped to the EpcGen2 enum types, and an interface type accepts a value that
		// already implements it; any other case returns null.
		Object obj = ObjectHelper.figureOutObject(clazz, value);
		if (obj != null) { 
			return obj;
		}
		else {
			if (clazz.equals(EpcGen2.REGION.class) && value instanceof String)
				obj = EnumUtil.getEnumForString(EpcGen2.REGION.class, (String)value);
			else if (clazz.equals(EpcGen2.SESSION.class) && value instanceof String)
				obj = EnumUtil.getEnumForString(EpcGen2.SESSION.class, (String)value);
			else if (clazz.equals(EpcGen2.TARGET.class) && value instanceof String)
				obj = EnumUtil.getEnumForString(EpcGen2.TARGET.class, (String)value);
			else if (clazz.equals(EpcGen2.Q.class) && value instanceof String)
				obj = EnumUtil.getEnumForString(EpcGen2.Q.class, (String)value);
			else if (clazz.equals(EpcGen2.ENCODING.class) && value instanceof String)
				obj = EnumUtil.getEnumForString(EpcGen2.ENCODING.class, (String)value);
			else if (clazz.equals(EpcGen2.TARI.class) && value instanceof String)
				obj = EnumUtil.getEnumForString(EpcGen2.TARI.class, (String)value);
			else if (clazz.equals(EpcGen2.BLF.class) && value instanceof String)
				obj = EnumUtil.getEnumForString(EpcGen2.BLF.class, (String)value);
			else if (clazz.isInterface() && clazz.isAssignableFrom(value.getClass()))
				obj = value;
			return obj;
		}
		
	}

	/**
	 * Enums and unknown types come back as the same reference; only a Filter gets a new instance,
	 * built from its fields with the mask array passed through ByteUtil.copy.
	 */
	public static Object cloneObject(Object org) {
		if (org == null) return null;
		else if (org.getClass().isEnum()) return org;
		else if (org instanceof EpcGen2Configuration.Filter) {
			EpcGen2Configuration.Filter obj = (EpcGen2Configuration.Filter) org;
			EpcGen2Configuration.Filter clone = new EpcGen2Configuration.Filter(obj.bank, obj.pointer, obj.maskLength, ByteUtil.copy(obj.mask), obj.truncate);
			return clone;
		} else return org;
	}
	
	
}

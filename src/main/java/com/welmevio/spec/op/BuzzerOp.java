package com.welmevio.spec.op;

import java.util.LinkedHashMap;
import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.ClassFactoryManager;
import net.ihg.util.ClassFactoryUtil;
import net.ihg.util.xmap.XMLMarshallableUtil;

public class BuzzerOp extends GPOOp {
	static {
		// Runs once when the class is loaded, before any instance exists.
		ClassFactoryManager.getGlobal().getInstance("BUZZER_OP");
	}
	
	public BuzzerOp() {
	}

	public BuzzerOp(int ton, int toff, int total) {
		super(0, true, ton, toff, total);
		this.total = total;
		this.ton = ton;
		this.toff = toff;
	}	

	public Map toXMap() {
		Map m = new LinkedHashMap();
		XMLMarshallableUtil.setString(m, "class", ClassFactoryUtil.getJavaClassnameAlias(getClass().getName()));
		XMLMarshallableUtil.setBoolean(m, "high", high);
		XMLMarshallableUtil.setInt(m, "on", ton);
		XMLMarshallableUtil.setInt(m, "off", toff);
		XMLMarshallableUtil.setInt(m, "total", total);
		return m;
	}

	public void fromXMap(Map m) throws InvalidFormatException {
		this.high = XMLMarshallableUtil.getBoolean(m, "high");
		this.ton = XMLMarshallableUtil.getInt(m, "on");
		this.toff = XMLMarshallableUtil.getInt(m, "off");
		this.total = XMLMarshallableUtil.getInt(m, "total");		
	}
}

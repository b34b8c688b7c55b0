/*
 * Describes driving one GPO line with a high flag, an on time, an off time and a total, plus an
 * active cycle count and a cycle time. Values come from a constructor or, once onInit runs, from
 * configuration keys with fixed defaults. toXMap writes class, line, high, on, off, total and
 * activeCycles into the map from OpSupport, and fromXMap reads the same keys except class, so
 * activeCycleTime never passes through the map and keeps its prior value after fromXMap. BuzzerOp
 * and GPOMultipleOp build on this class.
 */
package com.welmevio.spec.op;

import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.ClassFactoryManager;
import net.ihg.util.ClassFactoryUtil;
import net.ihg.util.ConfigurationHelper;
import net.ihg.util.xmap.XMLMarshallableUtil;

/**
 * GPOOp - Drives a GPO line with on/off timing
 * 
 */
public class GPOOp extends OpSupport implements GPIOOp {
	static {
		ClassFactoryManager.getGlobal().getInstance("GPO_OP");
	}
	
	protected int line;

	protected boolean high;
		
	protected int ton;
	
	protected int toff;
	
	protected int total;
	
	/**
	 * Private, so subclasses cannot assign it directly; the five-argument constructor sets it to
	 * Integer.MAX_VALUE.
	 */
	private int activeCycles;
	
	private int activeCycleTime;
	
	public GPOOp() {
	}
	
	public GPOOp(int line, boolean high, int ton, int toff, int total) {
		// Leaves activeCycles at Integer.MAX_VALUE and activeCycleTime at 0, matching the onInit
		// defaults for those keys.
		this(line, high, ton, toff, Integer.MAX_VALUE, 0, total);
	}
	
	public GPOOp(int line, boolean high, int ton, int toff, int activeCycles, int activeCycleTime, int total) {
		this.line = line;
		this.high = high;
		this.ton = ton;
		this.toff = toff;
		this.total = total;
		this.activeCycles = activeCycles;
		this.activeCycleTime = activeCycleTime;
	}
	
	
	@Override
	public void onInit() {
		super.onInit();
		ConfigurationHelper ch = getConfigurationHelper();
		line = ch.getInt("line", 1);
		high = ch.getBoolean("high", true);
		// With no configuration, ton, toff and total each become 200 and high becomes true.
		ton = ch.getInt("ton", 200);
		toff = ch.getInt("toff", 200);
		total = ch.getInt("total", 200);
		activeCycles = ch.getInt("activeCycles", Integer.MAX_VALUE);
		activeCycleTime = ch.getInt("activeCycleTime", 0);
	}
	
	public int getLine() {
		return line;
	}
	
	public boolean getHigh() {
		return high;
	}
	
	public int getTon() {
		return ton;
	}
	
	public int getToff() {
		return toff;
	}	
	
	public int getTotal() {
		return total;
	}
	
	public int getActiveCycles() {
		return activeCycles;
	}
	
	public int getActiveCycleTime() {
		return activeCycleTime;
	}
	
	public Map toXMap() {
		Map m = super.toXMap();
		XMLMarshallableUtil.setString(m, "class", ClassFactoryUtil.getJavaClassnameAlias(getClass().getName()));
		XMLMarshallableUtil.setInt(m, "line", line);
		XMLMarshallableUtil.setBoolean(m, "high", high);
		XMLMarshallableUtil.setInt(m, "on", ton);
		XMLMarshallableUtil.setInt(m, "off", toff);
		XMLMarshallableUtil.setInt(m, "total", total);
		XMLMarshallableUtil.setInt(m, "activeCycles", activeCycles);
		return m;
	}
	
	public void fromXMap(Map m) throws InvalidFormatException {
		line = XMLMarshallableUtil.getInt(m, "line");
		high = XMLMarshallableUtil.getBoolean(m, "high");
		ton = XMLMarshallableUtil.getInt(m, "on");
		toff = XMLMarshallableUtil.getInt(m, "off");
		total = XMLMarshallableUtil.getInt(m, "total");
		activeCycles = XMLMarshallableUtil.getInt(m, "activeCycles");
	}

}

/*
 * Names a GPO line and a keep-alive period in milliseconds, filled by the constructor or by onInit
 * from the configuration keys line and timer. Serialization writes class, line and timer into the
 * map from OpSupport, and fromXMap reads line and timer back, leaving other state untouched.
 */
package com.welmevio.spec.op;

import java.util.Collection;
import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.ClassFactoryUtil;
import net.ihg.util.ConfigurationHelper;
import net.ihg.util.xmap.XMLMarshallableUtil;

/**
 * GPOKeepAliveOp - Keep alive operation on a GPO line, with a timer in ms
 * 
 */
public class GPOKeepAliveOp extends OpSupport implements GPIOOp {
	protected int line;

	protected int timer;
	
	public GPOKeepAliveOp() {
	}
	
	public GPOKeepAliveOp(int line, int timer) {
		this.line = line;
		this.timer = timer;
	}	
	
	@Override
	public void onInit() {
		super.onInit();
		ConfigurationHelper ch = getConfigurationHelper();
		line = ch.getInt("line", 1);
		timer = ch.getInt("timer", 5000);
	}
	
	public int getLine() {
		return line;
	}
	
	public int getTimer() {
		return timer;
	}
	
	public Map toXMap() {
		Map m = super.toXMap();
		XMLMarshallableUtil.setString(m, "class", ClassFactoryUtil.getJavaClassnameAlias(getClass().getName()));
		XMLMarshallableUtil.setInt(m, "line", line);
		XMLMarshallableUtil.setInt(m, "timer", timer);
		return m;
	}
	
	public void fromXMap(Map m) throws InvalidFormatException {
		line = XMLMarshallableUtil.getInt(m, "line");
		timer = XMLMarshallableUtil.getInt(m, "timer");
	}
	
	@Override
	public void addHiddenAttribute(String att) {
	}
	
	@Override
	public void addHiddenAttributes(Collection<String> atts) {
	}
}

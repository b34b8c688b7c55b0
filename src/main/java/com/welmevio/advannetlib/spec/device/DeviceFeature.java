/*
 * Declares a typed device capability, such as a GPO, GPI, sensor, buzzer or speaker. Each one is
 * numbered and runs through execute with a parameter map. It lists its parameter names and their
 * options and exposes a related DeviceAction.
 */
package com.welmevio.advannetlib.spec.device;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface DeviceFeature {

	public static final String PARAM_OP = "PARAM_OP";
	public static final String GPIO_NUMBER = "GPIO_NUMBER";
	public static final String PARAM_READER = "PARAM_READER";


	public Object execute(Map<String, Object> params) throws DeviceException;

	public String getId();

	public Type getType();

	public Class getFeatureClass();

	public int getFeatureNumber();
	
	public Collection<String> getParameters();
	
	public List<Object> getOptions(String parameter);
	
	public DeviceAction getAction();
	
	public static enum Type {GPO, GPI, SENSOR, BUZZER, SPEAKER}
}

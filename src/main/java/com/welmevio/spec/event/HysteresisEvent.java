/*
 * Device event reporting a sensor, the hysteresis it is evaluated with, and that hysteresis's
 * state. The three constants are their key names.
 */
package com.welmevio.spec.event;

import com.welmevio.framework.spec.hw.Hysteresis;
import com.welmevio.os.io.Sensor;

public interface HysteresisEvent extends DeviceEvent {
	final public static String STATE = "STATE";
	final public static String HYS = "HYS";
	final public static String SENSOR = "SENSOR";

	public Sensor getSensor();

	public Hysteresis.State getState();

	public Hysteresis getHysteresis();

	public void setSensor(Sensor sensor);

	public void setState(Hysteresis.State state);

	public void setHysteresis(Hysteresis hys);
}

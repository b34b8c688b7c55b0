/*
 * Device event for an input line change: which line, whether it went low to high, and a pulse
 * duration.
 */
package com.welmevio.spec.event;

/**
 * marks a gpi event situation.
 */
public interface GPIEvent extends DeviceEvent {
	final public static String LINE = "LINE";
	final public static String LOW_TO_HIGH = "LOW_TO_HIGH";
	final public static String PULSE = "PULSE";

	public int getLine();
	
	public boolean isLowToHigh();

	public void setLowToHigh(boolean lowToHigh);
	
	public int getPulseDuration();
	
	public void setLine(int line);
}

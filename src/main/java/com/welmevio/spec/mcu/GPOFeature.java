package com.welmevio.spec.mcu;

/**
 * Configuration parameters:
 * 
 * <ul>
 * <li>PARAM_LINE: name of the GPIO line that we need to configure</li>
 * <li>PARAM_VALUE: value to set in the GPIO</li>
 * </ul>
 *
 */
public interface GPOFeature extends GPIOFeature {
	/**
	 * Same string as GPIFeature.PARAM_LINE; a map cannot tell them apart.
	 */
	public static final String PARAM_LINE = "PARAM_LINE";
	public static final String PARAM_VALUE = "PARAM_VALUE";
}

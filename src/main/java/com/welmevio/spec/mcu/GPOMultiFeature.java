package com.welmevio.spec.mcu;

/**
 * OP parameters:
 * 
 * <ul>
 * <li><code>PARAM_LINES</code>: array of lines where the following configuration operation will be executed. This
 * array is emptied after this operation but the following operations will use the new array</li>
 * </ul>
 * 
 * 
 */
public interface GPOMultiFeature extends GPIOFeature {
	/**
	 * Map key for the array of lines the next operation acts on.
	 */
	public static final String PARAM_LINES = "PARAM_LINES";
}

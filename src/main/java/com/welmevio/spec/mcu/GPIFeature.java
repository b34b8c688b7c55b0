package com.welmevio.spec.mcu;

/**
 * Configuration parameters:
 * 
 * <ul>
 * <li>PARAM_LINE: the GPI line to use</li>
 * </ul>
 * 
 */
public interface GPIFeature extends GPIOFeature {
    /**
     * Holds the same text as GPOFeature.PARAM_LINE, so the keys are indistinguishable.
     */
    public static final String PARAM_LINE = "PARAM_LINE";
}

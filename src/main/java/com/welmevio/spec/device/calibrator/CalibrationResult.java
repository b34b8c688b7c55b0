package com.welmevio.spec.device.calibrator;

import java.util.HashMap;

/**
 * Map returned after Calibration is executed.
 * Different results could be returned by different calibrators.
 */
public class CalibrationResult extends HashMap {
    /**
     * Fixed UID keeps serialized forms readable across builds; CalibrationContext uses the same
     * value.
     */
    private static final long serialVersionUID = 46338039619277210L;
}

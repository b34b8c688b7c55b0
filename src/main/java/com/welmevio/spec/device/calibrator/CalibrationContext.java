package com.welmevio.spec.device.calibrator;

import java.util.HashMap;

/**
 * Calibration parameter map.
 * Some implementations can add specific attributes.
 */
public class CalibrationContext extends HashMap {
    /**
     * Fixed UID keeps serialized forms readable across builds; CalibrationResult uses the same
     * value.
     */
    private static final long serialVersionUID = 46338039619277210L;
}

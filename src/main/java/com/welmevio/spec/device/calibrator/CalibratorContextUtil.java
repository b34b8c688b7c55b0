package com.welmevio.spec.device.calibrator;

import com.welmevio.spec.device.Device;

/**
 * Esta clase definan una estructura donde
 * una instancia un contexto para una instancia individual.
 */
public class CalibratorContextUtil {

    private CalibratorContextUtil() {
    }

    /**
     * Like setAttribute and resetAttribute, this throws RuntimeException unless this thread is
     * inside start for the same device.
     */
    public static Object getAttribute(Device d, String attname) {
        return CalibratorContext.getCurrentItem(d).getAttribute(attname);
    }

    public static void setAttribute(Device d, String attname, Object value) {
        CalibratorContext.getCurrentItem(d).setAttribute(attname, value);
    }

    public static void resetAttribute(Device d, String attname) {
        CalibratorContext.getCurrentItem(d).resetAttribute(attname);
    }

    /**
     * Returns true if thread has a calib context for the given device
     */
    public static boolean hasContext(Device d) {
        return CalibratorContext.hasContext(d);
    }
}

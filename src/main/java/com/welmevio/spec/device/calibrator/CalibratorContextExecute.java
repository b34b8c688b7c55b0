/*
 * Runs a subclass's run() inside a per-thread, per-device calibration context. start() pushes a
 * fresh CalibratorContextItem for the device, calls run with the given parameter, and pops the
 * item again, so attributes set through CalibratorContextUtil during run belong to that call on
 * that thread. Nested start() calls for the same device stack their items, and the innermost one
 * is current.
 */
package com.welmevio.spec.device.calibrator;

import com.welmevio.spec.device.Device;

import net.ihg.util.log.ClassLog;
import net.ihg.util.log.ClassLogFactory;

public abstract class CalibratorContextExecute {

    /**
     * Error en singleton Initializer
     */
    public static final String INIT_ERROR = "INIT_ERROR";

    // singletone implementacion
    private static boolean inited = false;

    private static ClassLog log = ClassLogFactory.getLog("[ADVANNET]");

    private Device d;

    public CalibratorContextExecute(Device d) {
        this.d = d;
        if (!init())
            throw new java.lang.RuntimeException(INIT_ERROR);
    }

    private static synchronized boolean init() {
        if (!inited) {
            inited = true;
            return true;
        } else {
            return inited;
        }
    }

    public Object start() {
        return start(null);
    }

    public Object start(Object param) {
        if (!inited) {
            log.warn("Trying to run Calibration on a non intialized context");
            return null;
        }

        try {
            CalibratorContext.pushContextItem(d, new CalibratorContextItem());
            return run(param);
        } catch (java.lang.RuntimeException rex) {
            rex.printStackTrace();
            throw rex;
        } finally {
            // The pop is in finally so the device's stack stays balanced when run throws.
            CalibratorContext.popContextItem(d);
        }
    }

    protected abstract Object run(Object param);
}

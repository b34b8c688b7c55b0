/*
 * Holds the attributes of one calibration context level. CalibratorContext keeps these items on a
 * per-device stack, and CalibratorContextUtil reads and writes the top one.
 */
package com.welmevio.spec.device.calibrator;

import java.util.HashMap;
import java.util.Map;

class CalibratorContextItem implements Cloneable {
    /**
     * Created lazily by setAttribute, so getAttribute on an item never written returns null and
     * resetAttribute does nothing.
     */
    private Map attributes;

    void onPop() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new Error("This should never happen!");
        }
    }

    synchronized Object getAttribute(String attname) {
        if (attributes == null) {
            return null;
        } else {
            return attributes.get(attname);
        }
    }

    synchronized void setAttribute(String attname, Object value) {
        if (attributes == null) {
            attributes = new HashMap();
        }
        attributes.put(attname, value);
    }

    synchronized void resetAttribute(String attname) {
        if (attributes == null) {
            return;
        }
        attributes.remove(attname);
    }
}

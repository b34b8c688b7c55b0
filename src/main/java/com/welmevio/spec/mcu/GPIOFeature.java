/*
 * Marker type extended by the GPI, GPO, multi-line GPO and sensor features.
 */
package com.welmevio.spec.mcu;

public interface GPIOFeature extends MCUFeature {
}

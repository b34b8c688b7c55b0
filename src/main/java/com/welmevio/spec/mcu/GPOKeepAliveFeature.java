/*
 * Marker MCUFeature subtype with no members; it does not extend GPIOFeature.
 */
package com.welmevio.spec.mcu;

public interface GPOKeepAliveFeature extends MCUFeature {
}

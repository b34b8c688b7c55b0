/*
 * The two edge directions in which an input line can change.
 */
package com.welmevio.spec.event;

public enum GPIEventType {
    LOW_TO_HIGH,
    HIGH_TO_LOW
}

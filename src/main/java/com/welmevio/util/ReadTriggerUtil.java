/*
 * Declares a final utility class that has no fields or methods.
 */
package com.welmevio.util;

public final class ReadTriggerUtil {
}

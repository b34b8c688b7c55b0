/*
 * A checked exception type with no members of its own.
 */
package com.welmevio.spec.device;

/**
 * It has only the default no-argument constructor, so it carries no message and no cause.
 */
public class TriggerException extends Exception {
}

/*
 * A checked exception type with no members of its own.
 */
package com.welmevio.spec.conf;

/**
 * It has only the default no-argument constructor, so it carries no message and no cause.
 */
public class ConfigurationException extends Exception {
}

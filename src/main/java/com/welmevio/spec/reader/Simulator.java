/*
 * Declares a simulator interface with no members, usable only as a type.
 */
package com.welmevio.spec.reader;

public interface Simulator {

}

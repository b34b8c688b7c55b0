/*
 * An NXP op whose map form carries only the class alias, and whose fromXMap reads nothing.
 */
package com.welmevio.spec.reader.op;

import java.util.Map;

import net.ihg.serializable.InvalidFormatException;

public class NXP_EASAlarm extends NXP_Op {

	public void fromXMap(Map m) throws InvalidFormatException {
	}
}

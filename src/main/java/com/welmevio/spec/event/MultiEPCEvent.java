/*
 * Event exposing several EPCs, one byte array each.
 */
package com.welmevio.spec.event;

public interface MultiEPCEvent {
	public byte[][] getEPCBytes();
}

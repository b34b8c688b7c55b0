/*
 * Event exposing a single EPC as raw bytes.
 */
package com.welmevio.spec.event;

public interface EPCEvent {
	public byte[] getEPCBytes();
}

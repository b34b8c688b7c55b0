/*
 * Declares a store of direction results keyed by EPC bytes plus a source value of enum type T.
 * Each register holds the direction type, the last occurrence and the maximum threshold.
 */
package com.welmevio.spec.track;

import com.welmevio.spec.model.TagEPC;

public interface TagDirectionTrackerHistory<T extends Enum<T>> {

	public static interface Register {

		public TagEPC getEPC();

		public TagDirectionTracker.TagDirectionTrackerEvent.Type getType();

		public long getLastOcurrence();

		public float getMaxThreshold();
	}

	public Register getForEPC(byte[] epc, T src);

	public void addData(byte[] epc, T src, long occurrence, float threshold);

	public void clear();
}

/*
 * Declares one tracked tag. Touch records a read cycle, and track returns the tag's lifecycle
 * state for a cycle under a hysteresis config. The current and previous read events both stay
 * readable.
 */
package com.welmevio.spec.track;

import com.welmevio.spec.model.ReadEvent;

public interface TrackedTag {
	
	public static enum State {
		FIRST_READ,
		HI_TAG,
		IN_SCOPE,
		BYE_TAG,
		OUT_OF_SCOPE
	}
	
	public static enum InScopeState {
		NONE,
		MOVED,		
		ANTENNA_CHANGED
	}
	
	public void touch(long cycle);
	
	public TrackedTag.State track(long cycle, TrackedTagConfig config);
	
	public TrackedTag.InScopeState getInScopeState();
	
	public ReadEvent getItem();

	public ReadEvent getOldItem();

	public long lastSeenCycle();
	
}

/*
 * Declares the in and out hysteresis counts used when tracking tags.
 */
package com.welmevio.spec.track;

public interface TrackedTagConfig {

	public int getOutHysteresis();
	
	public int getInHysteresis();

}

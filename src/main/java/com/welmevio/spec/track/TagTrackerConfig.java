/*
 * Declares a keyed parameter lookup in which calibration is the only key defined.
 */
package com.welmevio.spec.track;

public interface TagTrackerConfig {

	public static enum KEY {

		CALIBRATION
	}

	public Object getParameter(KEY key);
}

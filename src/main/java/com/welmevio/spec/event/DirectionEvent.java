/*
 * Device event reporting a tag direction result, together with the EPCs involved and a context
 * map.
 */
package com.welmevio.spec.event;

import com.welmevio.spec.track.TagDirectionTracker;

import java.util.Collection;
import java.util.Map;

public interface DirectionEvent extends DeviceEvent {
	// XMLmap mapping
	public static final String DIRECTION_TYPE = "DIRECTION_TYPE";
	public static final String DIRECTION_EPCS = "DIRECTION_EPCS";
	public static final String SAMPLES = "SAMPLES";
	public static final String VALUE = "VALUE";

	/**
	 * The direction type reuses the tracker's own event type enum.
	 */
	TagDirectionTracker.TagDirectionTrackerEvent.Type getDirectionType();

	void setDirectionType(TagDirectionTracker.TagDirectionTrackerEvent.Type type);

	Collection<String> getEpcs();

	void setEpcs(Collection<String> epcs);

	Map<String, Object> getCtx();

}

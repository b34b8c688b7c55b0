/*
 * Alarm event carrying the current set of disabled tags.
 */
package com.welmevio.spec.event;

import java.util.Set;

public interface DisabledTagsChangedEvent extends AlarmEvent {
	final public static String DISABLED_TAGS = "DISABLED_TAGS";

	public Set<DisabledTag> getDisabledTags();

}

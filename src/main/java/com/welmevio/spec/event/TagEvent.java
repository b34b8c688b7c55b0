package com.welmevio.spec.event;

import com.welmevio.spec.model.TagData;

public interface TagEvent extends DeviceEvent,EPCEvent {
	/**
	 * Key for the previous EPC; TagWriteEvent adds NEW_EPC for the written one.
	 */
	final public static String OLD_EPC = "OLD_EPC";

	/**
	 * @return the tag data of the event.
	 */
	public TagData getTag();

	public void setTag(TagData data);

}

/*
 * Device message of type TagData that holds its own list of tag records. Callers add or replace
 * tags and read them through a read-only view. toXMap writes the list under a tags wrapper with
 * tag entries, and fromXMap rebuilds it.
 */
package com.welmevio.spec.message;

import com.welmevio.spec.model.TagData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.xmap.XMLMarshallable;
import net.ihg.util.xmap.XMLMarshallableUtil;

/**
 * A message that carries the information of a number of tags
 */
public class TagDataMessage extends DeviceMessageSupport {

	public static final String TYPE = "TagData";

	private List<TagData> tags = new ArrayList<TagData>();

	public TagDataMessage() {
		super(TYPE);
	}

	/**
	 * Sets the tags
	 * 
	 * @param tags
	 */
	public void setTags(List<TagData> tags) {
		// A null list keeps the current tags; otherwise the elements are copied, so later changes
		// to the caller's list do not reach this message.
		if (tags != null) {
			this.tags.clear();
			for (TagData td : tags) {
				this.tags.add(td);
			}
		}
	}

	public void addTag(TagData tag) {
		this.tags.add(tag);
	}

	public List<TagData> getTags() {
		// The view is read-only but live, so tags added later show through it.
		return Collections.unmodifiableList(this.tags);
	}

	/**
	 * @see net.ihg.util.xmap.XMLMarshallable#toXMap()
	 */
	@SuppressWarnings("rawtypes")
	public Map toXMap() {
		Map m = super.toXMap();
		XMLMarshallableUtil.setMapOfMarshallables(m, "tags", "tag", tags);
		return m;
	}

	/**
	 * @see net.ihg.util.xmap.XMLMarshallable#fromXMap(java.util.Map)
	 */
	@SuppressWarnings("rawtypes")
	public void fromXMap(Map m) throws InvalidFormatException {
		super.fromXMap(m);
		assertMessageType(getType());
		Collection<? extends XMLMarshallable> col = (Collection<? extends XMLMarshallable>) XMLMarshallableUtil
				.getMapOfMarshallables(m, "tags", "tag");
		tags.clear();
		for (XMLMarshallable td : col) {
			// Each entry must be a TagData, or the cast throws ClassCastException.
			tags.add((TagData) td);
		}
	}
}

/*
 * Test implementation of LocatedTagData and its setter, holding a tag, device id, location and
 * antenna in public fields. setTagData stores the tag as given, or the copy from getCopy when
 * cloneFlag is set, and clear resets tag, location and antenna but leaves the device id.
 */
package com.welmevio.model.impl;

import com.welmevio.spec.model.Antenna;
import com.welmevio.spec.model.LocatedTagData;
import com.welmevio.spec.model.LocatedTagDataSetter;
import com.welmevio.spec.model.Location;
import com.welmevio.spec.model.TagData;

import java.util.LinkedHashMap;
import java.util.Map;

/** A caller's LocatedTagData. */
public class TLocated implements LocatedTagData, LocatedTagDataSetter {
	public TagData tag;
	public String deviceId;
	public Location loc;
	public Antenna antenna;

	public void setTagData(TagData tag, String deviceId, boolean cloneFlag) {
		this.tag = cloneFlag ? tag.getCopy() : tag;
		this.deviceId = deviceId;
	}

	public void setLocation(Location loc) {
		this.loc = loc;
	}

	public void setAntenna(Antenna antenna) {
		this.antenna = antenna;
	}

	public void clear() {
		tag = null;
		loc = null;
		antenna = null;
	}

	public String getEPC() {
		// Throws NullPointerException when no tag is set, for example after clear.
		return tag.getEPC();
	}

	public Location getLocation() {
		return loc;
	}

	public Antenna getAntenna() {
		return antenna;
	}

	public Map toXMap() {
		return new LinkedHashMap();
	}

	public void fromXMap(Map m) {
	}

	public void activate() {
	}

	public LocatedTagData getPoolObject() {
		return this;
	}
}

package com.welmevio.spec.model;

/**
 * WelmevioObjectFactory casts every LocatedTagData it builds to this interface.
 */
public interface LocatedTagDataSetter
{
	void setTagData(TagData tag, String deviceId, boolean cloneFlag);
	void setLocation(Location loc);
	void setAntenna(Antenna antenna);
        void clear();
}

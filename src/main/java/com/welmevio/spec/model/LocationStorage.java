/*
 * Maps each tag to a basic Location and to an extended LocationDataContainer, with a clear
 * operation.
 */
package com.welmevio.spec.model;

public interface LocationStorage {

	public void addLocation(TagDataX tag, Location location);
	
	public Location getLocation(TagDataX tag);

	public void addExtendedLocation(TagDataX tag, LocationDataContainer locationData);
	
	public LocationDataContainer getExtendedLocation(TagDataX tag);

	public void clear();

}

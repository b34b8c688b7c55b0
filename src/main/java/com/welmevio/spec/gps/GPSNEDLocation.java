/*
 * Holds a position as north, east and down values with an int flags value, on top of the satellite
 * count, time and type kept by GPSLocation. Instances come from createLocation, or from the
 * private no-argument constructor followed by fromXMap. fromXMap reads back the north, east, down
 * and flags keys that toXMap appends to the parent's map, so both lists of keys must match.
 */
package com.welmevio.spec.gps;

import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.xmap.XMLMarshallableUtil;

public class GPSNEDLocation extends GPSLocation {

	private int flags;

	private double north;
	private double east;
	private double down;

	/**
	 * Used when a location is rebuilt from its XMap; fromXMap then sets every field.
	 */
	private GPSNEDLocation() {
		// fromXMap must run before toXMap, because the parent's toXMap reads the week number from
		// the time that is left null here.
		super(null, 0, null);
	}

	private GPSNEDLocation(LocType type, int noSatelites, GPSTime time,
			double north, double east, double down, int flags) {
		super(type, noSatelites, time);
		this.north = north;
		this.east = east;
		this.down = down;
		this.flags = flags;
	}

	public static GPSNEDLocation createLocation(LocType type,
			int noSatelites, GPSTime time, double north, double east,
			double down, int flags) {
		return new GPSNEDLocation(type, noSatelites, time, north,
				east, down, flags);
	}

	public int getFlags() {
		return flags;
	}

	public double getNorth() {
		return north;
	}

	public double getEast() {
		return east;
	}

	public double getDown() {
		return down;
	}

	public String toString() {
		return "GPSNEDLocation[north " + getNorth() + ",east " + getEast()
				+ ",down " + getDown() + " flags " + getFlags() + "]";
	}

	public Map toXMap() {
		Map m = super.toXMap();
		XMLMarshallableUtil.setInt(m, "flags", getFlags());
		XMLMarshallableUtil.setDouble(m, "north", getNorth());
		XMLMarshallableUtil.setDouble(m, "east", getEast());
		XMLMarshallableUtil.setDouble(m, "down", getDown());
		return m;
	}

	public void fromXMap(Map m) throws InvalidFormatException {

		super.fromXMap(m);
		flags = XMLMarshallableUtil.getInt(m, "flags");
		north = XMLMarshallableUtil.getDouble(m, "north");
		east = XMLMarshallableUtil.getDouble(m, "east");
		down = XMLMarshallableUtil.getDouble(m, "down");

	}
}

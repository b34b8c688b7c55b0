/*
 * Holds a position as x, y and z coordinates with an int flags value, on top of the satellite
 * count, time and type kept by GPSLocation. Instances come from createLocation, or from the
 * private no-argument constructor followed by fromXMap. toXMap adds four keys after the parent's
 * entries and fromXMap reads the same four back, so the two must stay in step.
 */
package com.welmevio.spec.gps;

import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.xmap.XMLMarshallableUtil;

public class GPSECEFLocation extends GPSLocation {

	private int flags;

	private double x;
	private double y;
	private double z;

	/**
	 * Used when a location is rebuilt from its XMap; fromXMap then sets every field.
	 */
	private GPSECEFLocation() {
		// fromXMap must run before toXMap, because the parent's toXMap reads the week number from
		// the time that is left null here.
		super(null, 0, null);
	}

	private GPSECEFLocation(LocType type, int noSatelites, GPSTime time,
			double x, double y, double z, int flags) {
		super(type, noSatelites, time);
		this.x = x;
		this.y = y;
		this.z = z;
		this.flags = flags;
	}

	public static GPSECEFLocation createLocation(LocType type,
			int noSatelites, GPSTime time, double x, double y, double z,
			int flags) {
		return new GPSECEFLocation(type, noSatelites, time, x,
				y, z, flags);
	}

	public int getFlags() {
		return flags;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public String toString() {
		return "GPSECEFLocation[x " + getX() + ",y " + getY() + ",z " + getZ()
				+ " flags " + getFlags() + "]";
	}

	public Map toXMap() {
		Map m = super.toXMap();
		XMLMarshallableUtil.setInt(m, "flags", getFlags());
		XMLMarshallableUtil.setDouble(m, "x", getX());
		XMLMarshallableUtil.setDouble(m, "y", getY());
		XMLMarshallableUtil.setDouble(m, "z", getZ());
		return m;
	}

	public void fromXMap(Map m) throws InvalidFormatException {

		super.fromXMap(m);
		flags = XMLMarshallableUtil.getInt(m, "flags");
		x = XMLMarshallableUtil.getDouble(m, "x");
		y = XMLMarshallableUtil.getDouble(m, "y");
		z = XMLMarshallableUtil.getDouble(m, "z");

	}
}

/*
 * Holds a position as latitude, longitude and height with an int flags value, on top of the
 * satellite count, time and type kept by GPSLocation. Instances come from createLocation, or from
 * the private no-argument constructor followed by fromXMap. fromXMap reads back the lat, lon,
 * height and flags keys that toXMap adds to the parent's map.
 */
package com.welmevio.spec.gps;

import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.xmap.XMLMarshallableUtil;

public class GPSLLHLocation extends GPSLocation {

	private int flags;

	private double lat;
	private double lon;
	private double height;

	/**
	 * Used when a location is rebuilt from its XMap; fromXMap then sets every field.
	 */
	private GPSLLHLocation() {
		// fromXMap must run before toXMap, because the parent's toXMap reads the week number from
		// the time that is left null here.
		super(null, 0, null);
	}

	private GPSLLHLocation(LocType type, int noSatelites, GPSTime time,
			double lat, double lon, double height, int flags) {
		super(type, noSatelites, time);
		this.lat = lat;
		this.lon = lon;
		this.height = height;
		this.flags = flags;
	}

	public static GPSLLHLocation createLocation(LocType type,
			int noSatelites, GPSTime time, double lat, double lon,
			double height, int flags) {
		return new GPSLLHLocation(type, noSatelites, time, lat,
				lon, height, flags);
	}

	public int getFlags() {
		return flags;
	}

	public double getLon() {
		return lon;
	}

	public double getLat() {
		return lat;
	}

	public double getHeight() {
		return height;
	}

	public String toString() {
		// The labels long and heigh appear only in this text; the keys used for marshalling are
		// lon and height.
		return "GPSLLHLocation[lat " + getLat() + ",long " + getLon()
				+ ",heigh " + getHeight() + " flags " + getFlags() + "]";
	}

	public Map toXMap() {
		Map m = super.toXMap();
		XMLMarshallableUtil.setInt(m, "flags", getFlags());
		XMLMarshallableUtil.setDouble(m, "lat", getLat());
		XMLMarshallableUtil.setDouble(m, "lon", getLon());
		XMLMarshallableUtil.setDouble(m, "height", getHeight());
		return m;
	}

	public void fromXMap(Map m) throws InvalidFormatException {

		super.fromXMap(m);
		flags = XMLMarshallableUtil.getInt(m, "flags");
		lat = XMLMarshallableUtil.getDouble(m, "lat");
		lon = XMLMarshallableUtil.getDouble(m, "lon");
		height = XMLMarshallableUtil.getDouble(m, "height");

	}
}

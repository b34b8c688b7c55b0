/*
 * Base for GPS fixes of several coordinate kinds. It keeps the satellite count, GPS time and
 * LocType, plus any number of further GPSLocation objects filed under string ids. toXMap writes
 * these into an insertion-ordered map that subclasses then extend, nesting each child location
 * under loc_ plus its id. fromXMap reverses this by rebuilding the time from wn and tow and
 * reloading every loc_ entry.
 */
package com.welmevio.spec.gps;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.StringUtil;
import net.ihg.util.xmap.XMLMarshallable;
import net.ihg.util.xmap.XMLMarshallableUtil;

public abstract class GPSLocation implements XMLMarshallable {

public enum LocType {
	DEV_SPS_AL,
	DEV_BSRS_AL,
	DEV_BASE_RL,
	BASE_FIXED_AL

};

	private int noSatelites;
	private GPSTime time;
	private LocType type;

	/**
	 * Child locations by id. They are marshalled recursively, so each child brings its own
	 * children along.
	 */
	private Map<String,GPSLocation> locations=new HashMap<String,GPSLocation>();

	protected GPSLocation(LocType type, int noSatelites, GPSTime time) {
		this.noSatelites = noSatelites;
		this.time = time;
		this.type = type;
	}

	public LocType getType() {
		return type;
	}

	public int getNoSatelites() {
		return noSatelites;
	}

	public GPSTime getTime() {
		return time;
	}

	public void addHiddenAttribute(String att) {
	}

	public void addHiddenAttributes(Collection<String> atts) {
	}

	public GPSLocation getLocationById(String id){
		return locations.get(id);

	}

	public void setLocation(String id,GPSLocation loc){
		locations.put(id,loc);
	}

	@Override
	public Map toXMap() {

		Map m=new LinkedHashMap();

		XMLMarshallableUtil.setInt(m, "noSat", getNoSatelites());
		// Throws NullPointerException when time is null, as it is on an instance built by a
		// subclass's no-argument constructor before fromXMap has run.
		XMLMarshallableUtil.setInt(m, "wn", getTime().getWeekNumber());
		XMLMarshallableUtil.setLong(m, "tow", getTime().getTimeOfWeek());
		XMLMarshallableUtil.setEnum(m, "type", getType());

		for (String s:locations.keySet()){
			XMLMarshallableUtil.setObject(m, "loc_"+s, locations.get(s));
		}

		return m;
	}

	public void fromXMap(Map m) throws InvalidFormatException {

		noSatelites=XMLMarshallableUtil.getInt(m, "noSat");
		int wn=XMLMarshallableUtil.getInt(m,"wn");
		long tow=XMLMarshallableUtil.getLong(m,"tow");
		time=new GPSTime(wn, tow);
		type=(LocType) XMLMarshallableUtil.getEnum(m,"type",LocType.class);

		// Entries are added to the existing map without clearing it first, so ids that are already
		// present but absent from m are kept.
		for (Object s:m.keySet()){
			if (s instanceof String){
				String l=(String)s;
				if (l.startsWith("loc_")){
					GPSLocation loc=(GPSLocation) XMLMarshallableUtil.getObject(m,l);
					locations.put(StringUtil.getLastPart(l, "_"),loc);
				}
			}
		}

	}
}

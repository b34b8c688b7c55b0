/*
 * Holds a point with three long coordinates and a text id, and converts it to and from
 * configuration, XMaps and a semicolon-separated byte form. Configuration in onInit and fromXMap
 * both accept either one "loc" entry of id,x,y,z or separate x, y, z and locID entries. toXMap
 * writes one form or the other depending on a global flag read at class load.
 */
package com.welmevio.spec.model;

import com.welmevio.serializable.ByteArrayMarshallable;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.StringTokenizer;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.ClassFactoryManager;
import net.ihg.util.ClassFactoryUtil;
import net.ihg.util.ConfigurationHelper;
import net.ihg.util.InitializableBase;
import net.ihg.util.xmap.XMLMarshallable;
import net.ihg.util.xmap.XMLMarshallableUtil;

public class Location extends InitializableBase implements XMLMarshallable, ByteArrayMarshallable {
	
    /**
     * Read once when the class loads. When true, toXMap writes separate x, y, z and locID entries;
     * otherwise it writes the combined loc string.
     */
    private final static boolean USE_ADVANNET_2_0_FORMAT = ConfigurationHelper.getGlobal().getBoolean("com.welmevio.model.antena.UseAdvannet_2_0_Format", false);
	public static final String LOCID_UNDEFINED = "Undefined";
	private static final String SEPARATOR = ";";

	static {
		// look up the location definition when the class is loaded
		ClassFactoryManager.getGlobal().getInstance("LOCATION_DEFINITION");
	}
	private long x, y, z;
	private String locId = "";

	public Location() {
		this(0, 0, 0, LOCID_UNDEFINED);
	}

	public Location(long x, long y, long z) {
		this(x, y, z, LOCID_UNDEFINED);
	}

	public Location(long x, long y, long z, String locId) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.locId = locId;
	}

	/**
	 * Copies only the coordinates of l and takes the given id. l must not be null.
	 */
	public Location(Location l, String locId) {
		this.x = l.getX();
		this.y = l.getY();
		this.z = l.getZ();
		this.locId = locId;
	}

	@Override
	public void onInit() {
		super.onInit();
		ConfigurationHelper ch = getConfigurationHelper();
		// A loc value such as "A1,10,20,30" gives locId A1 and coordinates 10, 20, 30, each parsed
		// as an int and widened to long. Fewer than four comma parts throws
		// ArrayIndexOutOfBoundsException.
		if (ch.existsKey("loc")) {
			String tmp = ch.getString("loc");
			String[] ss = tmp.split(",");
			locId = ss[0];
			x = Integer.parseInt(ss[1]);
			y = Integer.parseInt(ss[2]);
			z = Integer.parseInt(ss[3]);
		} else {
			// Missing coordinates default to 0.
			x = ch.getLong("x", 0);
			y = ch.getLong("y", 0);
			z = ch.getLong("z", 0);
			locId = ch.getString("locID");
		}
	}

	public void fromXMap(Map m) throws InvalidFormatException {
		// Uses the same two layouts as onInit, so maps written by toXMap read back whichever way
		// the format flag was set.
		if (m.containsKey("loc")) {
			String tmp = XMLMarshallableUtil.getString(m, "loc");
			String[] ss = tmp.split(",");
			locId = ss[0];
			x = Integer.parseInt(ss[1]);
			y = Integer.parseInt(ss[2]);
			z = Integer.parseInt(ss[3]);
		} else {
			x = XMLMarshallableUtil.getLong(m, "x");
			y = XMLMarshallableUtil.getLong(m, "y");
			z = XMLMarshallableUtil.getLong(m, "z");
			locId = XMLMarshallableUtil.getString(m, "locID");
		}
	}

	public Map toXMap() {
		Map m = new LinkedHashMap();
		// The class entry records this object's class under its alias.
		XMLMarshallableUtil.setString(m, "class", ClassFactoryUtil.getJavaClassnameAlias(this.getClass().getName()));
		if (USE_ADVANNET_2_0_FORMAT){
			XMLMarshallableUtil.setLong(m, "x", x);
			XMLMarshallableUtil.setLong(m, "y", y);
			XMLMarshallableUtil.setLong(m, "z", z);
			XMLMarshallableUtil.setString(m, "locID", locId);
		}else{
			// Combined form: id A1 at 10,20,30 becomes "A1,10,20,30".
			XMLMarshallableUtil.setString(m, "loc", locId + "," + x + "," + y + "," + z);
		}
		return m;
	}

	public long getX() {
		return x;
	}

	public long getY() {
		return y;
	}

	public long getZ() {
		return z;
	}

	public String getLocID() {
		return locId;
	}

	/**
	 * Equality compares coordinates only; two locations with different ids but the same x, y, z
	 * are equal, and so is their hash code.
	 */
	public boolean equals(Object o) {
		if (o instanceof Location) {
			Location l = (Location) o;
			return l.x == x && l.y == y && l.z == z;
		}
		return false;
	}

	public int hashCode() {
		return Objects.hash(x, y, z);
	}

	/**
	 * Has no effect, so toXMap output never depends on hidden attributes.
	 */
	public void addHiddenAttribute(String att) {

	}

	public void addHiddenAttributes(Collection<String> atts) {

	}

	public String toString() {
		// Gives, for example, "loc[A1]:10,20,30". A null id drops the brackets, giving
		// "loc:10,20,30".
		return "loc" + (locId != null ? "[" + locId + "]" : "") + ":" + x + "," + y + "," + z;
	}

	/**
	 * Writes x;y;z;id, such as "10;20;30;A1", in the platform default charset. A null id writes an
	 * empty last field.
	 */
	public byte[] toByteArray() {
		StringBuffer sb = new StringBuffer();
		sb.append(x);
		sb.append(SEPARATOR);
		sb.append(y);
		sb.append(SEPARATOR);
		sb.append(z);
		sb.append(SEPARATOR);
		sb.append((locId != null)?locId:"");
		
		return sb.toString().getBytes();
	}

	/**
	 * Reads the layout written by toByteArray. StringTokenizer skips empty tokens, so "10;20;30;"
	 * yields no fourth token and locId becomes empty. Fewer than three tokens throws
	 * NoSuchElementException.
	 */
	public void fromByteArray(byte[] content, int offset, int length) throws InvalidFormatException {
		String tmp = new String(content, offset, length);
		StringTokenizer st = new StringTokenizer(tmp, SEPARATOR);
		x = Integer.parseInt((String)st.nextElement());
		y = Integer.parseInt((String)st.nextElement());
		z = Integer.parseInt((String)st.nextElement());
		locId = st.hasMoreElements() ? (String)st.nextElement() : "";

	}

	public void fromByteArray(byte[] content) throws InvalidFormatException {
		fromByteArray(content, 0, content.length);
	}

	/**
	 * Round-trip demo: 12,13,14 with id loc_iddd becomes "12;13;14;loc_iddd" and prints
	 * "loc[loc_iddd]:12,13,14".
	 */
	public static void main(String[] args) {
		try {			
			Location c = new Location();
			c.x = 12;
			c.y = 13;
			c.z = 14;
			c.locId = "loc_iddd";			
			byte[] bb = c.toByteArray();
			
			Location c2 = new Location();
			c2.fromByteArray(bb);
			
			System.out.println(c2);
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}

/* Stand-in for com.welmevio.serializable.ByteArrayMarshallableUtil (outside framework, not available): called members only.
 * Typed reads of container entries. "required" means the entry must be present (InvalidFormatException otherwise);
 * an absent or null entry gives the default. */
package com.welmevio.serializable;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.xmap.XMLMarshallableUtil;
import net.ihg.util.xmap.XMapManager;
import net.ihg.util.xmap.XMapParseException;

public class ByteArrayMarshallableUtil {
	public static Date getDate(ByteArrayContainer c, String key, boolean required, Date def) {
		Object v = get(c, key, required);
		if (v == null) {
			return def;
		}
		if (!(v instanceof Date)) {
			throw new InvalidFormatException("NOT_A_DATE[" + key + "]");
		}
		return (Date) v;
	}

	/** Rebuilds the object of an object entry (null when absent or null). */
	public static Object getObject(ByteArrayContainer c, String key) {
		Object v = get(c, key, false);
		if (v == null) {
			return null;
		}
		if (!(v instanceof ByteArrayContainer.XMLText)) {
			throw new InvalidFormatException("NOT_AN_OBJECT[" + key + "]");
		}
		byte[] xml = ((ByteArrayContainer.XMLText) v).xml.getBytes(StandardCharsets.UTF_8);
		try {
			Map m = XMapManager.getDefaultParser().loadFromInputStream(new ByteArrayInputStream(xml), true);
			return XMLMarshallableUtil.getObjectFromMap(m);
		} catch (XMapParseException | IOException ex) {
			throw new InvalidFormatException("INVALID_OBJECT[" + key + "]", ex);
		}
	}

	public static String getString(ByteArrayContainer c, String key, boolean required, String def) {
		Object v = get(c, key, required);
		if (v == null) {
			return def;
		}
		if (!(v instanceof String)) {
			throw new InvalidFormatException("NOT_A_STRING[" + key + "]");
		}
		return (String) v;
	}

	private static Object get(ByteArrayContainer c, String key, boolean required) {
		if (required && !c.entries.containsKey(key)) {
			throw new InvalidFormatException("MISSING_ENTRY[" + key + "]");
		}
		return c.entries.get(key);
	}
}

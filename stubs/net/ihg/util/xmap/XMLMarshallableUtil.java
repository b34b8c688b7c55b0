/* Stand-in for net.ihg.util.xmap.XMLMarshallableUtil (outside framework, not available): typed get/set of
 * XMap entries. Values read from XML arrive as String and are parsed; a nested XMLMarshallable is stored as
 * its toXMap() with a "class" entry (class name or configured alias) and rebuilt from it. */
package net.ihg.util.xmap;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.ClassFactoryUtil;

public class XMLMarshallableUtil {

	private static String text(Map m, String key) {
		Object v = m == null ? null : m.get(key);
		if (v == null || v instanceof Map || v instanceof Collection)
			return null;
		return v.toString();
	}

	private static Object number(Map m, String key) {
		Object v = m == null ? null : m.get(key);
		if (v instanceof Number)
			return v;
		String s = text(m, key);
		if (s == null || s.trim().isEmpty())
			return null;
		try {
			return Double.valueOf(s.trim());
		} catch (NumberFormatException e) {
			throw new InvalidFormatException("Not a number in " + key + ": " + s);
		}
	}

	public static String getString(Map m, String key) {
		return text(m, key);
	}

	/** The text of key, or def; a required key that is absent fails. */
	public static String getStringParameter(Map m, String key, String def, boolean required) {
		String v = text(m, key);
		if (v == null && required)
			throw new InvalidFormatException("Missing parameter " + key);
		return v == null ? def : v;
	}

	public static void setString(Map m, String key, String value) {
		if (value != null)
			m.put(key, value);
	}

	public static int getInt(Map m, String key) {
		return getInt(m, key, 0);
	}

	public static int getInt(Map m, String key, int def) {
		Object v = m == null ? null : m.get(key);
		if (v instanceof Number)
			return ((Number) v).intValue();
		String s = text(m, key);
		if (s == null || s.trim().isEmpty())
			return def;
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			throw new InvalidFormatException("Not an int in " + key + ": " + s);
		}
	}

	public static void setInt(Map m, String key, int value) {
		m.put(key, value);
	}

	public static long getLong(Map m, String key) {
		Object v = m == null ? null : m.get(key);
		if (v instanceof Number)
			return ((Number) v).longValue();
		String s = text(m, key);
		if (s == null || s.trim().isEmpty())
			return 0;
		try {
			return Long.parseLong(s.trim());
		} catch (NumberFormatException e) {
			throw new InvalidFormatException("Not a long in " + key + ": " + s);
		}
	}

	public static void setLong(Map m, String key, long value) {
		m.put(key, value);
	}

	public static double getDouble(Map m, String key) {
		Object v = number(m, key);
		return v == null ? 0 : ((Number) v).doubleValue();
	}

	public static void setDouble(Map m, String key, double value) {
		m.put(key, value);
	}

	public static boolean getBoolean(Map m, String key) {
		return getBoolean(m, key, false);
	}

	public static boolean getBoolean(Map m, String key, boolean def) {
		Object v = m == null ? null : m.get(key);
		if (v instanceof Boolean)
			return (Boolean) v;
		String s = text(m, key);
		return s == null || s.trim().isEmpty() ? def : Boolean.parseBoolean(s.trim());
	}

	public static void setBoolean(Map m, String key, boolean value) {
		m.put(key, value);
	}

	/** The constant of the enum named by the entry, null when absent. */
	public static Object getEnum(Map m, String key, Class type) {
		Object v = m == null ? null : m.get(key);
		if (v != null && type.isInstance(v))
			return v;
		String s = text(m, key);
		if (s == null || s.trim().isEmpty())
			return null;
		try {
			return Enum.valueOf(type, s.trim());
		} catch (IllegalArgumentException e) {
			throw new InvalidFormatException("No " + type.getSimpleName() + " named " + s);
		}
	}

	public static void setEnum(Map m, String key, Enum value) {
		if (value != null)
			m.put(key, value.name());
	}

	/** The XMap of an object, with its "class" entry. */
	static Map toXMapWithClass(XMLMarshallable o) {
		Map m = o.toXMap();
		if (m == null)
			m = new LinkedHashMap();
		if (!m.containsKey("class"))
			m.put("class", ClassFactoryUtil.getJavaClassnameAlias(o));
		return m;
	}

	public static void setObject(Map m, String key, XMLMarshallable value) {
		if (value != null)
			m.put(key, toXMapWithClass(value));
	}

	public static Object getObject(Map m, String key) {
		Object v = m == null ? null : m.get(key);
		if (v instanceof Map)
			return getObjectFromMap((Map) v);
		return v instanceof XMLMarshallable ? v : null;
	}

	/** Rebuilds the object that an XMap describes through its "class" entry; null without one. */
	public static Object getObjectFromMap(Map m) {
		Object cls = m == null ? null : m.get("class");
		if (cls == null)
			return null;
		String name = ClassFactoryUtil.getJavaClassname(cls.toString().trim());
		try {
			Constructor c = Class.forName(name).getDeclaredConstructor();
			c.setAccessible(true);
			Object o = c.newInstance();
			if (o instanceof XMLMarshallable)
				((XMLMarshallable) o).fromXMap(m);
			return o;
		} catch (ReflectiveOperationException e) {
			throw new InvalidFormatException("Cannot build " + name + " from xmap", e);
		}
	}

	private static Object toItem(Object o) {
		return o instanceof XMLMarshallable ? toXMapWithClass((XMLMarshallable) o) : o;
	}

	private static Object fromItem(Object o) {
		if (o instanceof Map && ((Map) o).containsKey("class"))
			return getObjectFromMap((Map) o);
		return o;
	}

	/** Stores the items as repeated child elements. */
	public static void setList(Map m, String key, Collection items) {
		if (items == null)
			return;
		List l = new ArrayList();
		for (Object o : items)
			l.add(toItem(o));
		m.put(key, l);
	}

	/** The items of a repeated element (a single one counts), rebuilt; empty when absent. */
	public static List getList(Map m, String key) {
		Object v = m == null ? null : m.get(key);
		List ret = new ArrayList();
		if (v instanceof Collection) {
			for (Object o : (Collection) v)
				ret.add(fromItem(o));
		} else if (v != null && !"".equals(v)) {
			ret.add(fromItem(v));
		}
		return ret;
	}

	/** Stores the items as repeated itemKey children of the element listKey. */
	public static void setMapOfMarshallables(Map m, String listKey, String itemKey, Collection items) {
		if (items == null)
			return;
		Map inner = new LinkedHashMap();
		setList(inner, itemKey, items);
		m.put(listKey, inner);
	}

	public static Collection getMapOfMarshallables(Map m, String listKey, String itemKey) {
		Object inner = m == null ? null : m.get(listKey);
		if (!(inner instanceof Map))
			return inner == null ? null : new ArrayList();
		return getList((Map) inner, itemKey);
	}
}

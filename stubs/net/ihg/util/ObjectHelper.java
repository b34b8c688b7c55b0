/* Stand-in for net.ihg.util.ObjectHelper (outside framework, not available): lenient conversions of text
 * and map entries. */
package net.ihg.util;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Map;

public class ObjectHelper {

	/**
	 * Number or number text as a Double; def (a Number or null) when value is null or cannot be
	 * converted.
	 */
	public static Double figureOutDouble(Object value, Object def) {
		if (value instanceof Number)
			return Double.valueOf(((Number) value).doubleValue());
		if (value instanceof String) {
			try {
				return Double.valueOf(((String) value).trim());
			} catch (NumberFormatException e) {
				// not a number: the default below
			}
		}
		if (def instanceof Number)
			return Double.valueOf(((Number) def).doubleValue());
		return null;
	}

	/**
	 * Decimal text, or hex text with a "0x" prefix (up to 8 digits, so "0xFFFFFFFF" is -1). Null or
	 * blank text gives def; other text throws NumberFormatException.
	 */
	public static int figureOutInteger(String s, int def) {
		if (isVoid(s))
			return def;
		s = s.trim();
		if (s.startsWith("0x") || s.startsWith("0X")) {
			long l = Long.parseLong(s.substring(2), 16);
			if (l > 0xFFFFFFFFL)
				throw new NumberFormatException("Out of int range: " + s);
			return (int) l;
		}
		return Integer.parseInt(s);
	}

	/**
	 * value converted to clazz: the value itself when it already is one, text or numbers to
	 * Integer/Long/Short/Byte/Double/Float/BigDecimal/BigInteger, "true"/"false" to Boolean,
	 * anything to String. Null when it cannot be converted.
	 */
	public static Object figureOutObject(Class clazz, Object value) {
		if (clazz == null || value == null)
			return null;
		if (clazz.isPrimitive())
			clazz = wrapper(clazz);
		if (clazz.isInstance(value))
			return value;
		if (clazz == String.class)
			return value.toString();
		String s = value.toString().trim();
		try {
			if (clazz == Boolean.class) {
				if ("true".equalsIgnoreCase(s))
					return Boolean.TRUE;
				if ("false".equalsIgnoreCase(s))
					return Boolean.FALSE;
				return null;
			}
			if (value instanceof Number) {
				Number n = (Number) value;
				if (clazz == Integer.class) return Integer.valueOf(n.intValue());
				if (clazz == Long.class) return Long.valueOf(n.longValue());
				if (clazz == Short.class) return Short.valueOf(n.shortValue());
				if (clazz == Byte.class) return Byte.valueOf(n.byteValue());
				if (clazz == Double.class) return Double.valueOf(n.doubleValue());
				if (clazz == Float.class) return Float.valueOf(n.floatValue());
			}
			if (clazz == Integer.class) return Integer.valueOf(s);
			if (clazz == Long.class) return Long.valueOf(s);
			if (clazz == Short.class) return Short.valueOf(s);
			if (clazz == Byte.class) return Byte.valueOf(s);
			if (clazz == Double.class) return Double.valueOf(s);
			if (clazz == Float.class) return Float.valueOf(s);
			if (clazz == BigDecimal.class) return new BigDecimal(s);
			if (clazz == BigInteger.class) return new BigInteger(s);
		} catch (NumberFormatException e) {
			return null;
		}
		return null;
	}

	/** map.get(key) as an int (numbers, or text as figureOutInteger reads it); def when absent. */
	public static int getInt(String key, Map map, int def) {
		Object v = map != null ? map.get(key) : null;
		if (v == null)
			return def;
		if (v instanceof Number)
			return ((Number) v).intValue();
		return figureOutInteger(v.toString(), def);
	}

	/** map.get(key) as text; def when absent. */
	public static String getString(String key, Map map, String def) {
		Object v = map != null ? map.get(key) : null;
		return v != null ? v.toString() : def;
	}

	/** The value of the property (entry) named property of the map; null when absent. */
	public static Object invokeCall(Map m, String property) {
		return m != null ? m.get(property) : null;
	}

	public static boolean isNotVoid(String s) {
		return !isVoid(s);
	}

	/** True for null, empty or blank text. */
	public static boolean isVoid(String s) {
		return s == null || s.trim().length() == 0;
	}

	private static Class wrapper(Class c) {
		if (c == int.class) return Integer.class;
		if (c == long.class) return Long.class;
		if (c == short.class) return Short.class;
		if (c == byte.class) return Byte.class;
		if (c == double.class) return Double.class;
		if (c == float.class) return Float.class;
		if (c == boolean.class) return Boolean.class;
		if (c == char.class) return Character.class;
		return c;
	}
}

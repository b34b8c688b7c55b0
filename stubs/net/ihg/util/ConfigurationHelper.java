/* Stand-in for net.ihg.util.ConfigurationHelper (outside framework, not available): typed lookup in a
 * configuration map. The global one reads the classpath resource welmevio-config.xml, then the file named
 * by the system property com.welmevio.config on top (its entries win); for a global key a JVM system
 * property of the same name wins, and a value set through ConfigurationSetter wins over all. */
package net.ihg.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.ihg.util.xmap.XMapManager;

public class ConfigurationHelper {
	public static final String RESOURCE = "welmevio-config.xml";
	public static final String FILE_PROPERTY = "com.welmevio.config";

	private static ConfigurationHelper global;

	private final Map map;

	ConfigurationHelper(Map map) {
		this.map = map == null ? new LinkedHashMap() : map;
	}

	public static synchronized ConfigurationHelper getGlobal() {
		if (global == null) {
			Map root = new LinkedHashMap();
			try {
				InputStream in = ConfigurationHelper.class.getClassLoader().getResourceAsStream(RESOURCE);
				if (in != null) {
					try (in) {
						merge(root, XMapManager.getDefaultParser().loadFromInputStream(in, true));
					}
				}
				String file = System.getProperty(FILE_PROPERTY);
				if (file != null) {
					try (InputStream fin = new FileInputStream(file)) {
						merge(root, XMapManager.getDefaultParser().loadFromInputStream(fin, true));
					}
				}
			} catch (Exception e) {
				throw new IllegalStateException("Cannot read the configuration: " + e, e);
			}
			global = new Global(root);
		}
		return global;
	}

	/** Deep merge: the entries of top win; nested maps are merged. */
	private static void merge(Map into, Map top) {
		for (Object o : top.entrySet()) {
			Map.Entry e = (Map.Entry) o;
			Object old = into.get(e.getKey());
			if (old instanceof Map && e.getValue() instanceof Map)
				merge((Map) old, (Map) e.getValue());
			else
				into.put(e.getKey(), e.getValue());
		}
	}

	protected Object value(String key) {
		return key == null ? null : map.get(key);
	}

	private String text(String key) {
		return asText(value(key));
	}

	private static String asText(Object v) {
		return v == null || v instanceof Map || v instanceof Collection ? null : v.toString().trim();
	}

	/** The text that the configuration files give (the global helper leaves the JVM property out). */
	String fileText(String key) {
		return text(key);
	}

	private String textX(String key, String altKey) {
		String v = text(key);
		if (v == null)
			v = text(altKey);
		if (v == null && this != getGlobal())
			v = getGlobal().text(altKey);
		return v;
	}

	public boolean existsKey(String key) {
		return value(key) != null;
	}

	public String getString(String key) {
		return text(key);
	}

	public String getString(String key, String def) {
		String v = text(key);
		return v == null ? def : v;
	}

	public String getStringX(String key, String def) {
		return getString(key, def);
	}

	public boolean getBoolean(String key, boolean def) {
		return toBoolean(text(key), def);
	}

	public boolean getBooleanX(String key, String altKey, boolean def) {
		return toBoolean(textX(key, altKey), def);
	}

	public int getInt(String key, int def) {
		return (int) toLong(text(key), def);
	}

	/** JVM text that does not parse leaves the value that the files give. */
	public int getIntX(String key, String altKey, int def) {
		String file = fileText(key);
		return (int) toLong(textX(key, altKey), toLong(file != null ? file : fileText(altKey), def));
	}

	public long getLong(String key, long def) {
		return toLong(text(key), def);
	}

	public double getDouble(String key, double def) {
		String v = text(key);
		try {
			return v == null ? def : Double.parseDouble(v);
		} catch (NumberFormatException e) {
			return def;
		}
	}

	public Map getMap(String key) {
		Object v = value(key);
		return v instanceof Map ? (Map) v : null;
	}

	/** The items named itemKey under the element listKey (one or many), empty when listKey is absent. */
	public List getList(String listKey, String itemKey) {
		Object v = value(listKey);
		List ret = new ArrayList();
		for (Object l : asList(v)) {
			if (l instanceof Map)
				ret.addAll(asList(((Map) l).get(itemKey)));
		}
		return ret;
	}

	public List getList(String[] listKeys, String[] itemKeys) {
		for (String listKey : listKeys) {
			if (value(listKey) == null)
				continue;
			for (String itemKey : itemKeys) {
				List l = getList(listKey, itemKey);
				if (!l.isEmpty())
					return l;
			}
			return new ArrayList();
		}
		return new ArrayList();
	}

	/** The object that the nested map (with "class") describes, or that the key or class name names. */
	public Object getObject(String key) {
		Object v = value(key);
		if (v instanceof Map)
			return ClassFactoryManager.getGlobal().getInstance((Map) v);
		if (v != null && !v.toString().trim().isEmpty())
			return ClassFactoryManager.getGlobal().getInstance(v.toString().trim());
		return null;
	}

	static List asList(Object v) {
		if (v == null)
			return Collections.EMPTY_LIST;
		if (v instanceof List)
			return (List) v;
		return Collections.singletonList(v);
	}

	private static boolean toBoolean(String v, boolean def) {
		return v == null || v.isEmpty() ? def : Boolean.parseBoolean(v);
	}

	private static long toLong(String v, long def) {
		if (v == null)
			return def;
		try {
			return v.startsWith("0x") || v.startsWith("0X") ? Long.parseLong(v.substring(2), 16) : Long.parseLong(v);
		} catch (NumberFormatException e) {
			return def;
		}
	}

	private static class Global extends ConfigurationHelper implements ConfigurationSetter {
		private final Map<String, Object> set = new ConcurrentHashMap<String, Object>();

		Global(Map root) {
			super(root);
		}

		protected Object value(String key) {
			if (key == null)
				return null;
			Object v = set.get(key);
			if (v == null)
				v = System.getProperty(key);
			return v != null ? v : super.value(key);
		}

		String fileText(String key) {
			return asText(super.value(key));
		}

		public void setConfigurationValue(String key, Object value) {
			if (value == null)
				set.remove(key);
			else
				set.put(key, value);
		}
	}
}

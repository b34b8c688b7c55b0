/* Stand-in for net.ihg.util.ClassFactoryManager (outside framework, not available): builds objects from
 * configuration maps ("class" = class name or alias, the rest = the object's configuration). The object
 * of a key is described by the factories/KEY entry of the global configuration and built once. */
package net.ihg.util;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ClassFactoryManager {
	private static final ClassFactoryManager global = new ClassFactoryManager();

	private final Map<String, Object> singletons = new HashMap<String, Object>();

	public static ClassFactoryManager getGlobal() {
		return global;
	}

	/**
	 * The object of a factories entry (built once), or a new object of the class that the key names;
	 * null for an unknown key that is no class name.
	 */
	public synchronized Object getInstance(String key) {
		if (key == null)
			return null;
		if (singletons.containsKey(key))
			return singletons.get(key);
		Map factories = ConfigurationHelper.getGlobal().getMap("factories");
		Object entry = factories == null ? null : factories.get(key);
		if (entry instanceof Map) {
			Object o = getInstance((Map) entry);
			// a static initialiser of the class may have asked for the same key while it was built
			if (singletons.containsKey(key))
				return singletons.get(key);
			singletons.put(key, o);
			return o;
		}
		try {
			Class.forName(ClassFactoryUtil.getJavaClassname(key));
		} catch (ClassNotFoundException | LinkageError e) {
			return null;
		}
		return getInstance(key, new LinkedHashMap());
	}

	/** A new object of the class named by the "class" entry, configured with the map. */
	public Object getInstance(Map configuration) {
		if (configuration == null)
			return null;
		Object cls = configuration.get("class");
		if (cls == null)
			throw new IllegalArgumentException("No class in configuration " + configuration);
		return getInstance(cls.toString().trim(), configuration);
	}

	/** A new object of the named class or alias, configured with the map. */
	public Object getInstance(String classOrAlias, Map configuration) {
		String name = ClassFactoryUtil.getJavaClassname(classOrAlias);
		try {
			Object o = Class.forName(name).getDeclaredConstructor().newInstance();
			if (o instanceof InitializableBase) {
				((InitializableBase) o).setConfiguration(configuration);
				((InitializableBase) o).onInit();
			}
			return o;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot build " + name + ": " + e, e);
		}
	}
}

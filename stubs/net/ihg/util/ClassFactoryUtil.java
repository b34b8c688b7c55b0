/* Stand-in for net.ihg.util.ClassFactoryUtil (outside framework, not available): class name aliases
 * (the "aliases" entry of the global configuration: <alias>class name</alias>). */
package net.ihg.util;

import java.util.Map;

public class ClassFactoryUtil {

	private static Map aliases() {
		return ConfigurationHelper.getGlobal().getMap("aliases");
	}

	/** The configured alias of a class, or the class name itself. */
	public static String getJavaClassnameAlias(String className) {
		Map aliases = aliases();
		if (aliases != null) {
			for (Object o : aliases.entrySet()) {
				Map.Entry e = (Map.Entry) o;
				if (className.equals(String.valueOf(e.getValue()).trim()))
					return (String) e.getKey();
			}
		}
		return className;
	}

	public static String getJavaClassnameAlias(Object object) {
		return getJavaClassnameAlias(object.getClass().getName());
	}

	/** The class name that an alias stands for, or the name itself. */
	public static String getJavaClassname(String aliasOrName) {
		Map aliases = aliases();
		Object name = aliases == null ? null : aliases.get(aliasOrName);
		return name instanceof String ? ((String) name).trim() : aliasOrName;
	}

	public static Object getObject(String key) {
		return ClassFactoryManager.getGlobal().getInstance(key);
	}
}

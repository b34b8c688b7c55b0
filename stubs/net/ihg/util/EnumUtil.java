/* Stand-in for net.ihg.util.EnumUtil (outside framework, not available): enum constant by name. */
package net.ihg.util;

public class EnumUtil {

	/**
	 * The constant of enumClass named name; null for a null or unknown name, or while the enum
	 * class is still initialising (its constants are not available yet).
	 */
	public static Object getEnumForString(Class enumClass, String name) {
		if (enumClass == null || name == null)
			return null;
		Object[] constants;
		try {
			constants = enumClass.getEnumConstants();
		} catch (RuntimeException e) {
			return null;
		}
		if (constants == null)
			return null;
		for (Object c : constants) {
			if (((Enum) c).name().equals(name))
				return c;
		}
		return null;
	}
}

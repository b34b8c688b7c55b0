/* Stand-in for net.ihg.util.ObjectUtil (outside framework, not available): debug dump of an object. */
package net.ihg.util;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Comparator;

public class ObjectUtil {

	/**
	 * The class name and the values of the object's public no-argument getters, e.g.
	 * "Foo{epc=3034..., port=1}"; "null" for null. A getter that fails shows its exception.
	 */
	public static String printObject(Object obj) {
		if (obj == null)
			return "null";
		StringBuilder sb = new StringBuilder(obj.getClass().getName()).append('{');
		Method[] methods = obj.getClass().getMethods();
		Arrays.sort(methods, Comparator.comparing(Method::getName));
		boolean first = true;
		for (Method m : methods) {
			String n = m.getName();
			if (m.getParameterCount() != 0 || Modifier.isStatic(m.getModifiers()) || m.getDeclaringClass() == Object.class)
				continue;
			String prop;
			if (n.startsWith("get") && n.length() > 3)
				prop = n.substring(3);
			else if (n.startsWith("is") && n.length() > 2 && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class))
				prop = n.substring(2);
			else
				continue;
			Object v;
			try {
				m.setAccessible(true);
				v = m.invoke(obj);
			} catch (Exception e) {
				v = e.getClass().getSimpleName();
			}
			if (!first)
				sb.append(", ");
			first = false;
			sb.append(Character.toLowerCase(prop.charAt(0))).append(prop.substring(1)).append('=');
			sb.append(v instanceof Object[] ? Arrays.toString((Object[]) v) : String.valueOf(v));
		}
		return sb.append('}').toString();
	}
}

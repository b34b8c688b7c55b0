/* Stand-in for com.welmevio.util.alias.TypeDefinition (outside framework, not available): a data type
 * alias, defined as a factories entry of the configuration: <ALIAS><class>TypeDefinition class</class>
 * <javaClass>java class name</javaClass></ALIAS>. */
package com.welmevio.util.alias;

import java.util.Map;

import net.ihg.util.ClassFactoryUtil;
import net.ihg.util.ConfigurationHelper;
import net.ihg.util.InitializableBase;

public class TypeDefinition extends InitializableBase {
	private String javaClass;

	public void onInit() {
		super.onInit();
		javaClass = getConfigurationHelper().getString("javaClass");
	}

	/** The alias under which a type definition names the java class, or null. */
	public static String getAlias(String javaClassName) {
		Map factories = ConfigurationHelper.getGlobal().getMap("factories");
		if (factories == null)
			return null;
		for (Object o : factories.entrySet()) {
			Map.Entry e = (Map.Entry) o;
			if (!(e.getValue() instanceof Map))
				continue;
			Map m = (Map) e.getValue();
			Object cls = m.get("class");
			if (cls != null && TypeDefinition.class.getName().equals(ClassFactoryUtil.getJavaClassname(cls.toString().trim()))
					&& javaClassName.equals(m.get("javaClass")))
				return (String) e.getKey();
		}
		return null;
	}

	public String getJavaClass() {
		return javaClass;
	}
}

/*
 * Registry of code factories keyed by integer version. It is filled from the "factories"
 * configuration list during onInit and reached through a class-level singleton. getFactoryForCode
 * takes the version from a code's first character and looks it up in the map, so lookups find
 * nothing until onInit has run.
 */
package com.welmevio.spec.code;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ihg.util.ClassFactoryManager;
import net.ihg.util.ConfigurationHelper;
import net.ihg.util.InitializableBase;

public class WelmevioCodeManager extends InitializableBase {

	/**
	 * Resolved once at class load from the global factory under key WELMEVIO_CODE_MANAGER.
	 */
	private static WelmevioCodeManager global = (WelmevioCodeManager) ClassFactoryManager.getGlobal().getInstance("WELMEVIO_CODE_MANAGER");

	/**
	 * A later configuration entry with the same version replaces the earlier one.
	 */
	private Map<Integer, WelmevioCodeFactory> factories = new HashMap<Integer, WelmevioCodeFactory>();

	@Override
	public void onInit() {
		super.onInit();
		ConfigurationHelper ch = getConfigurationHelper();
		List<Map> l = ch.getList("factories", "factory");
		for (Map m : l) {
			// A bad version string or a failed instantiation only prints a stack trace and skips
			// that entry, so the remaining entries still load.
			try {
				int version = Integer.parseInt((String) m.get("version"));
				factories.put(version,
						(WelmevioCodeFactory) ClassFactoryManager.getGlobal()
								.getInstance(m));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static WelmevioCodeManager getGlobal() {
		return global;
	}

	public WelmevioCodeFactory getFactoryForVersion(int version) {
		return factories.get(version);
	}

	public WelmevioCodeFactory getFactoryForCode(String code) {
		// Strings shorter than six characters are rejected before parsing, e.g. "12345" yields
		// null.
		if (code == null || code.length() < 6)
			return null;
		try {
			// Only the first character is parsed: "2ABCDEF" looks up version 2, while a non-digit
			// first character makes parseInt throw, which is printed and ends in null.
			int v = Integer.parseInt(code.substring(0, 1));
			return getFactoryForVersion(v);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}

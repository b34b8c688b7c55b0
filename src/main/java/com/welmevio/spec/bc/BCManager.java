/*
 * Holds the process-wide BCObjectFactory: the singleton comes from the global class factory under
 * key BC_MANAGER, and onInit reads the factory from the "factory" configuration entry.
 */
package com.welmevio.spec.bc;

import net.ihg.util.ClassFactoryManager;
import net.ihg.util.InitializableBase;

public class BCManager extends InitializableBase {

	/**
	 * Resolved when the class loads, so getGlobal returns whatever the global ClassFactoryManager
	 * produced at that moment.
	 */
	private static BCManager _global = (BCManager) ClassFactoryManager.getGlobal().getInstance("BC_MANAGER");

	private BCObjectFactory _factory;

	@Override
	public void onInit() {
		super.onInit();
		_factory = (BCObjectFactory) getConfigurationHelper().getObject("factory");

	}

	public static BCManager getGlobal() {
		return _global;
	}

	/**
	 * Returns null until onInit has run.
	 */
	public BCObjectFactory getObjectFactory() {
		return _factory;
	}

}

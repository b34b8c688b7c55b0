/*
 * Holds the EPC encoding factories named in configuration and finds one either by name or by
 * testing an EPC against each factory. onInit builds the name-to-factory map from the configured
 * list, so both lookups return null until it has run. The shared instance is fetched from the
 * class factory manager under EPC_MANAGER when the class loads.
 */
package com.welmevio.spec.epc;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ihg.util.ClassFactoryManager;
import net.ihg.util.ConfigurationHelper;
import net.ihg.util.InitializableBase;
import net.ihg.util.log.Log;

/**
 * Keeps the encoding factories declared in the configuration.
 */
public class EPCManager extends InitializableBase {

	public static final String AUTO = "auto";
	private static EPCManager _global = (EPCManager) ClassFactoryManager.getGlobal().getInstance("EPC_MANAGER");
	private Map<String, EPCEncodingFactory> _factories = new HashMap<String, EPCEncodingFactory>();

	@Override
	public void onInit() {
		super.onInit();

		ConfigurationHelper configHelper = getConfigurationHelper();
		List<Map<?, ?>> factoryConfigs = configHelper.getList(new String[] {
				"encodingFactories", "facs" }, new String[] { "encodingFactory", "fac" });

		for (Map<?, ?> factoryConfig : factoryConfigs) {
			try {
				String name = (String) factoryConfig.get("name");
				// A later entry with a repeated name replaces the earlier one, and a failing entry
				// is logged and skipped so the rest still load.
				_factories.put(name, (EPCEncodingFactory) ClassFactoryManager.getGlobal().getInstance(factoryConfig));
			}
			catch (Exception e) {
				Log.error("EPCEncodingManager. Error instantiating encoding factory.", e);
			}
		}

	}

	public static EPCManager getGlobal() {
		return _global;
	}

	public EPCEncodingFactory getEncodingFactory(String name) {
		return _factories.get(name);
	}

	public EPCEncodingFactory getEncodingFactoryByEPC(String epc) {
		// HashMap order is unspecified, so if several factories conform, the one returned is not
		// fixed by configuration order.
		for (EPCEncodingFactory fact : _factories.values()) {
			if (fact.conforms(epc))
				return fact;
		}

		return null;
	}

}

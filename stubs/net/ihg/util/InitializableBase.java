/* Stand-in for net.ihg.util.InitializableBase (outside framework, not available): base of the objects
 * that the class factory builds; it holds the configuration map handed in, then onInit() runs. */
package net.ihg.util;

import java.util.LinkedHashMap;
import java.util.Map;

public class InitializableBase {
	private ConfigurationHelper configuration = new ConfigurationHelper(new LinkedHashMap());

	void setConfiguration(Map configuration) {
		this.configuration = new ConfigurationHelper(configuration);
	}

	protected ConfigurationHelper getConfigurationHelper() {
		return configuration;
	}

	public void onInit() {
	}
}

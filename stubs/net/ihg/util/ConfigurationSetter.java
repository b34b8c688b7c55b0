/* Stand-in for net.ihg.util.ConfigurationSetter (outside framework, not available): sets a global
 * configuration key at run time. */
package net.ihg.util;

public interface ConfigurationSetter {
	void setConfigurationValue(String key, Object value);
}

/*
 * Versioned system configuration holding a runtime configuration, added through addRuntimeConfig
 * and read through getRuntimeConfig.
 */
package com.welmevio.spec.conf;

import net.ihg.util.GenericVersion;
import net.ihg.util.xmap.XMLMarshallable;

public interface SystemConfig extends XMLMarshallable {

	public GenericVersion getConfigVersion();

	public void setConfigVersion(GenericVersion version);

	public SystemRuntimeConfig getRuntimeConfig();

	public void addRuntimeConfig(SystemRuntimeConfig conf);

}

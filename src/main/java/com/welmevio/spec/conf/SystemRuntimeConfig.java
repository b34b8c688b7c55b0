/*
 * Versioned runtime configuration split into XMaps for the controller and data processor, plus
 * services and others, each looked up by a name from the matching name collection.
 */
package com.welmevio.spec.conf;

import java.util.Collection;
import java.util.Map;

import net.ihg.util.GenericVersion;
import net.ihg.util.xmap.XMLMarshallable;

public interface SystemRuntimeConfig extends XMLMarshallable {

	public Map getControllerXMap();

	public Map getDataProcessorXMap();

	public Collection<String> getServiceNames();

	public Map getServiceXMap(String serviceName);

	public Collection<String> getOthersNames();

	public Map getOtherXMap(String otherName);

	public GenericVersion getVersion();

	public void setVersion(GenericVersion version);
}

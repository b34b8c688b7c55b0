/*
 * Contract for finding AdvanNet server instances, either by scanning or at one given address.
 */
package com.welmevio.advannetlib.spec;

import java.net.InetAddress;
import java.util.Iterator;

public interface AdvanNetDiscoverer {
	String getId();

	Iterator<AdvanNetServerInstance> discover();

	void enableDiscovery(boolean value);

	AdvanNetServerInstance discoverAtAddress(InetAddress address);

	void clear();

}

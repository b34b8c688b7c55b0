/*
 * Exposes a Set of transport listeners held by an implementing object.
 */
package com.welmevio.advannetlib.spec;

import java.util.Set;

public interface AdvanNetServerInstanceSetter {

	Set<AdvanNetTransportListener> getTransportListeners();
	
}

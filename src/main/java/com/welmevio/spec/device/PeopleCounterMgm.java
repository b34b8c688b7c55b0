/*
 * Contract for listing people counter IDs and fetching the instance for an ID, which may throw
 * DeviceException.
 */
package com.welmevio.spec.device;

import java.util.Collection;

public interface PeopleCounterMgm {

	public Collection<String> getCounterIDs();
	
	public PeopleCounterInstance getInstance(String ID) throws DeviceException;
	
}

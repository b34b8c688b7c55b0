/*
 * Callback for discovery events, each of which carries a type, an error and a collection of
 * devices.
 */
package com.welmevio.advannetlib.spec.device;

import java.util.Collection;

public interface DeviceDiscovererListener {

	public void notify(DeviceDiscovererEvent evt);

	public interface DeviceDiscovererEvent {

		public Type getType();

		public Throwable getError();

		public Collection<Device> getDevices();

		public enum Type { FIRST_HI, BY, HI, ERROR }

	}

}

/* Stand-in for com.welmevio.util.net.NetworkSettings (outside framework, not available): called members only.
 * The network settings of a device; the device (the caller's) hands in its address. */
package com.welmevio.util.net;

import java.net.InetAddress;

public class NetworkSettings {
	protected InetAddress address;

	public NetworkSettings(InetAddress address) {
		this.address = address;
	}

	public InetAddress getAddress() {
		return address;
	}

	public enum Type {
		DHCP, STATIC, UNKNOWN;
	}
}

/* Stand-in for com.welmevio.util.net.NetworkUtil (outside framework, not available): called members only. */
package com.welmevio.util.net;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class NetworkUtil {
	/** Same address bytes; two nulls are equal, a null and an address are not. */
	public static boolean addressEquals(InetAddress a, InetAddress b) {
		if (a == null || b == null) {
			return a == b;
		}
		return a.equals(b);
	}

	/** Parses dotted IPv4 text ("10.0.0.1") without any name lookup. */
	public static InetAddress ipv4FromString(String text) throws UnknownHostException {
		if (text == null) {
			throw new UnknownHostException("null");
		}
		String[] parts = text.trim().split("\\.", -1);
		if (parts.length != 4) {
			throw new UnknownHostException(text);
		}
		byte[] addr = new byte[4];
		for (int i = 0; i < 4; i++) {
			if (parts[i].isEmpty() || parts[i].length() > 3 || !parts[i].chars().allMatch(Character::isDigit)) {
				throw new UnknownHostException(text);
			}
			int v = Integer.parseInt(parts[i]);
			if (v > 255) {
				throw new UnknownHostException(text);
			}
			addr[i] = (byte) v;
		}
		return InetAddress.getByAddress(addr);
	}
}

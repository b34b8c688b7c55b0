/* Stand-in for com.welmevio.serializable.ByteArrayEncoderManager (outside framework, not available): called members only. */
package com.welmevio.serializable;

public class ByteArrayEncoderManager {
	private static final ByteArrayEncoderManager _global = new ByteArrayEncoderManager();

	public static ByteArrayEncoderManager getGlobal() {
		return _global;
	}

	/** An empty container of the given format version; "1" is the only one known. */
	public ByteArrayContainer getNewContainer(String version) {
		if (!ByteArrayContainer.VERSION_1.equals(version)) {
			throw new IllegalArgumentException("UNKNOWN_CONTAINER_VERSION: " + version);
		}
		return new ByteArrayContainer(version);
	}
}

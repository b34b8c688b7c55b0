/* Stand-in for com.welmevio.kernel.util.KernelUtil (outside framework, not available): called members only. */
package com.welmevio.kernel.util;

public class KernelUtil {
	/** The JVM system property of that name, or null. */
	public static String getProperty(String name) {
		return System.getProperty(name);
	}
}

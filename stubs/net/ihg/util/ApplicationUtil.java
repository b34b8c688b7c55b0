/* Stand-in for net.ihg.util.ApplicationUtil (outside framework, not available): called members only. */
package net.ihg.util;

public class ApplicationUtil {
	static volatile Application current;

	/** The most recently constructed Application, or null when none was made. */
	public static Application findApplication() {
		return current;
	}
}

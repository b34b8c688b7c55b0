/* Stand-in for net.ihg.util.Application (outside framework, not available): called members only.
 * The running application: constructing one makes it the one ApplicationUtil.findApplication() gives. */
package net.ihg.util;

public class Application {
	public Application() {
		ApplicationUtil.current = this;
	}

	/** The Implementation-Version of the application class's package (from its jar manifest), or null when it has none. */
	public GenericVersion getVersion() {
		Package p = getClass().getPackage();
		String v = p == null ? null : p.getImplementationVersion();
		return v == null ? null : new SoftwareVersion(v, "");
	}
}

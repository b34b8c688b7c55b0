/* Stand-in for net.ihg.util.ApplicationNameStatic (outside framework, not available): called members only.
 * Static holder of the application's deploy directory, which ApplicationName reads and writes too. */
package net.ihg.util;

public class ApplicationNameStatic {
	static volatile String appDeployDir;

	public static void setAppDeployDir(String dir) {
		appDeployDir = dir;
	}
}

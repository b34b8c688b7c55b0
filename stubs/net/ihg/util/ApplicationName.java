/* Stand-in for net.ihg.util.ApplicationName (outside framework, not available): called members only. */
package net.ihg.util;

public class ApplicationName {
	/** The deploy directory set by either class, or null when none is set. */
	public static String getAppDeployDir() {
		return ApplicationNameStatic.appDeployDir;
	}

	public static void setAppDeployDir(String dir) {
		ApplicationNameStatic.appDeployDir = dir;
	}
}

/* Stand-in for net.ihg.util.SoftwareVersion (outside framework, not available): a version parsed from dotted text. */
package net.ihg.util;

public class SoftwareVersion implements GenericVersion {
	private final String version;

	public SoftwareVersion(String version, String label) {
		this.version = version;
	}

	public String getVersion() {
		return version;
	}

	public String getVersionMajor() {
		return StringUtil.getFirstPart(version, ".");
	}

	public String getVersionMinor() {
		return StringUtil.getSecondPart(version, ".");
	}
}

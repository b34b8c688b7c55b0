/* Stand-in for net.ihg.util.GenericVersion (outside framework, not available): called members only. */
package net.ihg.util;

public interface GenericVersion {
    String getVersion();
    String getVersionMajor();
    String getVersionMinor();
}

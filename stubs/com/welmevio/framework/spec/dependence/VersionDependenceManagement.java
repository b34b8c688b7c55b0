/* Stand-in for com.welmevio.framework.spec.dependence.VersionDependenceManagement (outside framework, not available): called members only. */
package com.welmevio.framework.spec.dependence;

public class VersionDependenceManagement {
    public interface DependenceNode {
    }
}

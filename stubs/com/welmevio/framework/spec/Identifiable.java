/* Stand-in for com.welmevio.framework.spec.Identifiable (outside framework, not available): called members only. */
package com.welmevio.framework.spec;

public interface Identifiable {
}

/* Stand-in for com.welmevio.framework.spec.AllowedValuesSet (outside framework, not available): called members only. */
package com.welmevio.framework.spec;

public interface AllowedValuesSet {
}

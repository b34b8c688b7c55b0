/* Stand-in for com.welmevio.framework.spec.Param (outside framework, not available): called members only. */
package com.welmevio.framework.spec;

public interface Param {
    String getValue();
}

/* Stand-in for com.welmevio.framework.spec.ParameterHandler (outside framework, not available): called members only. */
package com.welmevio.framework.spec;

public interface ParameterHandler {
}

/* Stand-in for com.welmevio.framework.spec.ParamException (outside framework, not available): called members only. */
package com.welmevio.framework.spec;

public class ParamException extends Exception {
}

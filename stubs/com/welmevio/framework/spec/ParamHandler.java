/* Stand-in for com.welmevio.framework.spec.ParamHandler (outside framework, not available): called members only. */
package com.welmevio.framework.spec;

public interface ParamHandler {
    Object getParameter(Param param) throws ParamException;
    Object[] getParameterOptions(Param param);
}

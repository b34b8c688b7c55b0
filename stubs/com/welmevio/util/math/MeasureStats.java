/* Stand-in for com.welmevio.util.math.MeasureStats (outside framework, not available): called members only. */
package com.welmevio.util.math;

public class MeasureStats {
}

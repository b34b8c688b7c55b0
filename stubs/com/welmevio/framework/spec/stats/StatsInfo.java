/* Stand-in for com.welmevio.framework.spec.stats.StatsInfo (outside framework, not available): called members only. */
package com.welmevio.framework.spec.stats;

public interface StatsInfo {
}

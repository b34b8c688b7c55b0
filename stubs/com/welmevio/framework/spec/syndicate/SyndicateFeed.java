/* Stand-in for com.welmevio.framework.spec.syndicate.SyndicateFeed (outside framework, not available): called members only. */
package com.welmevio.framework.spec.syndicate;

public class SyndicateFeed {
}

/*
 * Contract for a filter that decides whether a single tag read passes.
 */
package com.welmevio.spec.filter;

import com.welmevio.spec.model.TagData;

public interface ContextTagFilter {

	public boolean accepts(TagData event);

}

/*
 * Inverts one child filter, which onInit loads from the "filter" setting, so a tag passes exactly
 * when the child rejects it.
 */
package com.welmevio.spec.filter;

import com.welmevio.spec.model.TagData;

import net.ihg.util.ConfigurationHelper;
import net.ihg.util.InitializableBase;

public class NotFilter extends InitializableBase implements ContextTagFilter {

	private ContextTagFilter filter;

	public void onInit() {
		super.onInit();

		ConfigurationHelper ch = getConfigurationHelper();

		filter = (ContextTagFilter) ch.getObject("filter");
	}

	@Override
	public boolean accepts(TagData event) {
		// Requires onInit to have run first; until then the child is null.
		return !filter.accepts(event);
	}

}

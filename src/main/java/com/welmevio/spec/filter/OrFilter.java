/*
 * Combines configured child filters with a logical OR. onInit builds the child list by handing
 * each entry's map, with its "class" string, to the global class factory. accepts passes a tag as
 * soon as any child accepts it.
 */
package com.welmevio.spec.filter;

import com.welmevio.spec.model.TagData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.ihg.util.ClassFactoryManager;
import net.ihg.util.ConfigurationHelper;
import net.ihg.util.InitializableBase;

public class OrFilter extends InitializableBase implements ContextTagFilter {

	private List<ContextTagFilter> filters;

	public OrFilter() {
		filters = new ArrayList<ContextTagFilter>();
	}

	public void onInit() {
		super.onInit();

		ConfigurationHelper ch = getConfigurationHelper();

		List<Map> l = ch.getList("filters", "filter");
		if (l != null) {
			for (Map m : l) {
				ContextTagFilter filter = (ContextTagFilter) ClassFactoryManager
						.getGlobal().getInstance((String) m.get("class"), m);
				filters.add(filter);
			}
		}

	}

	@Override
	public boolean accepts(TagData event) {
		for (ContextTagFilter f : filters) {
			if (f.accepts(event))
				return true;
		}
		// Reached only when no child accepted the tag, so an empty list rejects every tag.
		return false;
	}
}

/*
 * Combines configured child filters with a logical AND. onInit builds the child list by handing
 * each entry's map, with its "class" string, to the global class factory. accepts passes a tag
 * only when every child accepts it.
 */
package com.welmevio.spec.filter;

import com.welmevio.spec.model.TagData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.ihg.util.ClassFactoryManager;
import net.ihg.util.ConfigurationHelper;
import net.ihg.util.InitializableBase;

public class AndFilter extends InitializableBase implements ContextTagFilter {

	private List<ContextTagFilter> filters;

	public AndFilter() {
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
			if (!f.accepts(event))
				return false;
		}
		// An empty list accepts every tag, and the first rejecting child ends the scan.
		return true;
	}

}

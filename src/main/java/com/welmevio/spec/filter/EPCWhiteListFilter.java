/*
 * Passes only a tag whose EPC appears in the comma-separated "list" setting and rejects every
 * other tag.
 */
package com.welmevio.spec.filter;

import com.welmevio.spec.model.TagData;

import java.util.ArrayList;
import java.util.List;

import net.ihg.util.ConfigurationHelper;
import net.ihg.util.InitializableBase;
import net.ihg.util.StringUtil;

public class EPCWhiteListFilter extends InitializableBase implements
		ContextTagFilter {

	private List<String> list;

	public EPCWhiteListFilter() {
		// Until onInit replaces it, this empty list rejects every tag.
		list = new ArrayList<String>();
	}

	public void onInit() {
		super.onInit();

		ConfigurationHelper ch = getConfigurationHelper();

		String s = ch.getString("list", "");
		list = StringUtil.toList(s, ",");
	}

	@Override
	public boolean accepts(TagData event) {
		// List.contains uses String equality, so the EPC must match an entry exactly, including
		// case.
		if (list.contains(event.getEPC()))
			return true;
		return false;
	}

}

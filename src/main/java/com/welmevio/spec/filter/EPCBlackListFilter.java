/*
 * Rejects a tag whose EPC appears in the comma-separated "list" setting and passes every other
 * tag.
 */
package com.welmevio.spec.filter;

import com.welmevio.spec.model.TagData;

import java.util.ArrayList;
import java.util.List;

import net.ihg.util.ConfigurationHelper;
import net.ihg.util.InitializableBase;
import net.ihg.util.StringUtil;

public class EPCBlackListFilter extends InitializableBase implements
		ContextTagFilter {

	private List<String> list;

	public EPCBlackListFilter() {
		// Until onInit replaces it, this empty list lets every tag pass.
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
			return false;
		return true;
	}

}

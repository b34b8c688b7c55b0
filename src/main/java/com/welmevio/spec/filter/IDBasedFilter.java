/*
 * Rejects a tag whose EPC matches any id in the comma-separated "ignoredTags" setting. By default
 * the match is by substring; with exactMatch set, the whole EPC must equal an id. With debug set,
 * each rejection is logged.
 */
package com.welmevio.spec.filter;

import com.welmevio.spec.model.TagData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.ihg.util.ConfigurationHelper;
import net.ihg.util.InitializableBase;
import net.ihg.util.StringUtil;
import net.ihg.util.log.Log;

public class IDBasedFilter extends InitializableBase implements
		ContextTagFilter {

	private List<String> ignoredTags;
	private boolean debug;
	private boolean exactMatch;

	public IDBasedFilter() {
		ignoredTags = new ArrayList<String>();
	}

	public void onInit() {
		super.onInit();

		ConfigurationHelper ch = getConfigurationHelper();

		String s = ch.getString("ignoredTags", "");
		ignoredTags = StringUtil.toList(s, ",");

		debug = ch.getBoolean("debug", false);
		exactMatch = ch.getBoolean("exactMatch", false);
	}

	@Override
	public boolean accepts(TagData event) {

		// Exact mode: a tag is rejected only when its whole EPC equals a list entry.
		if (exactMatch) {
			boolean filterOut = false;
			if (ignoredTags.contains(event.getEPC())) {
				filterOut = true;
				if (debug)
					Log.info("TimeBasedFilter. Filtering out tag id: "
							+ event.getEPC());
			}
			return !filterOut;
		} else {
			Iterator<String> it = ignoredTags.iterator();
			while (it.hasNext()) {
				String id = it.next();
				// Substring mode: for example, the id "AB" also rejects the EPC "00AB12". The
				// first hit ends the scan.
				if (event.getEPC().indexOf(id) != -1) {
					if (debug)
						Log.info("TimeBasedFilter. Filtering out tag id: "
								+ event.getEPC());
					return false;
				}
			}

			return true;
		}
	}

}

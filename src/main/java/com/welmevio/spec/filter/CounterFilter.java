/*
 * Passes a tag only when its read count, taken from ReadEventUtil, lies within the inclusive range
 * set by minCounter and maxCounter.
 */
package com.welmevio.spec.filter;

import com.welmevio.spec.model.TagData;
import com.welmevio.util.ReadEventUtil;

import net.ihg.util.ConfigurationHelper;
import net.ihg.util.InitializableBase;
import net.ihg.util.log.Log;

public class CounterFilter extends InitializableBase implements
		ContextTagFilter {

	private boolean debug;
	private boolean disabled;
	private int minCounter;
	private int maxCounter;

	public void onInit() {
		super.onInit();

		ConfigurationHelper ch = getConfigurationHelper();
		debug = ch.getBoolean("debug", false);
		disabled = ch.getBoolean("disabled", false);
		minCounter = ch.getInt("minCounter", 0);
		maxCounter = ch.getInt("maxCounter", Integer.MAX_VALUE);
	}

	@Override
	public boolean accepts(TagData event) {
		int counter = ReadEventUtil.getReadCount(event);
		// When disabled is set, every tag passes whatever its count. For example, with bounds 2
		// and 5, counts of 1 and 6 are rejected, while 2 and 5 pass.
		if (!disabled && (counter < minCounter || counter > maxCounter)) {
			if (debug)
				Log.info("CounterFilter. Filtering out tag id: " + event.getEPC()
						+ " [" + counter + "]");
			return false;
		}
		return true;
	}

}

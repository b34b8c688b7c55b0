/*
 * Rejects a tag whose RSSI lies outside the minPeekRssi to maxPeekRssi range. The defaults of
 * -10000 and 10000 leave almost every value in range, and debug logs each rejection.
 */
package com.welmevio.spec.filter;

import com.welmevio.spec.model.TagData;
import com.welmevio.spec.model.TagDataValueId;

import net.ihg.util.ConfigurationHelper;
import net.ihg.util.InitializableBase;
import net.ihg.util.log.Log;

public class RSSIBasedFilter extends InitializableBase implements
		ContextTagFilter {

	private boolean debug;
	private double minPeekRSSI;
	private double maxPeekRSSI;

	public void onInit() {
		super.onInit();

		ConfigurationHelper ch = getConfigurationHelper();
		debug = ch.getBoolean("debug", false);
		minPeekRSSI = ch.getDouble("minPeekRssi", -10000D);
		maxPeekRSSI = ch.getDouble("maxPeekRssi", 10000D);

	}

	@Override
	public boolean accepts(TagData event) {

		Integer rssi = (Integer) event.getDataForId(TagDataValueId.RSSI);
		// A missing RSSI, or one equal to Integer.MIN_VALUE, lets the tag pass without a range
		// check.
		if (rssi != null && rssi.intValue() > Integer.MIN_VALUE) {
			// Both bounds count as inside the range. For example, with bounds -70 and -30, an RSSI
			// of -75 is rejected while -70 passes.
			if (rssi.intValue() < minPeekRSSI || rssi.intValue() > maxPeekRSSI) {
				if (debug)
					Log.info("RSSIBasedFilter. Filtering out tag id: "
							+ event.getEPC());
				return false;
			}
		}

		return true;
	}

}

/*
 * Passes only the first read of each EPC and rejects repeats until a scheduled cleanup forgets
 * that EPC. accepts records the time of each new EPC in a synchronized map. onInit registers
 * callback with the global cron manager using the "cleanerCronSpec" setting, and callback drops
 * entries older than minInterval milliseconds.
 */
package com.welmevio.spec.filter;

import com.welmevio.spec.model.TagData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.ihg.util.ConfigurationHelper;
import net.ihg.util.InitializableBase;
import net.ihg.util.cron.CronCallback;
import net.ihg.util.cron.CronHandler;
import net.ihg.util.cron.CronManager;
import net.ihg.util.log.Log;

public class TimeBasedFilter extends InitializableBase implements
		ContextTagFilter, CronCallback {

	private long minInterval;
	private boolean debug;
	private Map<String, Long> lastReads = Collections
			.synchronizedMap(new HashMap<String, Long>());

	@Override
	public void onInit() {
		super.onInit();
		ConfigurationHelper ch = getConfigurationHelper();
		minInterval = ch.getLong("minInterval", -1L);
		debug = ch.getBoolean("debug", false);

		String cronSpec = ch.getString("cleanerCronSpec", "*/5 * * * *");
		CronManager.getGlobal().addSpecification(cronSpec, this);
	}

	@Override
	public boolean accepts(TagData event) {
		boolean filterOut = false;
		if (lastReads.containsKey(event.getEPC())) {
			filterOut = true;
			if (debug)
				Log.info("TimeBasedFilter. Filtering out tag id: "
						+ event.getEPC() + ". Last seen: "
						+ lastReads.get(event.getEPC()));

		} else
			lastReads.put(event.getEPC(), new Date().getTime());
		return !filterOut;
	}

	/**
	 * Removes the read events older than 'minInterval'
	 */
	public boolean callback(CronHandler handler) {
		long now = new Date().getTime();
		List<String> toRemove = new ArrayList<String>();
		// Iterating the key set of a synchronized map requires holding the map's lock. Removals
		// run after the lock is released, through the map's own synchronized remove.
		synchronized (lastReads) {
			Iterator<String> keys = lastReads.keySet().iterator();
			while (keys.hasNext()) {
				String tagId = keys.next();
				long last = lastReads.get(tagId).longValue();
				// For example, with minInterval 60000, a tag read 30 s ago is kept. With the
				// default of -1, every entry stamped at or before now is removed.
				if (last + minInterval < now)
					toRemove.add(tagId);
			}
		}
		for (int i = toRemove.size() - 1; i >= 0; i--)
			lastReads.remove(toRemove.get(i));
		return true;
	}

}

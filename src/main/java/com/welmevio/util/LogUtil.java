package com.welmevio.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import net.ihg.util.log.ClassLog;

/**
 * Rate-limited logging keyed by a caller-chosen name.
 */
public class LogUtil {

	private static final Map<String, AtomicLong> counters = new ConcurrentHashMap<String, AtomicLong>();
	private static final Map<String, Long> lastLogged = new ConcurrentHashMap<String, Long>();

	/**
	 * Logs msg on the first call for key and then once every frequency calls. Level 0 is debug,
	 * 1 info, 2 warn and 3 or more error.
	 */
	public static void logWithFrequency(String key, int frequency, ClassLog log, String msg, int level) {
		long n = counters.computeIfAbsent(key, k -> new AtomicLong()).getAndIncrement();
		if (log == null || n % Math.max(frequency, 1) != 0)
			return;
		if (level <= 0)
			log.debug(msg);
		else if (level == 1)
			log.info(msg);
		else if (level == 2)
			log.warn(msg);
		else
			log.error(msg);
	}

	/**
	 * True for the first call with key and then when at least millis have passed since the last
	 * call that returned true.
	 */
	public static boolean shouldLogWithTimeFrequency(String key, int millis) {
		long now = System.currentTimeMillis();
		boolean[] ret = new boolean[1];
		lastLogged.compute(key, (k, last) -> {
			if (last == null || now - last >= millis) {
				ret[0] = true;
				return now;
			}
			return last;
		});
		return ret[0];
	}
}

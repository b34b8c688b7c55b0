// Stand-in for net.ihg.util.cron.CronManager (outside framework, not available): runs callbacks on 5-field
// cron schedules ("minute hour day-of-month month day-of-week", local time) with a
// ScheduledExecutorService. Fields take *, n, a-b, lists a,b,c and steps */n, a-b/n, a/n; day of
// week 0-7 (0 and 7 are Sunday). As in cron, when day of month and day of week are both restricted,
// a day that matches either one counts. Callbacks run only between start() and stop().
package net.ihg.util.cron;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.BitSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import net.ihg.util.log.ClassLog;

public class CronManager {

	private static final ClassLog log = ClassLog.getClassLog("[CRON]");

	private static final CronManager global = new CronManager();

	private final List<Entry> entries = new CopyOnWriteArrayList<Entry>();

	private ScheduledExecutorService executor;

	/** The last minute (local date-time truncated to minutes) whose schedules were checked. */
	private LocalDateTime lastMinute;

	public static CronManager getGlobal() {
		return global;
	}

	/**
	 * Registers callback to run at every minute that cronSpec matches (from start() on).
	 * Throws IllegalArgumentException for a spec that cannot be read.
	 */
	public void addSpecification(String cronSpec, CronCallback callback) {
		if (callback == null)
			throw new IllegalArgumentException("No callback for cron spec: " + cronSpec);
		entries.add(new Entry(new Spec(cronSpec), callback));
	}

	/** Starts running the registered callbacks on their schedules; does nothing when already started. */
	public synchronized void start() {
		if (executor != null)
			return;
		AtomicInteger n = new AtomicInteger();
		executor = new ScheduledThreadPoolExecutor(2, r -> {
			Thread t = new Thread(r, "cron-" + n.incrementAndGet());
			t.setDaemon(true);
			return t;
		});
		lastMinute = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
		scheduleNextTick(executor);
	}

	/** Stops the schedules (a callback already running is interrupted); registrations are kept. */
	public synchronized void stop() {
		if (executor != null) {
			executor.shutdownNow();
			executor = null;
		}
	}

	private void scheduleNextTick(ScheduledExecutorService ex) {
		long now = System.currentTimeMillis();
		long delay = 60000L - (now % 60000L) + 5;
		try {
			ex.schedule(() -> tick(ex), delay, TimeUnit.MILLISECONDS);
		} catch (java.util.concurrent.RejectedExecutionException e) {
			// stopped meanwhile
		}
	}

	private void tick(ScheduledExecutorService ex) {
		synchronized (this) {
			if (ex != executor)
				return;
			LocalDateTime minute = LocalDateTime.now(ZoneId.systemDefault()).truncatedTo(ChronoUnit.MINUTES);
			if (minute.isAfter(lastMinute)) {
				lastMinute = minute;
				for (Entry e : entries) {
					if (e.spec.matches(minute))
						fire(ex, e);
				}
			}
			scheduleNextTick(ex);
		}
	}

	private void fire(ScheduledExecutorService ex, Entry e) {
		ex.execute(() -> {
			try {
				e.callback.callback(e.handler);
			} catch (Throwable t) {
				log.error("Cron job [" + e.spec.text + "] failed", t);
			}
		});
	}

	private static class Entry {
		final Spec spec;
		final CronCallback callback;
		final CronHandler handler = new CronHandler();

		Entry(Spec spec, CronCallback callback) {
			this.spec = spec;
			this.callback = callback;
		}
	}

	/** A parsed 5-field cron expression. */
	static class Spec {
		final String text;
		final BitSet minutes, hours, days, months, weekDays;
		final boolean anyDay, anyWeekDay;

		Spec(String text) {
			if (text == null)
				throw new IllegalArgumentException("Null cron spec");
			this.text = text.trim();
			String[] f = this.text.split("\\s+");
			if (f.length != 5)
				throw new IllegalArgumentException("Cron spec needs 5 fields: " + text);
			minutes = parse(f[0], 0, 59, text);
			hours = parse(f[1], 0, 23, text);
			days = parse(f[2], 1, 31, text);
			months = parse(f[3], 1, 12, text);
			weekDays = parse(f[4], 0, 7, text);
			if (weekDays.get(7))
				weekDays.set(0);
			anyDay = f[2].startsWith("*");
			anyWeekDay = f[4].startsWith("*");
		}

		boolean matches(LocalDateTime t) {
			if (!minutes.get(t.getMinute()) || !hours.get(t.getHour()) || !months.get(t.getMonthValue()))
				return false;
			boolean day = days.get(t.getDayOfMonth());
			boolean weekDay = weekDays.get(t.getDayOfWeek().getValue() % 7);
			if (anyDay || anyWeekDay)
				return day && weekDay;
			return day || weekDay;
		}

		private static BitSet parse(String field, int min, int max, String spec) {
			BitSet bits = new BitSet(max + 1);
			try {
				for (String item : field.split(",")) {
					int step = 1;
					int slash = item.indexOf('/');
					if (slash >= 0) {
						step = Integer.parseInt(item.substring(slash + 1));
						item = item.substring(0, slash);
					}
					int from, to;
					if (item.equals("*")) {
						from = min;
						to = max;
					} else if (item.indexOf('-') > 0) {
						from = Integer.parseInt(item.substring(0, item.indexOf('-')));
						to = Integer.parseInt(item.substring(item.indexOf('-') + 1));
					} else {
						from = Integer.parseInt(item);
						to = slash >= 0 ? max : from;
					}
					if (step < 1 || from < min || to > max || from > to)
						throw new IllegalArgumentException("Field out of range [" + min + "-" + max + "]: " + field);
					for (int i = from; i <= to; i += step)
						bits.set(i);
				}
			} catch (NumberFormatException e) {
				throw new IllegalArgumentException("Invalid cron field '" + field + "' in: " + spec, e);
			} catch (IllegalArgumentException e) {
				throw new IllegalArgumentException(e.getMessage() + " in: " + spec, e);
			}
			return bits;
		}
	}
}

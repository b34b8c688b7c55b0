/*
 * Drives WatchdogUtil through a fake MCU whose getWatchdog answer is a fake Watchdog backed by a
 * mutable state map. Calls are logged in Parts.LOG, so the tests can check which watchdog methods
 * were reached as well as the values returned. One test covers a watchdog with hard reset; the
 * other covers one without it, and an MCU with no watchdog at all.
 */
package com.welmevio.managers;

import static org.junit.jupiter.api.Assertions.*;

import com.welmevio.Fake;
import com.welmevio.spec.mcu.MCU;
import com.welmevio.spec.mcu.Watchdog;
import com.welmevio.util.WatchdogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** The watchdog of a caller's MCU, controlled through WatchdogUtil. */
class WatchdogUtilTest {

	private static MCU mcu(boolean hardReset) {
		// A HashMap copy is needed because Map.of is immutable and the answers below write into
		// it.
		Map<String, Object> state = new HashMap<>(Map.of("supportsHardReset", hardReset, "isHardResetEnabled", false,
				"getHardResetPeriod", 60, "getHardResetRebootTime", 5));
		// The setters write into the same map the getters read, so a set followed by a get
		// round-trips, as with the period 60 to 30.
		state.put("enableHardReset", (Fake.Answer) a -> state.put("isHardResetEnabled", a[0]));
		state.put("setHardResetPeriod", (Fake.Answer) a -> state.put("getHardResetPeriod", a[0]));
		return Fake.of(Parts.LOG, MCU.class, Map.of("getWatchdog", Fake.of(Parts.LOG, Watchdog.class, state)));
	}

	@Test
	void controlsTheHardResetOfTheWatchdog() throws Exception {
		MCU mcu = mcu(true);
		assertTrue(WatchdogUtil.supportsHardReset(mcu));
		WatchdogUtil.enableHardReset(mcu, true);
		assertTrue(WatchdogUtil.isHardResetEnabled(mcu));
		WatchdogUtil.setHardResetPeriod(mcu, 30);
		assertEquals(30, WatchdogUtil.getHardResetPeriod(mcu));
		assertEquals(5, WatchdogUtil.getHardResetRebootTime(mcu));
		Parts.LOG.clear();
		WatchdogUtil.clearHardReset(mcu);
		// Clearing the hard reset only fetches the watchdog and calls alive, with no other
		// watchdog call in between.
		assertEquals(List.of("getWatchdog", "alive"), Parts.LOG);
	}

	@Test
	void withoutHardResetOrWatchdogNothingIsAskedOrSet() throws Exception {
		// With supportsHardReset false, the utility reports false and -1 instead of asking the
		// watchdog, and the log shows no getter or setter reached.
		MCU mcu = mcu(false);
		WatchdogUtil.enableHardReset(mcu, true);
		Parts.LOG.clear();
		assertFalse(WatchdogUtil.isHardResetEnabled(mcu));
		WatchdogUtil.setHardResetPeriod(mcu, 30);
		assertEquals(-1, WatchdogUtil.getHardResetPeriod(mcu));
		assertEquals(-1, WatchdogUtil.getHardResetRebootTime(mcu));
		assertFalse(Parts.LOG.contains("setHardResetPeriod") || Parts.LOG.contains("isHardResetEnabled"));
		// An empty answer map gives an MCU without a watchdog; every call must then quietly do
		// nothing or return false or -1.
		MCU none = Fake.of(Parts.LOG, MCU.class, Map.of());
		assertFalse(WatchdogUtil.supportsHardReset(none));
		WatchdogUtil.enableHardReset(none, true);
		WatchdogUtil.clearHardReset(none);
		assertFalse(WatchdogUtil.isHardResetEnabled(none));
		assertEquals(-1, WatchdogUtil.getHardResetPeriod(none));
	}
}

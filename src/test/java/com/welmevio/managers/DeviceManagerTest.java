/*
 * Starts the global device manager against the test configuration. It checks that a second start
 * repeats neither the initializer nor the discoverer, that the management is registered with the
 * discoverer, and that the cron manager runs the monitor. It then checks that one cache of the
 * configured class is kept per device id.
 */
package com.welmevio.managers;

import static org.junit.jupiter.api.Assertions.*;

import com.welmevio.Fake;
import com.welmevio.spec.device.Device;
import com.welmevio.spec.device.DeviceManager;

import java.util.Map;

import net.ihg.util.ObjectCache;
import net.ihg.util.cron.CronManager;

import org.junit.jupiter.api.Test;

/** DEVICE_MANAGER with the caller's management, monitor, discoverer and cache class. */
class DeviceManagerTest {
	static {
		System.setProperty("com.welmevio.config", "src/test/resources/managers/config.xml");
	}

	@Test
	void startsOnceWiresTheDiscovererAndRunsTheMonitorOnItsCronSpec() throws Exception {
		DeviceManager dm = DeviceManager.getGlobal();
		Parts.Discoverer d = (Parts.Discoverer) dm.getDeviceDiscoverer();
		assertTrue(dm.getMonitor() instanceof Parts.Monitor);
		// The cron manager is started here and stopped in finally, so its thread ends even when an
		// assertion fails.
		CronManager.getGlobal().start();
		try {
			dm.start();
			dm.start();
			assertEquals(1, Parts.LOG.stream().filter("init:devices"::equals).count());
			assertEquals(1, Parts.LOG.stream().filter("discoverer.start"::equals).count());
			// The management is the discoverer's only listener, registered once despite two
			// starts.
			assertEquals(1, d.listeners.size());
			assertSame(dm.getManagement(), d.listeners.get(0));
			// the default monitorCronSpec runs the monitor every minute: wait for the next one
			long end = System.currentTimeMillis() + 62000;
			while (!Parts.LOG.contains("monitor.cron") && System.currentTimeMillis() < end) Thread.sleep(100);
			assertTrue(Parts.LOG.contains("monitor.cron"), "the monitor runs at the next minute");
			// Stopping the manager shuts the discoverer down.
			dm.stop();
			assertTrue(Parts.LOG.contains("discoverer.shutdown"));
		} finally {
			CronManager.getGlobal().stop();
		}
	}

	@Test
	void keepsOneCacheOfTheConfiguredClassPerDeviceId() {
		Device a = Fake.of(Device.class, Map.of("getID", "a")), a2 = Fake.of(Device.class, Map.of("getID", "a"));
		Device b = Fake.of(Device.class, Map.of("getID", "b"));
		ObjectCache ca = DeviceManager.getGlobal().getDeviceCache(a);
		assertSame(a, ((Parts.Cache) ca).device);
		// A device with the same id gets the first cache, which still holds the first device a.
		assertSame(ca, DeviceManager.getGlobal().getDeviceCache(a2));
		ObjectCache cb = DeviceManager.getGlobal().getDeviceCache(b);
		assertNotSame(ca, cb);
		assertSame(b, ((Parts.Cache) cb).device);
	}
}

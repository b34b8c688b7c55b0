package com.welmevio.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welmevio.Fake;
import com.welmevio.advannetlib.spec.AdvanNetLib;
import com.welmevio.advannetlib.spec.AdvanNetLibExecutor;
import com.welmevio.advannetlib.spec.AdvanNetListener;
import com.welmevio.spec.device.DeviceController;
import com.welmevio.spec.device.DeviceManager;
import com.welmevio.spec.reader.ControllerManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ExecutorTest {
	static {
		System.setProperty("com.welmevio.config", "src/test/resources/client/config.xml");
		new Callers.App();
	}

	/** Job: a caller's executor inits the library once (AutoStart), runs, and always shuts it down. */
	@Test
	void startInitsOnceRunsAndAlwaysShutsDown() {
		AdvanNetLibExecutor.setConfigParameter("com.welmevio.advannetlib.advannet.AutoStart", "true");
		Object result = new AdvanNetLibExecutor() {
			protected Object run(Object param) {
				// the Scheduler service task starts the device manager and the controller meanwhile
				long end = System.currentTimeMillis() + 5000;
				while (!started() && System.currentTimeMillis() < end) {
					Thread.onSpinWait();
				}
				return param + (started() ? " ran" : " alone");
			}
		}.start("job");
		assertEquals("job ran", result);
		assertTrue(System.getProperty("com.welmevio.system.defs").startsWith("server,"));
		AdvanNetLib lib = AdvanNetLib.getGlobal();
		List<String> discoverer = ((Callers.Discoverer) lib.getDiscoverer()).calls;
		assertEquals(List.of("start", "track 127.0.0.1", "shutdown"), discoverer);
		assertEquals(List.of("start", "shutdown"), ((Callers.ServerManagement) lib.getAdvanNetServerManagement()).calls);
		assertEquals(List.of("start", "stop"), ((Callers.Controller) ControllerManager.getDeviceInstance()).calls);
		assertEquals(List.of("start", "shutdown"), ((Callers.LocalDiscoverer) DeviceManager.getGlobal().getDeviceDiscoverer()).calls);

		// no second init, and a failing run still shuts the library down
		assertThrows(IllegalStateException.class, () -> new AdvanNetLibExecutor() {
			protected Object run(Object param) {
				throw new IllegalStateException("fails");
			}
		}.start());
		assertEquals(List.of("start", "track 127.0.0.1", "shutdown", "shutdown"), discoverer);
	}

	private static boolean started() {
		DeviceController dc = ControllerManager.getDeviceInstanceIfExists();
		return dc != null && dc.isStarted();
	}

	/** Job: the global library with its configured parts, listeners, versions. */
	@Test
	void globalLibraryHasItsConfiguredParts() {
		AdvanNetLib lib = AdvanNetLib.getGlobal();
		assertSame(lib, AdvanNetLib.getGlobal());
		assertInstanceOf(Callers.Persistence.class, lib.getPersistence());
		assertEquals("5.1.0", lib.getVersion().getVersion());
		assertEquals("2.3.0-2.4.255", lib.getMinAdvanNetVersion().getVersion() + "-" + lib.getMaxAdvanNetVersion().getVersion());
		AdvanNetListener l = Fake.of(AdvanNetListener.class, Map.of());
		lib.registerListener(l);
		lib.registerListener(null);
		assertEquals(List.of(l), new ArrayList<>(lib.getListeners()));
		lib.removeListener(l);
		assertTrue(lib.getListeners().isEmpty());
	}
}

package com.welmevio.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welmevio.advannetlib.spec.AdvanNetLib;
import com.welmevio.advannetlib.spec.AdvanNetLibExecutor;
import com.welmevio.spec.device.DeviceManager;

import java.util.List;

import org.junit.jupiter.api.Test;

class ExecutorTest {
	static {
		System.setProperty("com.welmevio.config", "src/test/resources/client/config.xml");
		new Callers.App();
	}

	/**
	 * A caller's executor inits the library once (AutoStart), runs, and always shuts it down. The
	 * run returns while the start task is still starting the device manager (its discoverer takes 400 ms);
	 * the shutdown waits for it, and no controller can be loaded.
	 */
	@Test
	void startInitsOnceRunsAndAlwaysShutsDown() {
		AdvanNetLibExecutor.setConfigParameter("com.welmevio.advannetlib.advannet.AutoStart", "true");
		Object result = new AdvanNetLibExecutor() {
			protected Object run(Object param) {
				return param + " ran";
			}
		}.start("job");
		assertEquals("job ran", result);
		assertTrue(System.getProperty("com.welmevio.system.defs").startsWith("server,"));
		AdvanNetLib lib = AdvanNetLib.getGlobal();
		List<String> discoverer = ((Callers.Discoverer) lib.getDiscoverer()).calls;
		assertEquals(List.of("start", "track 127.0.0.1", "shutdown"), discoverer);
		assertEquals(List.of("start", "shutdown"), ((Callers.ServerManagement) lib.getAdvanNetServerManagement()).calls);
		assertEquals(List.of("start", "shutdown"), ((Callers.LocalDiscoverer) DeviceManager.getGlobal().getDeviceDiscoverer()).calls);
		assertEquals(List.of("Scheduler", Thread.currentThread().getName()), Callers.Controller.tries, "the start task, then the shutdown");

		// no second init, and a failing run still shuts the library down
		assertThrows(IllegalStateException.class, () -> new AdvanNetLibExecutor() {
			protected Object run(Object param) {
				throw new IllegalStateException("fails");
			}
		}.start());
		assertEquals(List.of("start", "track 127.0.0.1", "shutdown", "shutdown"), discoverer);
	}
}

/*
 * Starts the global GPS manager, which registers with the services named GPS1 and GPS2, and feeds
 * it messages by calling the registered listeners directly. It checks that each service keeps the
 * newest location per location type and its last time. It also checks that locations lapse after
 * the validity period while the time stays, and that an error message drops locations.
 */
package com.welmevio.managers;

import static org.junit.jupiter.api.Assertions.*;

import com.welmevio.Fake;
import com.welmevio.spec.gps.*;
import com.welmevio.spec.gps.GPSInstance.GPSMessage;
import com.welmevio.spec.gps.GPSLocation.LocType;
import com.welmevio.util.GPSUtil;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.ihg.framework.service.ServiceManager;

import org.junit.jupiter.api.Test;

/** GPSManager listens to the configured GPS services; locations expire after LocValidity (1 s here), times after 60 s. */
class GPSManagerTest {
	static {
		System.setProperty("com.welmevio.config", "src/test/resources/managers/config.xml");
	}

	/**
	 * Builds a message of the given type carrying one context entry and hands it to every listener
	 * registered on gps.
	 */
	private static void send(Parts.Gps gps, String type, String key, Object value) {
		GPSMessage m = Fake.of(GPSMessage.class, Map.of("getType", type, "getCtx", Map.of(key, value), "getInstance", gps));
		gps.listeners.forEach(l -> l.onGPSMessage(m));
	}

	private static GPSLocation loc(LocType type, double lat) {
		// Only the location type and latitude vary; the other arguments stay fixed.
		return GPSLLHLocation.createLocation(type, 7, null, lat, -3.7, 650, 0);
	}

	@Test
	void keepsTheLastLocationAndTimeOfEachGpsServiceWhileValid() throws Exception {
		GPSManager.getGlobal().start();
		ServiceManager sm = ServiceManager.getGlobal();
		Parts.Gps gps1 = (Parts.Gps) sm.getService("GPS1"), gps2 = (Parts.Gps) sm.getService("GPS2");
		assertEquals(List.of(GPSManager.getGlobal()), gps1.listeners);
		assertEquals(List.of(GPSManager.getGlobal()), gps2.listeners);
		assertEquals(List.of(), ((Parts.Gps) sm.getService("Other")).listeners, "only services named GPS*");
		assertNull(GPSUtil.getLocation());
		assertNull(GPSUtil.getTime());

		GPSLocation base = loc(LocType.DEV_BASE_RL, 1), old = loc(LocType.DEV_SPS_AL, 2), now = loc(LocType.DEV_SPS_AL, 3);
		GPSTime time = new GPSTime(2200, 1000);
		send(gps1, "LOCATION", GPSMessage.LOCATION, base);
		send(gps1, "LOCATION", GPSMessage.LOCATION, old);
		send(gps1, "LOCATION", GPSMessage.LOCATION, now);
		send(gps1, "TIME", GPSMessage.TIME, time);
		assertEquals(Set.of(base, now), Set.copyOf(GPSUtil.getLocationForId("GPS1")), "one location per type, the newest");
		assertEquals(Set.of(base, now), Set.copyOf(GPSUtil.getLocation()));
		assertNull(GPSUtil.getLocationForId("GPS2"));
		assertSame(time, GPSUtil.getTimeForId("GPS1"));
		assertSame(time, GPSUtil.getTime());
		assertNull(GPSUtil.getTimeForId("GPS2"));

		// 1300 ms passes the 1 s location validity with a margin.
		Thread.sleep(1300);
		assertNull(GPSUtil.getLocationForId("GPS1"), "older than LocValidity");
		assertNull(GPSUtil.getLocation());
		assertSame(time, GPSUtil.getTimeForId("GPS1"), "still within TimeValidity");

		// A fresh location makes the service's set valid again, and base, older than the validity,
		// comes back with it, giving two entries.
		send(gps1, "LOCATION", GPSMessage.LOCATION, now);
		assertEquals(2, GPSUtil.getLocationForId("GPS1").size());
		// An error from GPS2 also clears the locations of GPS1, while the time stays.
		send(gps2, "ERROR", GPSMessage.MSG, "no fix");
		assertNull(GPSUtil.getLocationForId("GPS1"), "an error drops the locations");
		assertSame(time, GPSUtil.getTime());
	}
}

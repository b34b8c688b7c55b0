/*
 * Round-trips an LLH GPS location through XML text and back via fromXMap. It carries two nested
 * locations, an ECEF one under "base" and an NED one under "rel". Every field must survive,
 * including GPSTime's week number and time of week. Each nested location must come back as its own
 * subclass, found by the id it was stored under.
 */
package com.welmevio.ops;

import static org.junit.jupiter.api.Assertions.*;

import com.welmevio.spec.gps.*;
import com.welmevio.spec.gps.GPSLocation.LocType;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.ihg.util.xmap.XMapManager;
import org.junit.jupiter.api.Test;

/** GPS locations (ECEF, LLH, NED) through XML and back, nested locations included. */
class GpsLocationTest {

	@Test
	void locationsWithNestedLocationsThroughXml() throws Exception {
		// The argument order is type, satellite count, time, then the three coordinates, then
		// flags.
		GPSLLHLocation llh = GPSLLHLocation.createLocation(LocType.DEV_SPS_AL, 7, new GPSTime(2100, 345600123L), 40.4168, -3.7038, 650.5, 3);
		llh.setLocation("base", GPSECEFLocation.createLocation(LocType.BASE_FIXED_AL, 9, new GPSTime(2099, 1L), 4849202.5, -360328.25, 4114913.125, 1));
		llh.setLocation("rel", GPSNEDLocation.createLocation(LocType.DEV_BASE_RL, 5, new GPSTime(2100, 2L), 1.5, -2.25, 0.125, 2));

		String xml = XMapManager.getDefaultParser().mapToString("location", llh.toXMap(), true);
		Map m = XMapManager.getDefaultParser().loadFromInputStream(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), true);
		// An empty location with null type and time, so every value checked below has to come from
		// fromXMap.
		GPSLLHLocation back = GPSLLHLocation.createLocation(null, 0, null, 0, 0, 0, 0);
		back.fromXMap(m);

		assertEquals(LocType.DEV_SPS_AL, back.getType());
		assertEquals(7, back.getNoSatelites());
		assertEquals(2100, back.getTime().getWeekNumber());
		assertEquals(345600123L, back.getTime().getTimeOfWeek());
		// Doubles are compared exactly, with no tolerance.
		assertEquals(40.4168, back.getLat());
		assertEquals(-3.7038, back.getLon());
		assertEquals(650.5, back.getHeight());
		assertEquals(3, back.getFlags());

		// The cast checks that the entry was rebuilt as ECEF and not as the outer LLH type.
		GPSECEFLocation base = (GPSECEFLocation) back.getLocationById("base");
		assertEquals(LocType.BASE_FIXED_AL, base.getType());
		assertEquals(9, base.getNoSatelites());
		assertEquals(2099, base.getTime().getWeekNumber());
		assertEquals(4849202.5, base.getX());
		assertEquals(-360328.25, base.getY());
		assertEquals(4114913.125, base.getZ());
		assertEquals(1, base.getFlags());

		GPSNEDLocation rel = (GPSNEDLocation) back.getLocationById("rel");
		assertEquals(LocType.DEV_BASE_RL, rel.getType());
		assertEquals(2L, rel.getTime().getTimeOfWeek());
		assertEquals(1.5, rel.getNorth());
		assertEquals(-2.25, rel.getEast());
		assertEquals(0.125, rel.getDown());
		assertEquals(2, rel.getFlags());
	}
}

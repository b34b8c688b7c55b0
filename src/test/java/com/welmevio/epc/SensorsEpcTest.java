/*
 * Exercises helper conversions with fake sensors, device specs and antennas. It covers voltage to
 * temperature, lux, humidity and volts; frequency and volume codes; and GPS week time to Unix
 * milliseconds. It also covers the per-antenna value container, antenna ids, powers and port sets,
 * and zone lookup by antenna. The three helpers at the top build the fakes that the tests pass in.
 */
package com.welmevio.epc;

import static org.junit.jupiter.api.Assertions.*;

import com.welmevio.Fake;
import com.welmevio.os.io.Sensor;
import com.welmevio.os.io.SensorCalculation;
import com.welmevio.os.io.SensorCalculation.CHIP_TYPE;
import com.welmevio.spec.device.DeviceSpec;
import com.welmevio.spec.gps.GPSTime;
import com.welmevio.spec.model.Antenna;
import com.welmevio.spec.model.AntennaConf;
import com.welmevio.spec.model.ReadEvent;
import com.welmevio.spec.model.TagData;
import com.welmevio.spec.model.TagDataValueId;
import com.welmevio.spec.model.TagDataX;
import com.welmevio.spec.zone.VirtualZone;
import com.welmevio.util.ADRDUtil;
import com.welmevio.util.AntennaDataContainer;
import com.welmevio.util.AntennaUtil;
import com.welmevio.util.GPSUtil;
import com.welmevio.util.ZoneUtil;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** Sensor conversions, GPS time, antenna ids and powers, zones. */
class SensorsEpcTest {

	/**
	 * Fake sensor whose calculator reports the given chip type, which selects the formula in the
	 * conversions below.
	 */
	static Sensor sensor(CHIP_TYPE chip) {
		return Fake.of(Sensor.class, Map.of("getSensorCalculator", Fake.of(SensorCalculation.class, Map.of("getType", chip))));
	}

	/**
	 * Fake device spec whose code is built from a family and a product; the lux checks show that
	 * the product changes the scale.
	 */
	static DeviceSpec spec(String family, String product) {
		return Fake.of(DeviceSpec.class, Map.of("getCode", Callers.code(family, product, "01", "")));
	}

	/**
	 * Fake antenna with controller, reader port, first mux port and configured power. The power
	 * goes in through singletonMap because Map.of rejects null values and a3 has no power.
	 */
	static Antenna antenna(String controller, int port, int mux1, BigDecimal power) {
		return Fake.of(Antenna.class, Map.of("getControllerId", controller, "getReaderPort", port, "getMuxPort", mux1, "getConf",
				Fake.of(AntennaConf.class, Collections.singletonMap("getPower", power))));
	}

	@Test
	void sensorConversions() {
		DeviceSpec plain = spec("09", "01");
		// Each conversion picks its formula from the chip type. The humidity calls below pass a
		// null sensor and still return results.
		assertEquals(64f, ADRDUtil.volts2degrees(0.25f, sensor(CHIP_TYPE.TMP_LM60CIM3___3_3V), plain));
		assertEquals(92f, ADRDUtil.volts2degrees(0.4f, sensor(CHIP_TYPE.TMP_LM60CIM3___2_5V), plain));
		assertEquals(-15f, ADRDUtil.volts2degrees(0.1f, sensor(CHIP_TYPE.OTHER), plain), "unknown chips use 3.3 V");
		// At 0.1 V the lux reading is NaN rather than a number. At 0.5 V it is 700 for product 01
		// and 5000 for product 03.
		assertTrue(Float.isNaN(ADRDUtil.volts2lux(0.1f, sensor(CHIP_TYPE.LIGHT_APDS_9007_020__3_3V), plain)));
		assertEquals(700f, ADRDUtil.volts2lux(0.5f, sensor(CHIP_TYPE.LIGHT_APDS_9007_020__3_3V), plain));
		assertEquals(5000f, ADRDUtil.volts2lux(0.5f, sensor(CHIP_TYPE.LIGHT_APDS_9007_020__3_3V), spec("09", "03")));
		assertEquals(50f, ADRDUtil.volts2rh(0.4695f, null, plain));
		assertTrue(Float.isNaN(ADRDUtil.volts2rh(0.1f, null, plain)));
		// The supply and PoE readings use different scales on the same 1 V input; the 1e-3 delta
		// absorbs float rounding.
		assertEquals(11.898f, ADRDUtil.volts2Volts(1f, sensor(CHIP_TYPE.VOLTAGE_VCC_BAS40_04___1_8V), plain), 1e-3);
		assertEquals(84.55f, ADRDUtil.volts2Volts(1f, sensor(CHIP_TYPE.VOLTAGE_POE_BAS40_04___1_8V), plain), 1e-3);
		// Codes the parsers do not match come back as -1, as 999 for frequency and 0 for volume
		// show.
		assertEquals(3, ADRDUtil.parseFreq(1000));
		assertEquals(-1, ADRDUtil.parseFreq(999));
		assertEquals(63, ADRDUtil.parseVolume(0x0A));
		assertEquals(-1, ADRDUtil.parseVolume(0));
	}

	@Test
	void gpsTimeAntennasAndZones() {
		// The week-and-milliseconds overload and the GPSTime overload give the same Unix
		// milliseconds.
		assertEquals(1447061293529L, GPSUtil.getUnixTimeFromGPS(1870, 120493500L));
		assertEquals(1447061293529L, GPSUtil.getUnixTimeFromGPS(new GPSTime(1870, 120493500L)));

		// Values are keyed by antenna, first mux and second mux in that order, so (1, 3, 2) finds
		// nothing even though it holds the same three numbers.
		AntennaDataContainer c = AntennaDataContainer.getContainer();
		c.setValue(1, 2, 3, "a");
		assertEquals("a", c.getValue(Fake.of(TagDataX.class, Map.of("getAntenna", (byte) 1, "getMux1", (byte) 2, "getMux2", (byte) 3))));
		assertNull(c.getValue(1, 3, 2));
		// Storing from tag data that sets only the antenna puts the value under (4, 0, 0).
		c.setValue(Fake.of(TagDataX.class, Map.of("getAntenna", (byte) 4)), "b");
		assertEquals("b", c.getValue(4, 0, 0));

		// The id is the address hash plus port shifted left 16, plus first mux shifted left 8,
		// plus second mux: 2<<16 + 1<<8 + 3 = 131331. A null address hashes as 0.0.0.0.
		assertEquals("10.0.0.1".hashCode() + 131331, AntennaUtil.getAntennaId("10.0.0.1", 2, 1, 3));
		assertEquals("0.0.0.0".hashCode() + 131331, AntennaUtil.getAntennaId((String) null, 2, 1, 3));
		Antenna a1 = antenna("r1", 1, 0, new BigDecimal("31.5"));
		Antenna a2 = antenna("r2", 1, 0, new BigDecimal("20"));
		Antenna a3 = antenna("r1", 2, 0, null);
		// From an antenna, the controller id takes the address's place; port 1 with mux 0 adds
		// only 1<<16.
		assertEquals("r1".hashCode() + (1 << 16), AntennaUtil.getAntennaId(a1));
		// The tag data answers 2 for the antenna port and 1 for every other id, so the event's
		// first read maps to port 2, mux 1, mux 1 on the device IP.
		TagData td = Fake.of(TagData.class, Map.of("getDataForId", (Fake.Answer) a -> a[0] == TagDataValueId.ANTENNA_PORT ? 2 : 1));
		ReadEvent re = Fake.of(ReadEvent.class, Map.of("getDeviceIP", "10.0.0.1", "getFirst", td));
		assertEquals(AntennaUtil.getAntennaId("10.0.0.1", 2, 1, 1), AntennaUtil.getAntennaId(re, 0));
		assertEquals("10.0.0.1:2:1:1", AntennaUtil.printAntenna(re, 0));
		// a1 and a2 share port 1 but not the controller, so they are not equivalent, yet
		// useSamePort holds for them; a3 on port 2 does not share a port with a1.
		assertFalse(AntennaUtil.isEquivalent(a1, a2));
		assertTrue(AntennaUtil.useSamePort(a1, a2));
		assertFalse(AntennaUtil.useSamePort(a1, a3));
		// Power is in hundredths, so 31.5 gives 3150. Port 1 yields a single entry from a1 and a2,
		// and a3 with a null power adds nothing. With no power at all the result is null.
		assertArrayEquals(new int[][] { { 1, 3150 } }, AntennaUtil.getReaderPower(Arrays.asList(a1, a2, a3)));
		assertNull(AntennaUtil.getReaderPower(Arrays.asList(a3)));
		// Per antenna, each row is port, two zeros from the mux ports, and power in hundredths, in
		// input order; a3 with its null power is left out.
		assertArrayEquals(new int[][] { { 1, 0, 0, 3150 }, { 1, 0, 0, 2000 } }, AntennaUtil.getAntennaSpecificPower(Arrays.asList(a1, a3, a2)));
		// Ports come back once each but in no fixed order, so the test sorts before comparing.
		int[] sorted = AntennaUtil.getReaderPorts(Arrays.asList(a1, a2, a3));
		Arrays.sort(sorted);
		assertArrayEquals(new int[] { 1, 2 }, sorted);
		// Missing antennas are the set members absent from the array; aggregation returns the
		// union of both.
		assertArrayEquals(new int[] { 3 }, AntennaUtil.getMissingAntennas(new int[] { 1, 2 }, new HashSet<>(Arrays.asList(2, 3))));
		sorted = AntennaUtil.aggregateAntennas(new int[] { 1, 2 }, new HashSet<>(Arrays.asList(2, 3)));
		Arrays.sort(sorted);
		assertArrayEquals(new int[] { 1, 2, 3 }, sorted);

		// The zone fakes test the controller and port arguments of containsAntenna, so only z1
		// matches r1 on port 1.
		VirtualZone z1 = Fake.of(VirtualZone.class, Map.of("containsAntenna", (Fake.Answer) a -> "r1".equals(a[0]) && (Integer) a[1] == 1));
		VirtualZone z2 = Fake.of(VirtualZone.class, Map.of("containsAntenna", (Fake.Answer) a -> (Integer) a[1] == 2));
		Collection<VirtualZone> zz = ZoneUtil.getZonesForAntenna(Arrays.asList(z1, z2), "r1", 1, 0, 0);
		assertEquals(Arrays.asList(z1), zz);
		assertTrue(ZoneUtil.getZonesForAntenna(Arrays.asList(z1, z2), "r2", 3, 0, 0).isEmpty());
		// The returned collection is unmodifiable.
		assertThrows(UnsupportedOperationException.class, () -> zz.add(z2));
	}
}

/*
 * Checks that the global WelmevioObjectFactory, with the config property pointing at the test
 * model.xml, builds each model type as the matching class from the impl package and fills it from
 * the arguments given. The factory is fetched once into F and shared by every test, so the static
 * block that sets the property has to run before F is initialised. Tag data, read events and
 * inventories are checked for their fields, copying and immutability. Antennas, located tags,
 * state messages, sensors, filters and trigger confs are checked for their values, and events for
 * their passage through an EventManagement, including the null returned after shutdown.
 */
package com.welmevio.model;

import com.welmevio.framework.spec.event.EventBase;
import com.welmevio.framework.spec.event.EventBaseType;
import com.welmevio.framework.spec.event.EventManagement;
import com.welmevio.model.impl.TAntenna;
import com.welmevio.model.impl.TEvent;
import com.welmevio.model.impl.TInv;
import com.welmevio.model.impl.TLocated;
import com.welmevio.model.impl.TMisc;
import com.welmevio.model.impl.TTag;
import com.welmevio.os.io.Sensor;
import com.welmevio.spec.model.Inventory;
import com.welmevio.spec.model.Location;
import com.welmevio.spec.model.ReadEvent;
import com.welmevio.spec.model.TagData;
import com.welmevio.spec.model.TagDataValueId;
import com.welmevio.spec.model.WelmevioObjectFactory;
import org.junit.jupiter.api.Test;

import java.util.HexFormat;
import java.util.List;
import java.util.Map;

import static com.welmevio.model.impl.Tags.tag;
import static com.welmevio.spec.model.TagDataValueId.*;
import static org.junit.jupiter.api.Assertions.*;

class ObjectFactoryTest {
	static {
		// Java runs static initialisers in source order, so placing this block above F means the
		// factory is obtained with the property already set.
		System.setProperty("com.welmevio.config", "src/test/resources/model/model.xml");
	}

	static final WelmevioObjectFactory F = WelmevioObjectFactory.getGlobal();

	/**
	 * Event type stub for createEvent; B is the only constant that reports itself as an error
	 * type.
	 */
	enum T implements EventBaseType {
		A, B;

		public boolean isErrorType() {
			return this == B;
		}
	}

	/**
	 * Event subclass that records the activate call and exposes the inherited type field, so a
	 * test can see both what createEvent did to it and which type it was given.
	 */
	public static class Ev extends EventBase {
		boolean active;

		public void activate() {
			active = true;
		}

		Object type() {
			return type;
		}
	}

	@Test
	void createTagDataFillsTheEpcAndOneLayerInItsFields() {
		// By the expected array below, the arguments are time stamp 1000, read count 3, RSSI -55,
		// phase 7, frequency 866900, port 2 and muxes 3 and 4, plus a TID of E280; the bytes 30 34
		// aa come back as the upper-case hex EPC 3034AA.
		TagData t = F.createTagData(HexFormat.of().parseHex("3034aa"), 1000L, 3, -55, 7, 866900, 2, 3, 4, null,
				Map.of(TID, "E280"));
		assertEquals("3034AA", t.getEPC());
		// A newly created tag holds a single layer, so every value below is read from layer 0.
		assertEquals(1, t.getLength());
		Object[] expected = { 1000L, 3, -55, 7, 2, 3, 4, 866900, "E280" };
		TagDataValueId[] ids = { TIME_STAMP, READ_COUNT, RSSI, RF_PHASE, ANTENNA_PORT, MUX1, MUX2, FREQ, TID };
		// The id's name is the failure message, so a mismatch names the field that differs.
		for (int i = 0; i < ids.length; i++)
			assertEquals(expected[i], t.getDataForId(ids[i], 0), ids[i].name());
		// The factory must have called activate on the new TTag.
		assertTrue(((TTag) t).activated);
	}

	@Test
	void readEventsAndInventoriesAreFilledAndMadeImmutable() throws Exception {
		// Two tags of one EPC with times 10 and 20; createReadEvent merges them into one tag of
		// two layers held by the event.
		TagData a = tag("01", 10), b = tag("01", 20);
		ReadEvent re = F.createReadEvent("dev1", "10.0.0.1", List.of(a, b));
		TEvent e = (TEvent) re;
		assertEquals("01", re.getEPC());
		assertEquals(2, re.getFirst().getLength());
		// The event holds a copy: a stays at one layer while the event's first tag has two.
		assertNotSame(a, re.getFirst());
		assertEquals(1, a.getLength(), "the tags handed in are copied, not merged into");
		assertTrue(e.immutable);
		assertEquals("10.0.0.1", re.getDeviceIP());
		// The single-tag form keeps the very tag passed in rather than a copy.
		assertSame(a, F.createReadEvent(a, "dev1", null).getFirst());

		// Items are keyed by EPC; the type and the elapsed time 77 pass straight through, and the
		// inventory is frozen.
		Inventory inv = F.createInventory("dev1", List.of(re), Inventory.Type.ASYNCHRONOUS, 77);
		assertEquals(Map.of("01", re), inv.getItems());
		assertEquals(Inventory.Type.ASYNCHRONOUS, inv.getType());
		assertEquals(77, inv.getEllapsedTime());
		assertTrue(((TInv) inv).immutable);
		// The device-only form yields an empty inventory.
		assertEquals(0, F.createInventory("dev2").size());

		Inventory other = F.createInventory("dev2", List.of(F.createReadEvent(tag("02", 5), "dev2", null)),
				Inventory.Type.SYNCHRONOUS, 1);
		// Merging keeps the key order of the inputs, takes device id and type from the first
		// inventory and leaves the result unfrozen; an empty list is rejected with
		// IllegalArgumentException.
		Inventory merged = F.createInventory(List.of(inv, other));
		assertEquals(List.of("01", "02"), List.copyOf(merged.getItems().keySet()));
		assertEquals("dev1", merged.getDeviceId());
		assertEquals(Inventory.Type.ASYNCHRONOUS, merged.getType());
		assertFalse(((TInv) merged).immutable);
		assertThrows(IllegalArgumentException.class, () -> F.createInventory(List.of()));
	}

	@Test
	void otherModelTypesComeFromTheConfiguredClasses() {
		Location l = new Location(1, 2, 3, "L1");
		// The composite string shows controller rdr followed by the first three ints as port,
		// first mux and second mux.
		TAntenna ant = (TAntenna) F.createAntenna(2, 1, 0, "rdr", 1, l, null);
		assertEquals("rdr-2-1-0", ant.getCompositeStr());
		assertSame(l, ant.getLocation());
		TagData t = tag("0A", 1);
		// The located tag takes its device id from the antenna's controller and keeps the tag
		// object passed in.
		TLocated loc = (TLocated) F.createLocatedTagData(t, ant, l);
		assertEquals("rdr", loc.deviceId);
		assertSame(t, loc.tag);
		assertSame(ant, loc.getAntenna());

		// The Throwable is stored as its message, so the error field holds boom; the date is
		// filled in by the factory.
		TMisc.State s = (TMisc.State) F.createStateDeviceMessage(T.B, "dev9", "down", new RuntimeException("boom"));
		assertEquals(List.of(T.B, "dev9", "down", "boom"), List.of(s.type, s.deviceId, s.message, s.error));
		assertNotNull(s.date);
		// Without a device argument the state message leaves deviceId null.
		assertNull(((TMisc.State) F.createStateMessage(T.A, "m", null)).deviceId);

		Sensor sensor = F.createSensor("s1", Sensor.SENSOR_TYPE.SENSOR_LIGHT, null);
		assertEquals(List.of("s1", Sensor.SENSOR_TYPE.SENSOR_LIGHT), List.of(sensor.getId(), sensor.getType()));
		assertEquals(Sensor.SENSOR_TYPE.SENSOR_HUMIDITY, Sensor.SENSOR_TYPE.fromInt(1));
		assertNotNull(F.createInventoryFilter(null));
		// The configured conf class parses the JSON, so onTime reads 500.
		assertEquals(500, F.createConf("{\"onTime\":500}").getOnTime());
	}

	@Test
	void createEventGoesThroughTheEventManagementAndSetsTheType() {
		EventManagement mgmt = new EventManagement();
		// createEvent obtains the event through the manager, activates it and sets its type to B.
		Ev ev = (Ev) F.createEvent(mgmt, Ev.class, T.B);
		assertTrue(ev.active);
		assertEquals(T.B, ev.type());
		mgmt.shutdown();
		// After shutdown the same call fails inside the factory, which logs the failure and
		// returns null instead of throwing.
		assertNull(F.createEvent(mgmt, Ev.class, T.A), "a failure is logged and gives null");
	}
}

/*
 * Runs the stray tags calibrator from the class factory on fake devices in synchronous and
 * asynchronous read mode. It checks the EPC and TID lists it returns, and that the device ends up
 * started with its original listeners. It also checks that a calibration context belongs to one
 * thread and that an inner context hides the outer one. It confirms the context ends even when the
 * run throws, and compares the two read-history key resolvers.
 */
package com.welmevio.managers;

import static org.junit.jupiter.api.Assertions.*;

import com.welmevio.Fake;
import com.welmevio.spec.device.*;
import com.welmevio.spec.device.calibrator.*;
import com.welmevio.spec.model.*;

import java.util.*;

import net.ihg.util.ClassFactoryManager;

import org.junit.jupiter.api.Test;

/** The stray tags calibrator on a caller's device, the per-thread calibration context and the read-history keys. */
class CalibratorTest {
	static {
		System.setProperty("com.welmevio.config", "src/test/resources/managers/config.xml");
	}

	/**
	 * Builds a read on the given port with mux 1 and 0 from 10.0.0.1. The TID goes in with put
	 * because Map.of rejects null values and some reads have no TID.
	 */
	private static ReadEvent read(String epc, String tid, int port) {
		Map<TagDataValueId, Object> data = new HashMap<>(Map.of(TagDataValueId.ANTENNA_PORT, port, TagDataValueId.MUX1, 1, TagDataValueId.MUX2, 0));
		data.put(TagDataValueId.TID, tid);
		TagData td = Fake.of(TagData.class, Map.of("getDataForId", (Fake.Answer) a -> data.get(a[0])));
		return Fake.of(ReadEvent.class, Map.of("getEPC", epc, "getFirst", td, "getDeviceIP", "10.0.0.1"));
	}

	/** A started device; in asynch mode its start reports the reads to its listeners, else inventory() gives them. */
	private static Device device(boolean asynch, Object inventory, List<ReadEvent> reads) {
		// One initial listener gives the restore check something to compare: after calibration the
		// same listener list must be back.
		List<DeviceListener> listeners = new ArrayList<>(List.of(Fake.of(DeviceListener.class, Map.of())));
		Map<String, Object> s = new HashMap<>();
		s.put("isStarted", true);
		s.put("getID", "d1");
		s.put("getEffectiveReadMode", Fake.of(RFIDReadMode.class, Map.of("isAsynch", asynch)));
		// A RuntimeException passed in as the inventory is thrown instead of returned, which
		// stands for a failing read.
		s.put("inventory", (Fake.Answer) a -> {
			if (inventory instanceof RuntimeException) throw (RuntimeException) inventory;
			return inventory;
		});
		// stop and start change the shared isStarted entry, so assertRestored sees the effect of
		// the calibrator's last call.
		s.put("stop", (Fake.Answer) a -> s.put("isStarted", false));
		s.put("start", (Fake.Answer) a -> {
			// The listeners are copied before notifying, because a listener may add or remove
			// itself while reads are delivered.
			if (asynch) new ArrayList<>(listeners).forEach(l -> reads.forEach(l::notify));
			return s.put("isStarted", true);
		});
		s.put("getListeners", listeners);
		s.put("addListener", (Fake.Answer) a -> listeners.add((DeviceListener) a[0]));
		s.put("removeListener", (Fake.Answer) a -> listeners.remove(a[0]));
		s.put("setListeners", (Fake.Answer) a -> {
			// The argument is copied before clearing, since it may be the listener list itself,
			// which clear would otherwise empty.
			List<DeviceListener> l = new ArrayList<>((Collection<DeviceListener>) a[0]);
			listeners.clear();
			return listeners.addAll(l);
		});
		return Fake.of(Device.class, s, DeviceSetter.class);
	}

	private static void assertRestored(Device d, Collection<DeviceListener> listeners) throws Exception {
		assertTrue(d.isStarted());
		// Listener order and contents must equal what they were before calibration.
		assertEquals(listeners, new ArrayList<>(d.getListeners()));
	}

	@Test
	void findsTheStrayTagsInBothReadModesAndRestoresTheDevice() throws Exception {
		StrayTagsCalibrator c = (StrayTagsCalibrator) ClassFactoryManager.getGlobal().getInstance("STRAY_TAGS");
		assertEquals(DeviceCalibrator.STRAY_TAG_CAL, c.getId());
		StrayTagsCalibrator back = new StrayTagsCalibrator();
		// A round trip through toXMap and fromXMap keeps the calibrator id.
		back.fromXMap(c.toXMap());
		assertEquals(DeviceCalibrator.STRAY_TAG_CAL, back.getId());
		Map<String, ReadEvent> items = Map.of("E1", read("E1", null, 1), "E2", read("E2", null, 1));
		Device d = device(false, Fake.of(Inventory.class, Map.of("getItems", items)), List.of());
		List<DeviceListener> before = new ArrayList<>(d.getListeners());
		// In synchronous mode the EPC list comes from the inventory's items, E1 and E2.
		CalibrationResult r = c.calibrate(d, null);
		assertEquals(Set.of("E1", "E2"), r.get(DeviceCalibrator.EPC_LIST));
		assertRestored(d, before);

		// reset comes between the two runs; the second result holds only E3 and E4.
		c.reset();
		// In asynch mode the reads arrive through the listeners on start. The TID T1,T2 adds two
		// TID entries and the empty TID adds none, while both EPCs are listed.
		d = device(true, null, List.of(read("E3", "T1,T2", 1), read("E4", "", 1)));
		before = new ArrayList<>(d.getListeners());
		r = c.calibrate(d, null);
		assertEquals(Set.of("E3", "E4"), r.get(DeviceCalibrator.EPC_LIST));
		assertEquals(Set.of("T1", "T2"), r.get(DeviceCalibrator.TID_LIST));
		assertRestored(d, before);
	}

	@Test
	void aFailedInventoryStillRestoresTheDevice() throws Exception {
		StrayTagsCalibrator c = (StrayTagsCalibrator) ClassFactoryManager.getGlobal().getInstance("STRAY_TAGS");
		Device d = device(false, new IllegalStateException("reader lost"), List.of());
		List<DeviceListener> before = new ArrayList<>(d.getListeners());
		// The inventory failure does not escape calibrate: the EPC list is empty and the device is
		// restored.
		assertEquals(Set.of(), c.calibrate(d, null).get(DeviceCalibrator.EPC_LIST));
		assertRestored(d, before);
	}

	@Test
	void theCalibrationContextBelongsToOneThreadAndNests() throws Exception {
		Device d = Fake.of(Device.class, Map.of());
		// Starts as true so that assertFalse proves the other thread ran and wrote false.
		boolean[] otherThread = { true };
		CalibratorContextExecute outer = new CalibratorContextExecute(d) {
			protected Object run(Object p) {
				CalibratorContextUtil.setAttribute(d, "k", p);
				Object inner = new CalibratorContextExecute(d) {
					protected Object run(Object q) {
						return CalibratorContextUtil.getAttribute(d, "k");
					}
				}.start();
				assertNull(inner, "an inner context hides the outer one");
				// Another thread sees no context for the same device, even while this one is open.
				Thread t = new Thread(() -> otherThread[0] = CalibratorContextUtil.hasContext(d));
				t.start();
				// join is wrapped because run declares no checked exception.
				try { t.join(); } catch (InterruptedException e) { throw new IllegalStateException(e); }
				return CalibratorContextUtil.getAttribute(d, "k");
			}
		};
		// The outer attribute is still there after the inner context ends, so start returns v.
		assertEquals("v", outer.start("v"));
		assertFalse(otherThread[0]);
		assertFalse(CalibratorContextUtil.hasContext(d));
		// With no open context, reading an attribute throws.
		assertThrows(RuntimeException.class, () -> CalibratorContextUtil.getAttribute(d, "k"));
		CalibratorContextExecute failing = new CalibratorContextExecute(d) {
			protected Object run(Object p) { throw new IllegalArgumentException("bad"); }
		};
		// The run's exception passes through start, and the context is removed anyway.
		assertThrows(IllegalArgumentException.class, failing::start);
		assertFalse(CalibratorContextUtil.hasContext(d));
	}

	@Test
	void readHistoryKeysAreTheEpcOrTheEpcAndAntenna() {
		ReadEvent a1 = read("E1", null, 1), a2 = read("E1", null, 2);
		// The EPC resolver keys by EPC alone. The asynch resolver appends the antenna id: address
		// hash + port<<16 + mux1<<8 + mux2, here 2<<16 + 1<<8 + 0.
		assertEquals("E1", EPCKeyResolver.RESOLVER.resolve(a1));
		assertEquals("E1", AsynchKeyResolver.RESOLVER.getEpc(a1));
		assertEquals("E1" + ("10.0.0.1".hashCode() + (2 << 16) + (1 << 8)), AsynchKeyResolver.RESOLVER.resolve(a2));
		// Two reads of one EPC on different ports get different asynch keys.
		assertNotEquals(AsynchKeyResolver.RESOLVER.resolve(a1), AsynchKeyResolver.RESOLVER.resolve(a2));
	}
}

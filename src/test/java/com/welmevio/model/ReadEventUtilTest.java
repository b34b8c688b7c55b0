/*
 * Exercises ReadEventUtil and InventoryUtil on events and inventories built through the Tags
 * helpers. It covers grouping by device and EPC, matching events against antennas, the web JSON
 * forms, merging reads per EPC, and the S1 emulation that drops EPCs already present in an
 * ObjectCache. The cache is a stub over a LinkedHashMap, so the test can see which keys emulateS1
 * reads and writes.
 */
package com.welmevio.model;

import com.welmevio.model.impl.TAntenna;
import com.welmevio.model.impl.TEvent;
import com.welmevio.spec.model.Inventory;
import com.welmevio.spec.model.Location;
import com.welmevio.spec.model.ReadEvent;
import com.welmevio.spec.model.TagData;
import com.welmevio.spec.model.TagDataSetter;
import com.welmevio.util.InventoryUtil;
import com.welmevio.util.ReadEventUtil;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.ihg.mutil.StringUtil;
import net.ihg.util.ObjectCache;

import static com.welmevio.model.impl.Tags.*;
import static org.junit.jupiter.api.Assertions.*;

class ReadEventUtilTest {
	static {
		System.setProperty("com.welmevio.config", "src/test/resources/model/model.xml");
	}

	@Test
	void eventsAreGroupedByDeviceAndEpc() {
		ReadEvent a = event("d1", tag("0A", 1)), b = event("d2", tag("0B", 1)), a2 = event("d1", tag("0A", 2));
		// An event with no device id is left out of the device breakdown and the device id set,
		// but it is still grouped by its EPC.
		ReadEvent nobody = f().createReadEvent(tag("0C", 1), null, null);
		List<ReadEvent> all = List.of(a, b, a2, nobody);
		assertEquals(Map.of("d1", List.of(a, a2), "d2", List.of(b)), ReadEventUtil.breakDownByDevice(all));
		assertEquals(Map.of("0A", List.of(a, a2), "0B", List.of(b), "0C", List.of(nobody)), ReadEventUtil.breakDownByEPC(all));
		// A null list gives an empty map, not an exception.
		assertTrue(ReadEventUtil.breakDownByEPC(null).isEmpty());
		// toEPCs keeps order and duplicates, giving one entry per event.
		assertEquals(List.of("0A", "0B", "0A", "0C"), new ArrayList<>(ReadEventUtil.toEPCs(all)));
		assertEquals(Set.of("d1", "d2"), ReadEventUtil.getDeviceIds(all));

		// missingEpcs returns the requested EPCs that no event carries: 0D here, and none when
		// every requested EPC was read.
		assertEquals(List.of("0D"), ReadEventUtil.missingEpcs(List.of(a, a2), List.of("0A", "0D")));
		assertEquals(List.of(), ReadEventUtil.missingEpcs(all, List.of("0A", "0B")));
	}

	@Test
	void antennaEquivalenceComparesControllerPortAndMuxes() throws Exception {
		ReadEvent re = event("d1", tag("0A", 1, -60, 2, 1, 0));
		// The match succeeds whether the antenna names the device as d1 or as ip-d1; a different
		// port, first mux or device fails.
		assertTrue(ReadEventUtil.isEquivalent(re, 0, TAntenna.of("ip-d1", 2, 1, 0), false));
		assertTrue(ReadEventUtil.isEquivalent(re, 0, TAntenna.of("d1", 2, 1, 0), false));
		assertFalse(ReadEventUtil.isEquivalent(re, 0, TAntenna.of("d1", 2, 2, 0), false));
		assertFalse(ReadEventUtil.isEquivalent(re, 0, TAntenna.of("d1", 3, 1, 0), false));
		assertFalse(ReadEventUtil.isEquivalent(re, 0, TAntenna.of("d2", 2, 1, 0), false));
		// With the last flag true, mux1 0 matches and the exact mux1 1 does not, so the flag
		// changes how the first mux port is compared.
		assertTrue(ReadEventUtil.isEquivalent(re, 0, TAntenna.of("d1", 2, 0, 0), true));
		assertFalse(ReadEventUtil.isEquivalent(re, 0, TAntenna.of("d1", 2, 1, 0), true));
		// A null antenna gives false.
		assertFalse(ReadEventUtil.isEquivalent(re, 0, null, false));
		// hasOneReading needs both an equivalent event and one of the listed EPCs; 0B is never
		// read, so the second call is false.
		assertTrue(ReadEventUtil.hasOneReading(TAntenna.of("d1", 2, 1, 0), List.of(re), List.of("0A")));
		assertFalse(ReadEventUtil.hasOneReading(TAntenna.of("d1", 2, 1, 0), List.of(re), List.of("0B")));
	}

	@Test
	void webJsonUsesTheLocatedAntennasReadUnlessTheLatestIsAsked() throws Exception {
		// Second layer: time 200, read count 3, RSSI -50, phase 9, port 2, mux1 1, mux2 0, as the
		// JSON below shows.
		TagData t = tag("0A", 100, -70, 1, 0, 0);
		((TagDataSetter) t).addNewLayer(200, 3, -50, 9, 2, 1, 0, 0, null);
		TEvent re = (TEvent) event("d1", t);
		// The located data points at the antenna on port 2, mux1 1, at location L1 with
		// coordinates 1, 2, 3.
		re.setLocatedData(f().createLocatedTagData(t, TAntenna.of("d1", 2, 1, 0), new Location(1, 2, 3, "L1")));
		// With false the JSON uses the layer at 200, which matches the located antenna; sku and
		// serial are empty strings, and loc joins the coordinates with commas.
		assertEquals("[{\"epc\":\"0A\",\"ts\":200,\"sku\":\"\",\"serial\":\"\",\"port\":2,\"mux1\":1,\"mux2\":0,"
				+ "\"rssi\":-50,\"phase\":9,\"rc\":3,\"locid\":\"L1\",\"loc\":\"1,2,3\"}]", ReadEventUtil.toWebJSON(List.of(re), false));
		// Passing true gives ts 100, the other layer.
		assertTrue(ReadEventUtil.toWebJSON(List.of(re), true).contains("\"ts\":100,"));
		assertEquals("[]", ReadEventUtil.toWebJSON(List.of(), true));
		// toWebJSON2 flattens several inventories; 0A comes before 0B even though d2's inventory
		// is listed first, and the event without located data ends with an empty loc.
		String two = ReadEventUtil.toWebJSON2(List.of(inv("d2", event("d2", tag("0B", 5))), inv("d1", re)), true);
		assertTrue(two.startsWith("[{\"epc\":\"0A\"") && two.contains("},{\"epc\":\"0B\",\"ts\":5,") && two.endsWith("\"loc\":\"\"}]"), two);
	}

	@Test
	void consolidateMergesReadsOfOneEpc() throws Exception {
		TagData a1 = tag("0A", 1), b = tag("0B", 1), a2 = tag("0A", 2);
		Map<String, TagData> m = new HashMap<>();
		// Tags are keyed by EPC, and a later tag of an existing EPC is merged into the first one,
		// so a1 gains a2's read as a second layer.
		ReadEventUtil.consolidate("d", m, List.of(a1, b, a2));
		assertSame(a1, m.get("0A"));
		assertEquals(2, a1.getLength());
		assertEquals(Set.of("0A", "0B"), m.keySet());
	}

	@Test
	void inventoriesAreGroupedMergedAndFilteredAsS1() throws Exception {
		Inventory i1 = inv("d1", event("d1", tag("0A", 1))), i2 = inv("d2", event("d2", tag("0B", 1))),
				i3 = inv("d1", event("d1", tag("0C", 1)));
		// Each device's group keeps the input order.
		Map<String, Collection<Inventory>> byDev = InventoryUtil.breakDownByDevice(List.of(i1, i2, i3));
		assertEquals(Map.of("d1", List.of(i1, i3), "d2", List.of(i2)), byDev);
		// Each group is merged into one inventory, in group order: d1's two inventories give one
		// holding 0A and 0C.
		List<Inventory> merged = new ArrayList<>(InventoryUtil.consolidate(List.of(byDev.get("d1"), byDev.get("d2"))));
		assertEquals(Set.of("0A", "0C"), merged.get(0).getItems().keySet());
		assertEquals("d2", merged.get(1).getDeviceId());

		// 0A is already cached, so emulateS1 removes it and caches the new 0B; a second run finds
		// 0B cached too and empties the inventory.
		Map<String, String> seen = new LinkedHashMap<>(Map.of("0A", ""));
		ObjectCache<String, String> cache = new ObjectCache<>() {
			public String get(String k) {
				return seen.get(k);
			}

			public void put(String k, String v, int ttl) {
				seen.put(k, v);
			}
		};
		// Merging gives an unfrozen inventory holding 0A and 0B for emulateS1 to reduce.
		Inventory inv = f().createInventory(List.of(i1, i2));
		InventoryUtil.emulateS1(inv, cache);
		assertEquals(Set.of("0B"), inv.getItems().keySet());
		assertEquals(Set.of("0A", "0B"), seen.keySet());
		// printInv writes a header with the item count, then one line per item of EPC, a colon and
		// 1.
		assertEquals("Inventory[1]" + StringUtil.NEW_LINE + "0B:1," + StringUtil.NEW_LINE, InventoryUtil.printInv(inv));
		InventoryUtil.emulateS1(inv, cache);
		assertEquals(0, inv.size());
	}
}

/*
 * Checks TagDataUtil statistics, splitting, aggregation and info text, TagUtil.fakeTag, the
 * per-tag getters of ReadEventUtil, and SortUtil with the time comparators. threeReads builds one
 * tag whose three layers are out of time order, so maxima, minima and sums must look at every
 * layer rather than just the first or last. The sorting test places two events at the same time to
 * check that both sort orders keep each of them.
 */
package com.welmevio.model;

import com.welmevio.model.impl.TAntenna;
import com.welmevio.model.impl.TLocated;
import com.welmevio.model.impl.TTag;
import com.welmevio.spec.model.Inventory;
import com.welmevio.spec.model.Location;
import com.welmevio.spec.model.ReadEvent;
import com.welmevio.spec.model.TagData;
import com.welmevio.spec.model.TagDataSetter;
import com.welmevio.util.EventTimeComparator;
import com.welmevio.util.ReadEventUtil;
import com.welmevio.util.SortUtil;
import com.welmevio.util.TagDataTimeComparator;
import com.welmevio.util.TagDataUtil;
import com.welmevio.util.TagUtil;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.welmevio.model.impl.Tags.*;
import static com.welmevio.spec.model.TagDataValueId.*;
import static org.junit.jupiter.api.Assertions.*;

class TagDataUtilTest {
	static {
		System.setProperty("com.welmevio.config", "src/test/resources/model/model.xml");
	}

	static TagData threeReads() throws Exception {
		// Layers at times 100, 300 and 200 with RSSI -70, -50 and -60; the added layers sit on
		// port 2 with read counts 4 and 2, and only the 300 layer carries a TID, listing two
		// values.
		TagData t = tag("AA", 100, -70, 1, 0, 0);
		((TagDataSetter) t).addNewLayer(300, 4, -50, 0, 2, 1, 0, 0, Map.of(TID, "T1,T2"));
		((TagDataSetter) t).addNewLayer(200, 2, -60, 0, 2, 0, 0, 0, null);
		return t;
	}

	@Test
	void statisticsRunOverAllReadsOfATag() throws Exception {
		TagData t = threeReads();
		// Max and min scan all layers: -50 comes from the second layer and -70 from the first.
		assertEquals(-50, TagDataUtil.getMaxValue(t, RSSI));
		assertEquals(-70, TagDataUtil.getMinValue(List.of(t), RSSI));
		assertEquals(2, TagDataUtil.getIntMaxValue(t, ANTENNA_PORT));
		assertEquals(1, TagDataUtil.getIntMinValue(t, ANTENNA_PORT));
		// Read counts are summed over the layers to 7, so the first layer counts 1.
		assertEquals(7, TagDataUtil.getAggregateValue(t, READ_COUNT));
		// The latest TIME_STAMP is 300, not the last layer's 200.
		assertEquals(new Date(300), TagDataUtil.getMaxDate(t, TIME_STAMP));
		assertEquals(Set.of(1, 2), TagDataUtil.getAntennaPorts(List.of(t)));
		// A tag with no RSSI at all gives negative infinity as its max.
		assertEquals(Double.NEGATIVE_INFINITY, TagDataUtil.getMaxValue(TTag.of("BB"), RSSI));

		// These getters read the first layer only: read count 1, time 100, RSSI -70; an absent
		// RSSI gives NaN and an absent READ_COUNT counts as 1.
		assertEquals(1, ReadEventUtil.getReadCount(t));
		assertEquals(1, ReadEventUtil.getReadCount(TTag.of("BB")), "no READ_COUNT counts as one read");
		assertEquals(new Date(100), ReadEventUtil.getTimestamp(t));
		assertEquals(-70, ReadEventUtil.getRSSI(t));
		assertTrue(Double.isNaN(ReadEventUtil.getRSSI(TTag.of("BB"))));
	}

	@Test
	void tagsAreSplitByTidAndByAntenna() {
		// a and a2 share EPC 0A with different TIDs; c has an empty TID and b has none.
		TagData a = TTag.of("0A", TID, "T1", ANTENNA_PORT, 1), a2 = TTag.of("0A", TID, "T9", ANTENNA_PORT, 1);
		TagData b = TTag.of("0B", ANTENNA_PORT, 2), c = TTag.of("0C", TID, "", ANTENNA_PORT, 1);
		// With true, a2 is dropped so T1 keeps the only entry, and tags with a missing or empty
		// TID are keyed by EPC in tagsWithoutTID; with false both TIDs are kept.
		TagDataUtil.TagsContainer tc = TagDataUtil.parseByTID(List.of(a, a2, b, c), true);
		assertEquals(Map.of("T1", a), tc.tagsByTID);
		assertEquals(Map.of("0B", b, "0C", c), tc.tagsWithoutTID);
		assertEquals(Set.of("T1", "T9"), TagDataUtil.parseByTID(List.of(a, a2), false).tagsByTID.keySet());
		// Tags are grouped by antenna port, each list in input order.
		assertEquals(Map.of(1, List.of(a, a2, c), 2, List.of(b)), TagDataUtil.parseByAntenna(List.of(a, a2, b, c)));

		List<TagData> l = new ArrayList<>(List.of(a, b, a2));
		// getUniques works in place, removing a later tag whose EPC was already seen.
		TagDataUtil.getUniques(l);
		assertEquals(List.of(a, b), l);
	}

	@Test
	void aggregateMergesSharedEpcsAndAddsTheOthers() throws Exception {
		ReadEvent a1 = event("dev1", tag("0A", 1)), a2 = event("dev2", tag("0A", 2)), b = event("dev2", tag("0B", 3));
		Map<String, ReadEvent> dest = new HashMap<>(Map.of("0A", a1));
		// For the shared EPC 0A, the result keeps dev1 as device but takes dev2's IP and has two
		// layers; 0B is added as the same event object.
		TagDataUtil.aggregate(dest, Map.of("0A", a2, "0B", b));
		ReadEvent a = dest.get("0A");
		assertEquals(List.of("dev1", "ip-dev2", 2), List.of(a.getDeviceId(), a.getDeviceIP(), a.getFirst().getLength()));
		assertSame(b, dest.get("0B"));
	}

	@Test
	void infoTextAndFakeTag() throws Exception {
		TLocated loc = (TLocated) f().createLocatedTagData(tag("0A", 1), TAntenna.of("r", 1, 0, 0), new Location(1, 2, 3, "L1"));
		assertEquals("0A location[L1]: loc[L1]:1,2,3", TagDataUtil.getInfo(loc, TagDataUtil.DetailLevel.ALL));
		assertEquals("0A", TagDataUtil.getInfo(loc.tag));

		// In createTagData order: time 9, read count 5, RSSI -40, phase 3, frequency 865, port 2,
		// muxes 1 and 4.
		TagData t = f().createTagData(HexFormat.of().parseHex("0A"), 9, 5, -40, 3, 865, 2, 1, 4, null, null);
		// Every value is copied under the new EPC 0B0B except the read count, which becomes 1
		// instead of 5.
		TagData fake = TagUtil.fakeTag(HexFormat.of().parseHex("0B0B"), t);
		assertEquals("0B0B", fake.getEPC());
		assertEquals(List.of(9L, 1, -40, 3, 865, 2, 1, 4),
				List.of(fake.getDataForId(TIME_STAMP), fake.getDataForId(READ_COUNT), fake.getDataForId(RSSI),
						fake.getDataForId(RF_PHASE), fake.getDataForId(FREQ), fake.getDataForId(ANTENNA_PORT),
						fake.getDataForId(MUX1), fake.getDataForId(MUX2)));
	}

	/**
	 * Collects each event's latest time stamp so sorted results can be compared as numbers.
	 */
	static List<Long> times(Iterable<ReadEvent> l) {
		List<Long> r = new ArrayList<>();
		l.forEach(re -> r.add(TagDataUtil.getMaxDate(re, TIME_STAMP).getTime()));
		return r;
	}

	@Test
	void sortingByTimeInBothOrdersKeepsEqualTimes() {
		// Events 01 to 04 at times 300, 100, 200 and 200.
		Inventory inv = inv("d", event("d", tag("01", 300)), event("d", tag("02", 100)), event("d", tag("03", 200)),
				event("d", tag("04", 200)));
		// true sorts ascending and false descending; both events at 200 stay in the result.
		assertEquals(List.of(100L, 200L, 200L, 300L), times(SortUtil.sort(inv, new EventTimeComparator<>(true))));
		assertEquals(List.of(300L, 200L, 200L, 100L), times(SortUtil.sort(inv, new EventTimeComparator<>(false))));
		// The descending result still contains every event of the inventory, so equal times are
		// not collapsed.
		assertTrue(SortUtil.sort(inv, new EventTimeComparator<>(false)).containsAll(inv.getItems().values()));
		TagData late = tag("0B", 150), early = tag("0C", 50);
		// The tag comparator follows the same rule: true puts the time 50 tag first, and false
		// puts the time 150 tag first.
		assertEquals(List.of(early, late), List.copyOf(SortUtil.sort(List.of(late, early), new TagDataTimeComparator<>(true))));
		assertTrue(SortUtil.sort(List.of(late, early), new TagDataTimeComparator<>(true)).contains(early));
		assertEquals(List.of(late, early), List.copyOf(SortUtil.sort(List.of(early, late), new TagDataTimeComparator<>(false))));
	}
}

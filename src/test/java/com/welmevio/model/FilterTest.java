/*
 * Exercises tag filters created by ClassFactoryManager from the model.xml configuration, from
 * key/value maps, and by XMap round trips. The helper t builds tags carrying only an EPC, a read
 * count and an RSSI. The tests cover a configured filter tree, the empty composites and the list
 * filters. They also check the time filter and its cleaner callback, and the bit-level EPC select
 * matching in TagDataUtil.
 */
package com.welmevio.model;

import com.welmevio.model.impl.TTag;
import com.welmevio.spec.filter.ContextTagFilter;
import com.welmevio.spec.filter.EPCBasedTagFilter;
import com.welmevio.spec.filter.SelectTagFilter;
import com.welmevio.spec.filter.TimeBasedFilter;
import com.welmevio.spec.protocol.EpcGen2;
import com.welmevio.util.TagDataUtil;
import org.junit.jupiter.api.Test;

import java.util.Map;

import net.ihg.util.ClassFactoryManager;
import net.ihg.util.xmap.XMLMarshallableUtil;

import static com.welmevio.spec.model.TagDataValueId.*;
import static org.junit.jupiter.api.Assertions.*;

class FilterTest {
	static {
		// This must run before ClassFactoryManager.getGlobal is first used; a static initializer
		// guarantees that by running at class load.
		System.setProperty("com.welmevio.config", "src/test/resources/model/model.xml");
	}

	static TTag t(String epc, int reads, Integer rssi) {
		return TTag.of(epc, READ_COUNT, reads, RSSI, rssi);
	}

	/**
	 * Arguments come in key/value pairs, and an odd count throws at keyValues[i + 1]; class names
	 * are relative to the spec.filter package.
	 */
	static ContextTagFilter filter(String clazz, String... keyValues) {
		Map m = new java.util.HashMap();
		m.put("class", "com.welmevio.spec.filter." + clazz);
		for (int i = 0; i < keyValues.length; i += 2)
			m.put(keyValues[i], keyValues[i + 1]);
		return (ContextTagFilter) ClassFactoryManager.getGlobal().getInstance(m);
	}

	@Test
	void aConfiguredFilterTreeAppliesEachRule() {
		// The asserts below pin the configured tree: read count 2 to 5 and RSSI -70 to -40, both
		// inclusive, plus a negated white list and an or of two branches.
		ContextTagFilter f = (ContextTagFilter) ClassFactoryManager.getGlobal().getInstance("MODEL_TAG_FILTER");
		assertTrue(f.accepts(t("0A0A", 3, -50)));
		assertTrue(f.accepts(t("0A0A", 2, -70)) && f.accepts(t("0A0A", 5, -40)), "bounds are inclusive");
		assertFalse(f.accepts(t("0A0A", 1, -50)) || f.accepts(t("0A0A", 6, -50)), "read count out of range");
		assertFalse(f.accepts(t("0A0A", 3, -71)) || f.accepts(t("0A0A", 3, -39)), "RSSI out of range");
		assertTrue(f.accepts(t("0A0A", 3, null)), "no RSSI is not filtered");
		assertFalse(f.accepts(t("0BAD", 3, -50)), "listed in the negated white list");
		assertTrue(f.accepts(t("12FF", 3, -50)), "one branch of the or accepts");
		assertFalse(f.accepts(t("00FF00", 3, -50)), "both branches of the or reject");
	}

	@Test
	void listAndIdFiltersMatchExactlyOrBySubstring() {
		// An AndFilter with no children accepts, while an OrFilter with none rejects.
		assertTrue(filter("AndFilter").accepts(t("01", 1, 0)));
		assertFalse(filter("OrFilter").accepts(t("01", 1, 0)));
		assertFalse(filter("CounterFilter", "minCounter", "2").accepts(t("01", 1, 0)));
		// The disabled flag makes a filter that would reject accept instead.
		assertTrue(filter("CounterFilter", "minCounter", "2", "disabled", "true").accepts(t("01", 1, 0)));
		// With exactMatch, only a tag equal to a listed id is dropped, so 0C0D passes; without it,
		// 0C0D is dropped because it contains 0C.
		ContextTagFilter exact = filter("IDBasedFilter", "ignoredTags", "0A0B,0C", "exactMatch", "true");
		assertFalse(exact.accepts(t("0C", 1, 0)));
		assertTrue(exact.accepts(t("0C0D", 1, 0)));
		assertFalse(filter("IDBasedFilter", "ignoredTags", "0A0B,0C").accepts(t("0C0D", 1, 0)));
		assertTrue(filter("EPCBlackListFilter", "list", "0A,0B").accepts(t("0C", 1, 0)));
		assertFalse(filter("EPCBlackListFilter", "list", "0A,0B").accepts(t("0B", 1, 0)));
		assertFalse(filter("EPCWhiteListFilter", "list", "0A,0B").accepts(t("0C", 1, 0)));
	}

	@Test
	void timeFilterDropsRepeatsUntilTheCleanerForgetsThem() throws Exception {
		// One filter remembers tags for 60 seconds, the other for 0 ms; both drop a repeat of 0A
		// until their cleaner runs.
		TimeBasedFilter keep = (TimeBasedFilter) filter("TimeBasedFilter", "minInterval", "60000");
		TimeBasedFilter forget = (TimeBasedFilter) filter("TimeBasedFilter", "minInterval", "0");
		for (TimeBasedFilter f : new TimeBasedFilter[] { keep, forget }) {
			assertTrue(f.accepts(t("0A", 1, 0)));
			assertFalse(f.accepts(t("0A", 1, 0)));
			assertTrue(f.accepts(t("0B", 1, 0)));
		}
		// The pause ensures the reads are older than 0 ms. The cleaner callback then forgets them
		// in forget but not in keep, which still rejects 0A.
		Thread.sleep(5);
		keep.callback(null);
		forget.callback(null);
		assertFalse(keep.accepts(t("0A", 1, 0)));
		assertTrue(forget.accepts(t("0A", 1, 0)));
	}

	@Test
	void selectFilterMatchesEpcBitsFromConfigurationAndXMap() {
		// EPC bank data begins at bit 32, after the CRC and PC words. Pointer 36 thus reads bits 4
		// to 11 of the EPC: for 3034 that is 0x03 and matches, while 3134 gives 0x13.
		SelectTagFilter f = (SelectTagFilter) ClassFactoryManager.getGlobal().getInstance(Map.of("class",
				SelectTagFilter.class.getName(), "bank", "EPC", "bitPointer", "36", "bitLength", "8", "mask", "03"));
		assertTrue(f.accepts(TTag.of("3034")));
		assertFalse(f.accepts(TTag.of("3134")));
		Map m = f.toXMap();
		// Setting invert in the XMap makes the rebuilt filter reverse both results.
		XMLMarshallableUtil.setBoolean(m, "invert", true);
		SelectTagFilter back = new SelectTagFilter();
		back.fromXMap(m);
		assertFalse(back.accepts(TTag.of("3034")));
		assertTrue(back.accepts(TTag.of("3134")));

		// Here pointer 16 and length 24 cover bits 16 to 39: the first two mask bytes fall before
		// the EPC and only 0x30 is compared.
		assertTrue(TagDataUtil.matches(false, TTag.of("30"), EpcGen2.BANK.EPC, 16, 24, new byte[] { 0, 0, 0x30 }),
				"mask bits before the EPC are skipped");
		assertFalse(TagDataUtil.matches(false, TTag.of("30"), EpcGen2.BANK.EPC, 32, 16, new byte[] { 0x30, 0 }),
				"running past the EPC is a mismatch");
		// A one-byte EPC ends at bit 40, so 16 bits from 32 overrun it; with the first flag true
		// this case matches.
		assertTrue(TagDataUtil.matches(true, TTag.of("30"), EpcGen2.BANK.EPC, 32, 16, new byte[] { 0x30, 0 }));
		assertThrows(UnsupportedOperationException.class,
				() -> TagDataUtil.matches(false, TTag.of("30"), EpcGen2.BANK.TID, 0, 8, new byte[1]));
		// A RESERVED bank is refused, as is a 9-bit length whose one-byte mask only holds 8 bits.
		assertThrows(RuntimeException.class, () -> new SelectTagFilter(false, EpcGen2.BANK.RESERVED, 0, 8, new byte[1]));
		assertThrows(RuntimeException.class, () -> new SelectTagFilter(false, EpcGen2.BANK.EPC, 0, 9, new byte[1]));

		// Hex matching ignores case. A filter built without an EPC accepts any tag until fromXMap
		// loads one.
		EPCBasedTagFilter e = new EPCBasedTagFilter("3034aa");
		assertTrue(e.accepts(TTag.of("3034AA")));
		assertFalse(e.accepts(TTag.of("3034AB")));
		EPCBasedTagFilter e2 = new EPCBasedTagFilter();
		assertTrue(e2.accepts(TTag.of("01")));
		e2.fromXMap(e.toXMap());
		assertFalse(e2.accepts(TTag.of("01")));
	}
}

/*
 * Checks that the V1 EPC parser reads version, brand, section, type and the active flag from a
 * 16-byte EPC, whether given as bytes or through tag data, and that it rejects bad input. It also
 * checks that the multi filter and the single-field filters accept or reject EPCs through
 * InditexUtil.accepts. The multi filter starts with no rules and then gains brand, section and
 * type lists. Its enabled flag decides whether it wants active or inactive tags.
 */
package com.welmevio.epc;

import static org.junit.jupiter.api.Assertions.*;

import com.welmevio.Fake;
import com.welmevio.spec.inditex.InditexEPCFilter;
import com.welmevio.spec.inditex.InditexEPC_V1;
import com.welmevio.spec.inditex.InditexMultiFilter;
import com.welmevio.spec.model.TagDataX;
import com.welmevio.spec.model.TagEPC;
import com.welmevio.util.InditexUtil;
import com.welmevio.util.TagUtil;

import java.util.Map;

import org.junit.jupiter.api.Test;

/** Inditex EPC fields, the multi filter and InditexUtil.accepts. */
class InditexEpcTest {
	/** Version 1, brand 17 (Lefties), section 2, type 1 (Shoes), active. */
	static final String EPC = "0A304000000000400000000000000000";

	@Test
	void readsFieldsAndFilters() {
		byte[] epc = TagUtil.fromHex(EPC);
		InditexEPC_V1 e = InditexEPC_V1.buildInditexEPC().loadData(epc);
		assertEquals(1, e.getVersion());
		assertEquals(17, e.getBrand());
		assertEquals(2, e.getSection());
		assertEquals(1, e.getType());
		assertTrue(e.isActive());

		// The fake EPC answers getByte from the same 16 bytes, so parsing through TagDataX must
		// give the same fields as parsing the byte array.
		TagEPC te = Fake.of(TagEPC.class, Map.of("getLength", 16, "getByte", (Fake.Answer) a -> epc[(Integer) a[0]]));
		InditexEPC_V1 t = InditexEPC_V1.buildInditexEPC().loadData(Fake.of(TagDataX.class, Map.of("getEPC", te)));
		assertEquals(17, t.getBrand());
		assertEquals(1, t.getType());
		assertEquals(2, t.getSection());
		assertTrue(t.isActive());
		// A parser with nothing loaded reports -1 for the brand.
		assertEquals(-1, InditexEPC_V1.buildInditexEPC().getBrand());
		// A different leading digit gives a version the V1 parser refuses with a runtime
		// exception. The next input is 30 hex digits, only 15 bytes, and the one after is null;
		// both fail with IllegalArgumentException.
		assertThrows(RuntimeException.class, () -> InditexEPC_V1.buildInditexEPC().loadData(TagUtil.fromHex("1A304000000000400000000000000000")));
		assertThrows(IllegalArgumentException.class, () -> InditexEPC_V1.buildInditexEPC().loadData(TagUtil.fromHex("0A3040000000004000000000000000")));
		assertThrows(IllegalArgumentException.class, () -> InditexEPC_V1.buildInditexEPC().loadData((byte[]) null));

		InditexMultiFilter f = new InditexMultiFilter(1);
		assertTrue(f.accepts(e), "no rule restricts");
		// The unreadable entry x does not make addBrands fail, and 17 from the same list still
		// matches below.
		f.addBrands("1, 17,x,99");
		f.addSection("2");
		f.addTypes("1");
		// Enabled means the filter wants active tags. With it set, brand 17, section 2 and type 1
		// pass, and each single change in the EPCs that follow fails.
		f.setIsEnabled(true);
		assertTrue(InditexUtil.accepts(epc, f));
		assertFalse(InditexUtil.accepts(TagUtil.fromHex("0A104000000000400000000000000000"), f), "brand 16");
		assertFalse(InditexUtil.accepts(TagUtil.fromHex("0A300000000000400000000000000000"), f), "type 0");
		assertFalse(InditexUtil.accepts(TagUtil.fromHex("0A304000000000000000000000000000"), f), "inactive");
		// Disabled flips the wanted state: the active EPC is now refused and the inactive one
		// passes.
		f.setIsEnabled(false);
		assertFalse(f.accepts(e));
		assertTrue(InditexUtil.accepts(TagUtil.fromHex("0A304000000000000000000000000000"), f), "inactive");
		// Version 2 is refused by the constructor.
		assertThrows(IllegalArgumentException.class, () -> new InditexMultiFilter(2));

		assertTrue(InditexUtil.accepts(epc, InditexEPCFilter.Brand.Lefties));
		assertFalse(InditexUtil.accepts(epc, InditexEPCFilter.Brand.Zara));
		assertTrue(InditexUtil.accepts(epc, InditexEPCFilter.Enable.Enabled));
		assertFalse(InditexUtil.accepts(epc, InditexEPCFilter.Enable.Disabled));
		// A version the V1 filter cannot read fails with a message naming that version, 3 for this
		// EPC.
		assertEquals("VERSION_NOT_SUPPORTED 3", assertThrows(RuntimeException.class, () -> InditexUtil.accepts(
				TagUtil.fromHex("18037345873465765872356834650040"), InditexEPCFilter.Version.V1)).getMessage());
	}
}

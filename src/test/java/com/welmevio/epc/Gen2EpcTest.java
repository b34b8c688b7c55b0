/*
 * Tests the EpcGen2 parsers with their fallbacks, region sub-bands and lock actions. It also
 * covers the EpcGen2Configuration instances that the class factory builds from gen2.xml,
 * conversion of their parts to and from maps, RFIDObjectHelper's lookup and cloning, and
 * keyboard-layout key mapping. The static block sets the configuration path when the class is
 * first initialized.
 */
package com.welmevio.epc;

import static org.junit.jupiter.api.Assertions.*;

import com.welmevio.spec.filter.TagFilter;
import com.welmevio.spec.hid.KeyboardLayout;
import com.welmevio.spec.hid.Sendable;
import com.welmevio.spec.protocol.EpcGen2;
import com.welmevio.spec.protocol.EpcGen2.REGION;
import com.welmevio.spec.protocol.EpcGen2Configuration;
import com.welmevio.util.RFIDObjectHelper;

import java.util.Arrays;
import java.util.Map;

import net.ihg.util.ClassFactoryManager;

import org.junit.jupiter.api.Test;

/** EpcGen2 parsers, regions and locks, the Gen2 configuration, HID layouts. */
class Gen2EpcTest {
	static {
		System.setProperty("com.welmevio.config", "src/test/resources/epc/gen2.xml");
	}

	@Test
	void parsesGen2Values() {
		// Region names match regardless of case. An unknown name, or bank number 9, returns the
		// default that the caller passes.
		assertEquals(REGION.ETSI, EpcGen2.regionFromString("etsi", null));
		assertEquals(REGION.MOROCCO, EpcGen2.regionFromString("Morocco", null));
		assertEquals(REGION.FCC, EpcGen2.regionFromString("nowhere", REGION.FCC));
		assertEquals(EpcGen2.BANK.USER, EpcGen2.bankFromInt(3, null));
		assertEquals(EpcGen2.BANK.EPC, EpcGen2.bankFromInt(9, EpcGen2.BANK.EPC));
		assertEquals(EpcGen2.SESSION.S2, EpcGen2.sessionFromInt("2"));
		assertEquals(EpcGen2.SESSION.S3, EpcGen2.sessionFromInt("S3"));
		// Lowercase "s3" is not read as S3: the result is S1. "2" and "S3" do parse.
		assertEquals(EpcGen2.SESSION.S1, EpcGen2.sessionFromInt("s3"));
		assertEquals(EpcGen2.ENCODING.M4, EpcGen2.encodingFromString("M4"));
		assertEquals(EpcGen2.TARI.TARI25, EpcGen2.tariFromString("TARI25"));
		assertEquals(EpcGen2.BLF.BLF640, EpcGen2.blfFromString("BLF640"));
		assertEquals(EpcGen2.Q.Q_10, EpcGen2.qFromString("10"));
		assertEquals(EpcGen2.Q.Q_DYNAMIC, EpcGen2.qFromString("-1"));
		assertEquals(EpcGen2.Q.Q_7, EpcGen2.qFromString("Q_7"));
		// A number, -1 for dynamic or an enum name is accepted. "0" gives null.
		assertNull(EpcGen2.qFromString("0"));
		assertEquals(EpcGen2.TRUNCATE_ACTION.TRUNCATE, EpcGen2.truncateFromInt(2));
		// An unknown action number falls back to EpcGen2.Defaults.truncate.
		assertEquals(EpcGen2.Defaults.truncate, EpcGen2.truncateFromInt(7));
		assertEquals(EpcGen2.TARGET.AB, EpcGen2.targetFromString("AB"));
		// "BA" is not a target of its own and comes back as A.
		assertEquals(EpcGen2.TARGET.A, EpcGen2.targetFromString("BA"));

		// Taiwan's sub-band belongs to FCC and has 11 carriers. Morocco has a single carrier, and
		// ETSI has no sub-band.
		assertEquals(REGION.FCC, REGION.TAIWAN.getSubBand().getRegion());
		assertEquals(11, REGION.TAIWAN.getSubBand().getCarriers().length);
		assertEquals(923250, REGION.TAIWAN.getSubBand().getCarriers()[0]);
		assertArrayEquals(new int[] { 868000 }, REGION.MOROCCO.getSubBand().getCarriers());
		assertNull(REGION.ETSI.getSubBand());
		EpcGen2.LOCK l = EpcGen2.nameToLockAction.get("EPC_PERMAUNLOCK");
		assertEquals(48, l.getMask());
		assertEquals(16, l.getValue());
		// The name map holds exactly one entry per LOCK value.
		assertEquals(EpcGen2.LOCK.values().length, EpcGen2.nameToLockAction.size());
	}

	@Test
	void buildsTheGen2ConfigurationFromConfigurationAndXMap() throws Exception {
		// GEN2_READER is built from its entry in gen2.xml.
		EpcGen2Configuration c = (EpcGen2Configuration) ClassFactoryManager.getGlobal().getInstance("GEN2_READER");
		assertArrayEquals(new int[] { 1, 3, 5 }, c.channelIndex);
		assertEquals(EpcGen2.ENCODING.M8, c.rfControl.encoding, "mode wins over encoding");
		assertEquals(EpcGen2.TARI.TARI25, c.rfControl.tari);
		assertEquals(EpcGen2.BLF.BLF640, c.rfControl.blf);
		assertTrue(c.rfControl.active);
		assertEquals(EpcGen2.SESSION.S2, c.singulation.session);
		assertEquals(EpcGen2.TARGET.B, c.singulation.target);
		assertEquals(EpcGen2.Q.Q_4, c.singulation.q);
		assertEquals(16, c.singulation.tagPopulation);
		assertTrue(c.singulation.active);
		EpcGen2Configuration.Filter f = c.filter;
		assertTrue(f.isActive());
		assertEquals(EpcGen2.BANK.USER, f.bank);
		assertEquals(EpcGen2.TRUNCATE_ACTION.TRUNCATE, f.truncate);
		assertEquals(16, f.maskLength);
		assertArrayEquals(new byte[] { (byte) 0xAB, (byte) 0xCD }, f.mask);

		EpcGen2Configuration bad = (EpcGen2Configuration) ClassFactoryManager.getGlobal().getInstance("GEN2_BAD_CHANNELS");
		// In this entry, the channel list yields an empty array and no filter is built. Session
		// and target come out S1 and A.
		assertEquals(0, bad.channelIndex.length);
		assertNull(bad.filter);
		assertEquals(EpcGen2.SESSION.S1, bad.singulation.session);
		assertEquals(EpcGen2.TARGET.A, bad.singulation.target);

		EpcGen2Configuration.Filter f2 = new EpcGen2Configuration.Filter();
		// A round trip through toXMap and fromXMap keeps active, bank and mask, with the pointer
		// at 0.
		f2.fromXMap(f.toXMap());
		assertTrue(f2.active);
		assertEquals(EpcGen2.BANK.USER, f2.bank);
		assertEquals(0, f2.pointer);
		assertArrayEquals(f.mask, f2.mask);
		Map m = f.toXMap();
		((Map) m.get("mask")).put("maskLength", "12");
		RuntimeException e = assertThrows(RuntimeException.class, () -> new EpcGen2Configuration.Filter().fromXMap(m));
		assertEquals("MASKLENGTH_AND_MASK_MISMATCH", e.getMessage());

		EpcGen2Configuration.RFControl r = new EpcGen2Configuration.RFControl();
		r.fromXMap(c.rfControl.toXMap());
		assertEquals(EpcGen2.ENCODING.M8, r.encoding);
		assertEquals(EpcGen2.BLF.BLF640, r.blf);
		assertTrue(r.active);

		assertEquals(EpcGen2.SESSION.S2, RFIDObjectHelper.figureOutObject(EpcGen2.SESSION.class, "S2"));
		assertEquals(REGION.JAPAN, RFIDObjectHelper.figureOutObject(REGION.class, "JAPAN"));
		// An object that is already of the requested type is returned as is. Null gives null, and
		// so does BANK, which figureOutObject does not list.
		assertSame(f, RFIDObjectHelper.figureOutObject(TagFilter.class, f));
		assertNull(RFIDObjectHelper.figureOutObject(EpcGen2.SESSION.class, null));
		assertNull(RFIDObjectHelper.figureOutObject(EpcGen2.BANK.class, "TID"), "an enum that it does not list");
		// The clone is a new Filter with its own copy of the mask array and the same bank. An enum
		// is returned as the same constant.
		EpcGen2Configuration.Filter clone = (EpcGen2Configuration.Filter) RFIDObjectHelper.cloneObject(f);
		assertNotSame(f, clone);
		assertNotSame(f.mask, clone.mask);
		assertArrayEquals(f.mask, clone.mask);
		assertEquals(f.bank, clone.bank);
		assertSame(EpcGen2.BANK.TID, RFIDObjectHelper.cloneObject(EpcGen2.BANK.TID));
	}

	@Test
	void keyboardLayoutsAndModifiers() {
		// On the IT layout, ':' is sent as the '.' key with left shift, and '-' as the '/' key
		// with no modifiers (null, not an empty list).
		assertEquals('.', KeyboardLayout.IT.getKey(':'));
		assertEquals(Arrays.asList(Sendable.Modifiers.SHIFT_LEFT), KeyboardLayout.IT.getModifiers(':'));
		assertEquals('/', KeyboardLayout.IT.getKey('-'));
		assertNull(KeyboardLayout.IT.getModifiers('-'));
		assertEquals('3', KeyboardLayout.ES.getKey('·'));
		assertEquals('q', KeyboardLayout.FR.getKey('a'));
		assertEquals(Arrays.asList(Sendable.Modifiers.SHIFT_LEFT), KeyboardLayout.FR.getModifiers('7'));
		// Characters a layout does not remap, and every character on US, are sent as themselves.
		assertEquals('x', KeyboardLayout.FR.getKey('x'));
		assertEquals(':', KeyboardLayout.US.getKey(':'));
		assertNull(KeyboardLayout.US.getModifiers(':'));
		// fromList combines the modifiers into one int, here 0x8281 for left shift with left alt.
		// A null list gives 0.
		assertEquals(0x8281, Sendable.fromList(Arrays.asList(Sendable.Modifiers.SHIFT_LEFT, Sendable.Modifiers.ALT_LEFT)));
		assertEquals(0, Sendable.fromList(null));
	}
}

/*
 * Tests model value classes built from configuration maps, XMap, byte arrays and direct calls.
 * Location and FirmwareInfo are round-tripped, and the TagDataValueId type alias is checked. A
 * fake TagDataX captures the raw record that TagDataXBuilder loads, so the byte layout can be
 * checked field by field. The last test covers EPC length in the PC word and antenna index packing
 * in LocationDataContainer's default methods.
 */
package com.welmevio.model;

import com.welmevio.Fake;
import com.welmevio.spec.model.BankData;
import com.welmevio.spec.model.EPCBankData;
import com.welmevio.spec.model.FirmwareInfo;
import com.welmevio.spec.model.Location;
import com.welmevio.spec.model.LocationDataContainer;
import com.welmevio.spec.model.TagDataValueId;
import com.welmevio.spec.model.TagDataX;
import com.welmevio.spec.model.TagDataXBuilder;
import com.welmevio.spec.protocol.EpcGen2;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import net.ihg.util.ClassFactoryManager;

import static com.welmevio.model.impl.Tags.viaXml;
import static org.junit.jupiter.api.Assertions.*;

class ModelDataTest {
	static {
		System.setProperty("com.welmevio.config", "src/test/resources/model/model.xml");
	}

	static Object build(Class<?> c, String... keyValues) {
		Map m = new HashMap();
		m.put("class", c.getName());
		for (int i = 0; i < keyValues.length; i += 2)
			m.put(keyValues[i], keyValues[i + 1]);
		return ClassFactoryManager.getGlobal().getInstance(m);
	}

	@Test
	void locationFromConfigurationXMapAndBytes() throws Exception {
		// The compact loc form is id,x,y,z, and toString prints it as loc[id]:x,y,z.
		Location a = (Location) build(Location.class, "loc", "A,1,2,3");
		assertEquals("loc[A]:1,2,3", a.toString());
		Location b = (Location) build(Location.class, "x", "4", "y", "5", "z", "6", "locID", "B");
		assertEquals("loc[B]:4,5,6", b.toString());
		assertEquals("A,1,2,3", a.toXMap().get("loc"));

		Location back = new Location();
		back.fromXMap(viaXml(a.toXMap()));
		assertEquals("loc[A]:1,2,3", back.toString());
		// Separate x, y and z long values with locID are accepted as well as the compact form.
		back.fromXMap(viaXml(Map.of("x", 7L, "y", 8L, "z", 9L, "locID", "C")));
		assertEquals("loc[C]:7,8,9", back.toString());

		// The byte form is x;y;z;id separated by semicolons.
		assertEquals("4;5;6;B", new String(b.toByteArray()));
		// Offset 1 and length 10 skip the leading x and cover exactly 12;13;14;D.
		back.fromByteArray("x12;13;14;D".getBytes(), 1, 10);
		assertEquals("loc[D]:12,13,14", back.toString());
		// Equality and hashing ignore the id, so the set keeps a single element.
		assertEquals(new Location(12, 13, 14, "other"), back, "equality ignores the id");
		assertEquals(1, new HashSet<>(List.of(back, new Location(12, 13, 14, "other"))).size());
		// A null id is written and read back as an empty id.
		back.fromByteArray(new Location(4, 5, 6, null).toByteArray());
		assertEquals("loc[]:4,5,6", back.toString());

		PrintStream out = System.out;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// Standard output is captured to read what main prints, and is restored in finally even if
		// main throws.
		System.setOut(new PrintStream(bos));
		try {
			Location.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertEquals("loc[loc_iddd]:12,13,14", bos.toString().trim());
	}

	@Test
	void firmwareInfoComparesVersionThenRevision() throws Exception {
		FirmwareInfo f = (FirmwareInfo) build(FirmwareInfo.class, "version", "2", "revision", "5", "welmevioCode", "WX");
		assertEquals("Welmevio code: WX firmware: 2.5", f.toString());
		FirmwareInfo g = new FirmwareInfo();
		g.fromXMap(viaXml(f.toXMap()));
		assertEquals(0, g.compareTo(f));
		assertEquals("WX", g.getWelmevioCode());
		g.fromXMap(Map.of("version", "2", "revision", "09"));
		// The result is a difference: revision 09 is read as 9, and 5 - 9 gives -4.
		assertEquals(-4, f.compareTo(g));
		assertEquals("9", g.getMinorRevision());
		g.fromXMap(Map.of("version", "1", "revision", "20"));
		// Version 2 beats version 1 whatever the revision, here 20.
		assertEquals(1, f.compareTo(g));
		assertEquals(1, f.compareTo(null));
	}

	@Test
	void tagDataValueIdWritesItsTypeAlias() {
		Map m = TagDataValueId.RSSI.toXMap();
		assertEquals(Map.of("type", "INTEGER", "enum", "RSSI"), m);
		TagDataValueId.RSSI.fromXMap(m);
		assertEquals(Integer.class, TagDataValueId.RSSI.getDataClass());
		// An unknown type throws and leaves the shared enum constant's data class as Integer.
		assertThrows(RuntimeException.class, () -> TagDataValueId.RSSI.fromXMap(Map.of("type", "NO_SUCH_TYPE")));
		assertEquals(Integer.class, TagDataValueId.RSSI.getDataClass());
	}

	@Test
	void tagDataXBuilderFillsTheRawRecord() throws Exception {
		byte[][] loaded = new byte[1][];
		// load copies from the given offset up to byte 128, and getRawData returns that same
		// array.
		TagDataX x = Fake.of(TagDataX.class, Map.of("load", (Fake.Answer) a -> loaded[0] = Arrays.copyOfRange((byte[]) a[0], (Integer) a[1], 128),
				"getRawData", (Fake.Answer) a -> loaded[0]));
		TagDataXBuilder b = new TagDataXBuilder();
		b.setTimestamp(0x0102030405060708L);
		b.setReadCount((short) 3);
		b.setRSSI((short) -2);
		b.setPhase((short) 0x0A0B);
		b.setAntenna(257);
		b.setMux1((byte) 5);
		b.setMux2((byte) 6);
		b.setFreq(0x0D0E0F10);
		b.setGPI((short) 0x1112);
		b.setBatch(0x13141516);
		b.setAsynch(true);
		b.setEPC(new byte[] { 0x30, 0x34 });
		b.setTID(new byte[] { (byte) 0xE2 });
		b.setDeviceID("ab".getBytes());
		b.load(x);
		byte[] r = loaded[0];
		// Trace: bytes 0-7 hold the timestamp and 8-9 the read count. RSSI -2 becomes FF FE.
		// Antenna 257 keeps only its low byte 1 at byte 14. Byte 27 holds the asynch flag. EPC,
		// TID and device id each take a two-byte length and then their bytes.
		assertArrayEquals(new byte[] { 1, 2, 3, 4, 5, 6, 7, 8, 0, 3, -1, -2, 10, 11, 1, 5, 6, 13, 14, 15, 16, 0x11, 0x12,
				0x13, 0x14, 0x15, 0x16, 1, 0, 2, 0x30, 0x34, 0, 1, (byte) 0xE2, 0, 2, 'a', 'b', 0 }, Arrays.copyOf(r, 40));
		b.setAsynch(false);
		// This writes straight into the raw data that the fake returns, so r now holds the length
		// 3 and xyz from byte 35.
		b.setDeviceID(x, "xyz".getBytes());
		assertArrayEquals(new byte[] { 0, 3, 'x', 'y', 'z' }, Arrays.copyOfRange(r, 35, 40));
		b.load(x);
		// Reloading with asynch off clears byte 27.
		assertEquals(0, loaded[0][27]);
		b.reset();
		b.load(x);
		// reset empties every field, so the next load yields 128 zero bytes.
		assertArrayEquals(new byte[128], loaded[0]);
	}

	@Test
	void epcLengthGoesIntoThePcWord() {
		short[] words = { 0x1234, 0x30FF, 0, 0, 0, 0, 0, 0, 0, 0 };
		EPCBankData epc = EPCBankData.createBank(words, 0, 10);
		assertEquals(EpcGen2.BANK.EPC, epc.getBank());
		assertTrue(epc.setEPCLength(8));
		// The EPC length in words sits in the top five bits of the PC word: 0x30FF holds 6, and 8
		// gives 0x40FF.
		assertEquals(0x40FF, words[1]);
		// Ten words minus the CRC and PC words leave room for 8, so 9 is refused, as is 3, and the
		// word stays unchanged.
		assertFalse(epc.setEPCLength(9));
		assertFalse(epc.setEPCLength(3));
		assertEquals(0x40FF, words[1]);
		assertEquals(EpcGen2.BANK.TID, BankData.createBank(EpcGen2.BANK.TID, words, 2, 4).getBank());

		LocationDataContainer c = (LocationDataContainer) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { LocationDataContainer.class }, InvocationHandler::invokeDefault);
		int i = c.getAntennaIndex(2, 3, 1);
		// Port, mux1 and mux2 fill successive four-bit fields: 2, 3 and 1 give 0x132.
		assertEquals(0x132, i);
		assertEquals(List.of(2, 3, 1), List.of(c.getPort(i), c.getMux1(i), c.getMux2(i)));
		// Only the low four bits of the port are kept, so 17 (0x11) gives 1.
		assertEquals(1, c.getAntennaIndex(17, 0, 0));
	}
}

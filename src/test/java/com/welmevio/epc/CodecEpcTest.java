/*
 * Tests that TagUtil, GS1Util and CodeUtil reach the factories in Callers through the managers
 * that the class factory builds from codec.xml. It also checks GS1 check-digit arithmetic and GTIN
 * conversions, which need no factory. The static block points the configuration at that file when
 * the class is first initialized, before any test runs.
 */
package com.welmevio.epc;

import static org.junit.jupiter.api.Assertions.*;

import com.welmevio.spec.bc.BCManager;
import com.welmevio.spec.code.WelmevioCode;
import com.welmevio.spec.code.WelmevioCodeException;
import com.welmevio.spec.device.DeviceSpec;
import com.welmevio.spec.epc.EPCDecoded;
import com.welmevio.spec.gs1.GS1Manager;
import com.welmevio.util.CodeUtil;
import com.welmevio.util.GS1Util;
import com.welmevio.util.TagUtil;

import org.junit.jupiter.api.Test;

/** EPC decoding, GS1 and product codes through the managers that the class factory builds. */
class CodecEpcTest {
	static {
		System.setProperty("com.welmevio.config", "src/test/resources/epc/codec.xml");
	}

	@Test
	void decodesThroughTheConfiguredEncodingFactories() {
		// With "auto", the factory whose header the EPC starts with decodes it: header "30", and
		// characters 2..7 as the SKU.
		EPCDecoded d = TagUtil.decode("30AB12CD0000000000000001", "auto");
		assertEquals("30", d.getType());
		assertEquals("AB12CD", d.getSKU());
		// Bytes are decoded as their hex form "350102030405", and "AUTO" is accepted in upper
		// case.
		assertEquals("35", TagUtil.decode(new byte[] { 0x35, 1, 2, 3, 4, 5 }, "AUTO").getType());
		assertEquals("010203", TagUtil.decode(new byte[] { 0x35, 1, 2, 3, 4, 5 }, "AUTO").getSKU());
		// by name the named factory decodes, whatever the EPC's header
		assertEquals("35", TagUtil.decode("30AB12CD", "other").getType());
		assertNull(TagUtil.decode("E2801160", "auto"), "no factory conforms");
		// The odd-length EPC makes the factory throw, and decode turns that into null. An unknown
		// or empty name also gives null.
		assertNull(TagUtil.decode("30A", "auto"), "decoding error");
		assertNull(TagUtil.decode("30AB12CD", "missing"));
		assertNull(TagUtil.decode("30AB12CD", ""));
	}

	@Test
	void gs1CheckDigitsConversionsAndManager() throws Exception {
		// Digits weighted 3 and 1 alternately from the right sum to 81, and 90 - 81 leaves 9. For
		// "123" the sum is 9 + 2 + 3 = 14, giving 6.
		assertEquals(9, GS1Util.calculateCheckDigitGTIN("0590123400049"));
		assertEquals(0, GS1Util.calculateCheckDigitGTIN("55"), "a weighted sum of 20 gives 0, not 10");
		assertEquals(6, GS1Util.getCheckDigit_Modulus10("123"));
		assertTrue(GS1Util.isGTIN14("05901234000499"));
		assertFalse(GS1Util.isGTIN14("05901234000498"));
		// A GTIN-14 needs exactly 14 digits and a correct last check digit.
		assertFalse(GS1Util.isGTIN14("5901234000499"));
		assertTrue(GS1Util.containsGTIN13("05901234000499"));
		assertFalse(GS1Util.containsGTIN13("05901234000492"));
		// These checks need the leading zeros (one for GTIN-13, two for GTIN-12, six for GTIN-8)
		// and a valid check digit.
		assertTrue(GS1Util.containsGTIN12("00803049569107"));
		assertFalse(GS1Util.containsGTIN12("00803049569103"));
		assertTrue(GS1Util.containsGTIN8("00000021583384"));
		assertFalse(GS1Util.containsGTIN8("00000021583383"));
		assertEquals("05901234000499", GS1Util.EAN13ToGTIN14("5901234000499"));
		// Shorter codes are padded with zeros to 14 digits. A length of 3 is not an EAN length and
		// is refused.
		assertEquals("00803049569107", GS1Util.EANXXToGTIN14("803049569107"));
		assertEquals("00000021583384", GS1Util.EANXXToGTIN14("21583384"));
		assertThrows(IllegalArgumentException.class, () -> GS1Util.EANXXToGTIN14("123"));
		assertEquals("5901234000499", GS1Util.GTIN13fromGTIN14("05901234000499"));
		assertEquals("803049569107", GS1Util.GTIN12fromGTIN14("00803049569107"));
		assertEquals("21583384", GS1Util.GTIN8fromGTIN14("00000021583384"));
		// The second digit is 5, not 0, so no GTIN-12 is contained.
		assertThrows(IllegalArgumentException.class, () -> GS1Util.GTIN12fromGTIN14("05901234000499"));

		EPCDecoded d = TagUtil.decode("30AB12CD", "auto");
		// With true, the URI's SKU "AB12CD" comes back as "B12CD". With false, the decoded URI is
		// returned as is. A null decoded EPC gives null.
		assertEquals("urn:epc:tag:t:1.2990001.B12CD.5", new String(GS1Util.getURI(d, true)));
		assertEquals(d.getURI(), new String(GS1Util.getURI(d, false)));
		assertNull(GS1Util.getURI(null, true));
		assertEquals("AB12CD0", GS1Manager.getGlobal().getObjectFactory().gtin96FromEPCGen2("30AB12CD00").getCompanyPrefix());
	}

	@Test
	void productCodesThroughCodeAndProductManagers() throws Exception {
		assertTrue(CodeUtil.validateCode("1090301"));
		// Only the version-1 code factory is configured, so a code whose first digit is 2 neither
		// validates nor parses.
		assertFalse(CodeUtil.validateCode("2090301"), "no factory for version 2");
		assertFalse(CodeUtil.validateCode("10903"));
		assertThrows(WelmevioCodeException.class, () -> CodeUtil.parseCode("2090301"));
		WelmevioCode c = CodeUtil.parseCode("1090301");
		assertEquals("03", c.getProductCode());

		int[] ii = CodeUtil.toByteArray(c);
		assertArrayEquals(new int[] { 7, 0x00, 0x10, 0xA2, 0xFD }, ii);
		// The int form round-trips: each int is narrowed to a byte, and fromByteArray rebuilds the
		// complete code. An empty array throws.
		byte[] bb = new byte[ii.length];
		for (int i = 0; i < ii.length; i++)
			bb[i] = (byte) ii[i];
		assertEquals("1090301", CodeUtil.fromByteArray(bb).getCompleteCode());
		assertThrows(WelmevioCodeException.class, () -> CodeUtil.fromByteArray(new byte[0]));

		DeviceSpec s = CodeUtil.resolveSpec("1090301");
		assertEquals("0903", s.getCompactCode());
		// The same family and product with another revision are compatible, while family 05 or a
		// null spec is not.
		assertTrue(CodeUtil.areCompatibleSpecs(s, CodeUtil.resolveSpec(Callers.code("09", "03", "02", "x"))));
		assertFalse(CodeUtil.areCompatibleSpecs(s, CodeUtil.resolveSpec("1050201")));
		assertFalse(CodeUtil.areCompatibleSpecs(s, null));
		// Family 09 resolves to tech series 150, which counts as a platform series. Family 05
		// resolves to 100, which does not.
		assertTrue(CodeUtil.isTechSeriesWithPlatform(s));
		assertFalse(CodeUtil.isTechSeriesWithPlatform(CodeUtil.resolveSpec("1050201")));

		assertTrue(CodeUtil.isEnclosed(c));
		// These feature checks depend on product and revision, not family alone: 09/03 is enclosed
		// but 09/01 is not, and 05/51 has wifi at revision 02 but not at 03.
		assertFalse(CodeUtil.isEnclosed(Callers.code("09", "01", "01", "")));
		assertTrue(CodeUtil.hasWifi(Callers.code("05", "51", "02", "")));
		assertFalse(CodeUtil.hasWifi(Callers.code("05", "51", "03", "")));
		assertTrue(CodeUtil.hasHumiditySensor(Callers.code("09", "02", "01", "")));
		assertFalse(CodeUtil.hasHumiditySensor(Callers.code("09", "03", "01", "")));
		assertTrue(CodeUtil.contains("51", WelmevioCode.ADPN_100));
		assertEquals("bc", BCManager.getGlobal().getObjectFactory().encode(null));
	}
}

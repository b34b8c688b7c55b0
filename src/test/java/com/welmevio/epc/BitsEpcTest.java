/*
 * Tests TagUtil and TagDataUtil on fixed inputs. The cases cover regex and offset matching over an
 * EPC's bits, bitwise and hex rewriting, normalization of masked ranges, conversions between bits,
 * bytes, 16-bit words and hex, password parsing, regex EPC filters and loading tag lists from
 * files. Bit positions count from the most significant bit of the first byte, as toBitSet of 0x80
 * 0x01 giving {0, 15} shows. The tests share no state except the system property that the last
 * test sets to point at a temporary directory.
 */
package com.welmevio.epc;

import static org.junit.jupiter.api.Assertions.*;

import com.welmevio.Fake;
import com.welmevio.spec.model.TagData;
import com.welmevio.util.CodeUtil;
import com.welmevio.util.TagDataUtil;
import com.welmevio.util.TagUtil;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** EPC bit and hex work, passwords, regex filters and tag lists. */
class BitsEpcTest {

	static byte[] hex(String s) {
		return TagUtil.fromHex(s);
	}

	@Test
	void masksMatchAndRewriteEpcBits() throws Exception {
		String epc = "3034AAAA5555000000000001";
		// The lookbehind skips the first 32 bits of the EPC's binary form, so the pattern covers
		// bits 32..47. These are hex characters 8..11, "5555", which is 0101010101010101.
		Pattern at32 = Pattern.compile("(?<=^.{32}).{16}");
		assertTrue(TagUtil.matchEPCBitWise(epc, at32, "0101010101010101"));
		assertFalse(TagUtil.matchEPCBitWise(epc, at32, "0101010101010100"));
		assertTrue(TagUtil.matchEPCBitWise(epc, Pattern.compile("1$"), "1"), "bit 95 is the last bit");
		// Replacing bits 0..7 with 00110101 turns the leading 0x30 into 0x35. The rest of the EPC
		// is left as it was.
		assertEquals("3534AAAA5555000000000001", TagUtil.replaceEPCBitWise(epc, "^.{8}", "00110101").toUpperCase());
		assertEquals("3034AAAA5555000000000000", TagUtil.replaceEPCBitWise(epc, "1$", "0").toUpperCase());

		// The arguments are EPC bytes, mask bytes, a bit offset and a bit length. The 16 bits at
		// offset 32 are 0x5555.
		assertTrue(TagUtil.acceptsBits(hex(epc), hex("5555"), 32, 16));
		assertFalse(TagUtil.acceptsBits(hex(epc), hex("5554"), 32, 16));
		assertTrue(TagUtil.acceptsBits(hex(epc), hex("AAAA"), 33, 15), "bits 33..47 are 101010101010101");
		// Bits 88..103 run past the 96-bit EPC, so the match fails unless the last argument allows
		// an extended filter.
		assertFalse(TagUtil.acceptsBits(hex(epc), hex("0001"), 88, 16, false));
		assertTrue(TagUtil.acceptsBits(hex(epc), hex("0001"), 88, 16, true), "an extended filter passes when allowed");
		// Both bad cases throw: the mask has only 8 bits for a length of 16, and the offset is
		// negative.
		assertThrows(IllegalArgumentException.class, () -> TagUtil.acceptsBits(hex(epc), hex("55"), 32, 16));
		assertThrows(IllegalArgumentException.class, () -> TagUtil.acceptsBits(hex(epc), hex("55"), -1, 8));

		// 0x3036 is 0011000000110110, so bit 10 is 1 and matches the first mask bit, while bit 9
		// is 0.
		assertTrue(TagUtil.acceptsBitsX(hex("30363036"), hex("ffff"), 10, 1));
		assertFalse(TagUtil.acceptsBitsX(hex("30363036"), hex("ffff"), 9, 1));
		// Bits 4..23 are the hex digits 03630, which are also the first 20 bits of the mask.
		assertTrue(TagUtil.acceptsBitsX(hex("303630363036"), hex("0363036303"), 4, 20));
		// Null arrays with a zero length are accepted.
		assertTrue(TagUtil.acceptsBitsX(null, null, 0, 0));
		assertThrows(IllegalArgumentException.class, () -> TagUtil.acceptsBitsX(hex("3036"), hex("ffff"), 8, 16));
		assertThrows(IllegalArgumentException.class, () -> TagUtil.acceptsBitsX(new byte[0], hex("ffff"), 0, 1));

		// Here the offset is in bits but must fall on a hex digit: 16 bits skip four characters,
		// so "AAAA55" is compared with characters 4..9.
		assertTrue(TagUtil.acceptsHex(epc, "AAAA55", 16));
		assertFalse(TagUtil.acceptsHex(epc, "AAAA56", 16));
		// Offset 6 is not a multiple of 4. Offset 88 is character 22, so four characters would run
		// past the 24-character EPC.
		assertThrows(RuntimeException.class, () -> TagUtil.acceptsHex(epc, "AA", 6));
		assertThrows(RuntimeException.class, () -> TagUtil.acceptsHex(epc, "0001", 88));
	}

	@Test
	void rewritesHexAndNormalizesMaskedRanges() throws Exception {
		// Offset 8 is character 2, so "34" becomes "AB".
		assertEquals("12AB5678", TagUtil.replaceEPCBitWise(8, "12345678", "AB").toUpperCase());
		assertThrows(RuntimeException.class, () -> TagUtil.replaceEPCBitWise(24, "12345678", "AB12"));
		assertThrows(RuntimeException.class, () -> TagUtil.replaceEPCBitWise(2, "12345678", "AB"));
		// Offset 24 writes "77777" over characters 6..10. The result is widened to whole 16-bit
		// words, characters 4..11, giving "56" + "77777" + "4" and the word offset 16.
		Object[] o = TagUtil.generateMinimumEPCBitWise(24, "123456781234567812345678", "77777");
		assertEquals(16, o[0]);
		assertEquals("56777774", o[1]);
		// "000" at character 1 lies inside word 0, so the result is "1000" at offset 0.
		o = TagUtil.generateMinimumEPCBitWise(4, "123456781234567812345678", "000");
		assertEquals(0, o[0]);
		assertEquals("1000", o[1]);

		byte[] epc = hex("3036ffffffffffffffffffff");
		// With false, only bits 58..73 are cleared: word 48 becomes FFC0 and word 64 becomes 003F.
		// With true, both words covering the range, bits 48..79, are zeroed.
		assertEquals("3036FFFFFFFFFFC0003FFFFF", TagUtil.toHex(TagUtil.normalizeEPC(epc, 58, 16, false)).toUpperCase());
		assertEquals("3036FFFFFFFF00000000FFFF", TagUtil.toHex(TagUtil.normalizeEPC(epc, 58, 16, true)).toUpperCase());
		assertEquals("3036FFFFFFFFFFFFFFFFFFFF", TagUtil.toHex(epc).toUpperCase(), "the input is left unchanged");
		// With a zero length, the same array is returned and nothing is copied.
		assertSame(epc, TagUtil.normalizeEPC(epc, 8, 0, false));
		assertEquals("A5C30F9600002B4D00001234",
				TagUtil.toHex(TagUtil.normalizeEPC(hex("A5C30F967E182B4D00001234"), 32, 16, true)).toUpperCase(), "an offset on a word");
		// 90 + 8 exceeds 96 bits.
		assertThrows(IllegalArgumentException.class, () -> TagUtil.normalizeEPC(epc, 90, 8, false));

		TagUtil.EPCWithMask em = new TagUtil.EPCWithMask("123400000000000000000000", 58);
		em.setMask("AAAA", 16);
		// A 16-bit mask of AAAA at bit 58 fills bits 58..73. Its first six bits, 101010, end word
		// 3 as 0x002A, and the other ten bits start word 4 as 0xAA80.
		assertEquals("123400000000002AAA800000", em.getMaskedEPC().toUpperCase());
		// 58 / 16 = 3.
		assertEquals(3, em.getMaskWordOffset());
		assertArrayEquals(new short[] { 0x002A, (short) 0xAA80 }, em.getWordMask());
		assertFalse(em.hasEqualsMask());
		em.setEPC(hex("123400000000002AAA800000"), 58);
		// Once the EPC itself holds the mask bits at that offset, the EPC and the mask agree.
		assertTrue(em.hasEqualsMask());
		// Nine bits do not fit in a single mask byte.
		assertThrows(RuntimeException.class, () -> em.setMask(hex("AA"), 9));
	}

	@Test
	void convertsBitsBytesWordsAndIds() {
		BitSet bs = TagUtil.toBitSet(new byte[] { (byte) 0x80, 0x01 });
		assertEquals("{0, 15}", bs.toString());
		assertArrayEquals(new byte[] { 0x01 }, TagUtil.toByteArray(bs, 1, 1));
		// The first two words are 0x3008 = 12296 and 0x1111 = 4369.
		assertArrayEquals(new short[] { 12296, 4369 }, TagUtil.getWordData("30081111000000000000000", 2));
		// 0x8001 comes back as a negative short.
		assertEquals((short) 0x8001, TagUtil.getWordData("8001", 1)[0]);
		// Two words need eight hex characters, and "3008" has only four.
		assertThrows(RuntimeException.class, () -> TagUtil.getWordData("3008", 2));
		assertNull(TagUtil.fromHex(null));
		assertNull(TagUtil.toHex(null));
		// The bytes are printed as signed decimals and joined: 0x30 is 48 and 0xFF is -1.
		assertEquals("48-1", TagUtil.getUniqueId(new byte[] { 0x30, (byte) 0xFF }));
		assertEquals("3034", TagUtil.getUniqueId("3034"));
		assertEquals(Collections.singleton("E2"), TagUtil.getTIDs("E2"));
		// A string gives a one-element set, and a non-string argument gives null.
		assertNull(TagUtil.getTIDs(7));
		TagData t1 = Fake.of(TagData.class, Map.of("getEPC", "30")), t2 = Fake.of(TagData.class, Map.of("getEPC", "35"));
		assertEquals("30,35", TagUtil.getEpcs(Arrays.asList(t1, t2)));
		assertEquals("35", TagUtil.getEpcs(Arrays.asList(t2)));
		// EPCs are joined with commas, and an empty list gives null, not an empty string.
		assertNull(TagUtil.getEpcs(new ArrayList<TagData>()));
		// the shipped configuration alone has no encoding or code factory: nothing decodes
		assertNull(TagUtil.decode("30344B5A1C350C40000F4241", "auto"));
		assertFalse(CodeUtil.validateCode("1ABCDEF"));
	}

	@Test
	void passwords() throws Exception {
		assertEquals(0, TagUtil.getIntFromPassword(""));
		assertEquals(0, TagUtil.getIntFromPassword(null));
		assertEquals(0x12AB, TagUtil.getIntFromPassword("12ab"));
		// Eight hex digits wrap into a signed int, so ffffffff is -1. Nine digits are refused.
		assertEquals(-1, TagUtil.getIntFromPassword("ffffffff"));
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> TagUtil.getIntFromPassword("123456789"));
		assertEquals("PASSWORD_TOO_BIG", e.getMessage());
		assertEquals("0X1234ABCD", TagUtil.getPasswordHex(0x1234ABCD).toUpperCase());
		assertEquals("00000005", TagUtil.getPasswordHex(5, false));
		assertEquals(0x12AB, TagUtil.getIntFromPassword(TagUtil.getPasswordHex(0x12AB)));
		assertEquals(7, TagDataUtil.getPassword(7));
		assertEquals(10, TagDataUtil.getPassword("0000000A"));
		assertEquals(-1, TagDataUtil.getPassword("FFFFFFFF"));
		// An Integer is returned as is and a string is read as hex, but a Long gives 0.
		assertEquals(0, TagDataUtil.getPassword(7L));
	}

	@Test
	void regexFiltersAndTagLists(@TempDir Path dir) throws Exception {
		// Only the first capture group is returned. With no group, an empty group or no match, the
		// result is null.
		assertEquals("AAAA", TagUtil.processEPC("3034AAAA", Pattern.compile("^3034(.{4})")));
		assertNull(TagUtil.processEPC("3034AAAA", Pattern.compile("^3034")), "no group");
		assertNull(TagUtil.processEPC("3034", Pattern.compile("^3034(.*)")), "void group");
		assertNull(TagUtil.processEPC("E280", Pattern.compile("^3034(.*)")));
		List<Pattern> ps = Arrays.asList(Pattern.compile("^E2"), Pattern.compile("AAAA$"));
		// An EPC is accepted when any pattern is found in it: "AAAA$" matches the end even though
		// "^E2" fails. An empty or null list accepts nothing.
		assertTrue(TagUtil.acceptsEPC("3034AAAA", ps));
		assertFalse(TagUtil.acceptsEPC("3034AAAB", ps));
		assertFalse(TagUtil.acceptsEPC("3034AAAA", new ArrayList<Pattern>()));
		assertFalse(TagUtil.acceptsEPC("3034AAAA", null));

		List<String> tags = new ArrayList<>();
		TagUtil.loadTagList("epc/tags.txt", tags);
		// Lines are appended in file order, and a blank line is kept as an empty string.
		assertEquals(Arrays.asList("3034AAAA", "", "E2801160"), tags);
		Files.write(dir.resolve("deployed.txt"), "E2801160\n".getBytes());
		// With the property naming a directory that holds the file, the file is read from there
		// and appended after the earlier entries.
		System.setProperty("KEONNDEPLOY", dir.toString());
		TagUtil.loadTagList("deployed.txt", tags);
		assertEquals(4, tags.size());
		assertEquals("E2801160", tags.get(3));
		// A missing file adds nothing and throws nothing.
		TagUtil.loadTagList("absent.txt", tags);
		assertEquals(4, tags.size());
	}
}

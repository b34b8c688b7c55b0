/*
 * Static helpers for EPC tag identifiers held as hex strings, bit strings or byte arrays: they
 * pull values out with regular expressions, filter EPCs, splice hex digits, compare or clear
 * masked bit ranges, decode through the global EPCManager, convert access passwords and load tag
 * lists from a file. The byte-level bit methods share one numbering: bit 0 is the most significant
 * bit of the first byte. toBitSet builds it, toByteArray reverses it, and acceptsBitsX reproduces
 * it with shifts. EPCWithMask builds on toBitSet and toByteArray to overlay a mask onto an EPC.
 * The hex-digit methods need bit offsets that are multiples of 4, since each hex digit is 4 bits.
 */
package com.welmevio.util;

import com.welmevio.spec.epc.EPCDecoded;
import com.welmevio.spec.epc.EPCEncodingFactory;
import com.welmevio.spec.epc.EPCManager;
import com.welmevio.spec.model.WelmevioObjectFactory;
import com.welmevio.spec.model.TagData;
import com.welmevio.spec.model.TagDataValueId;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.ihg.util.ConfigurationHelper;
import net.ihg.util.HexStringX;
import net.ihg.util.ObjectHelper;
import net.ihg.util.StringUtil;
import net.ihg.util.log.ClassLog;
import net.ihg.util.log.ClassLogFactory;
import net.ihg.util.log.Log;

public class TagUtil {

	/**
	 * One process-wide list; getTrackedEpcs hands out this same instance, so every caller that
	 * changes it changes it for all.
	 */
	private static List<String> trackedEpcs = new ArrayList<String>();
	/**
	 * Logger used by decode for its warnings and debug stack traces.
	 */
	private static ClassLog log = ClassLogFactory.getLog("TagUtil");

	/**
	 * Read once, when the class loads, from the global configuration, with "AUTO" as the default;
	 * later configuration changes are not seen unless the field is reassigned.
	 */
	public static String epcEncoding = ConfigurationHelper.getGlobal().getStringX("com.welmevio.global.Encoding", "AUTO");
	
	public static boolean gtin14ToGtin13;
	
	public static boolean epcEncodingIgnoreSerial;


	/**
	 * Returns capture group 1 of the first match of p found anywhere in epc. Gives null when
	 * nothing matches, when the pattern has no capture group, or when the captured value counts as
	 * void to ObjectHelper.isVoid.
	 */
	public static String processEPC(String epc, Pattern p) {
		String ret = null;
		Matcher m = p.matcher(epc);
		if (m.find()) {
			if (m.groupCount() > 0) {
				ret = m.group(1);
			}
		}
		if (ObjectHelper.isVoid(ret))
			ret = null;
		return ret;
	}

	/**
	 * Works on bits: the hex EPC becomes a string of epc.length()*4 bits, which is reversed before
	 * regExp is applied and reversed back afterwards. Matching therefore runs on the reversed
	 * order of BitUtil's bit string. The result is cut back to the original bit length, so a
	 * replacement that lengthens the string cannot grow the EPC.
	 */
	public static String replaceEPCBitWise(String epc, String regExp, String replace) {
		int length = epc.length() * 4;
		String bits = BitUtil.toString(BitUtil.fromHexString(epc), 0, length);
		bits = StringUtil.reverse(bits);
		String replaceBits = BitUtil.toString(BitUtil.fromBinaryString(replace), 0, replace.length());
		String newEpc = bits.replaceAll(regExp, replaceBits);
		newEpc = StringUtil.reverse(newEpc);
		BitSet bb = BitUtil.fromBinaryString(newEpc);
		return BitUtil.toHexString(bb, 0, length);
	}

	
	/**
	 * Splices hex digits, not single bits: offset/4 gives the first digit that is replaced.
	 * Example: offset 8, EPC "AABBCC", replacement "11" gives "AA" + "11" + "CC" = "AA11CC". The
	 * length never changes, and a replacement running past the end is rejected before any
	 * substring is taken.
	 */
	public static String replaceEPCBitWise(int offset, String hexEPC, String hexReplace) {
		if (offset % 4 != 0) throw new RuntimeException("offset[" + offset + "] must be a multiple of 4");
		hexEPC = HexStringX.cleanHex(hexEPC);
		hexReplace = HexStringX.cleanHex(hexReplace);
	
		int epcLengthBits = hexEPC.length() * 4;
		int replaceLengthBits = hexReplace.length() * 4;
	
		if (offset + replaceLengthBits > epcLengthBits)
			throw new RuntimeException("offset[" + offset + "] and replace " + hexReplace + " overflows the original EPC length: " + hexEPC);
	
		String tmp = hexEPC.substring(0, offset / 4);
		tmp += hexReplace;
		tmp += hexEPC.substring((offset / 4) + (replaceLengthBits / 4));
	
		return tmp;
	}
	
	/**
	 * Returns {newOffset, hex}: the replacement widened to whole 16-bit words. Digits of the
	 * original EPC are added in front, back to the word boundary, and after it, until the length
	 * is a multiple of 4 digits. Traced in main: offset 24, EPC "123456781234...", replacement
	 * "77777". The offset is rounded down to 16, which prepends digits 4..5 "56" and gives
	 * "5677777" (7 digits). One more digit is taken from index 6+5=11, "4", so the result is {16,
	 * "56777774"}.
	 */
	public static Object[] generateMinimumEPCBitWise(int offset, String hexEPC, String hexReplace) {
		if (offset % 4 != 0) throw new RuntimeException("offset[" + offset + "] must be a multiple of 4");
		hexEPC = HexStringX.cleanHex(hexEPC);
		hexReplace = HexStringX.cleanHex(hexReplace);
		
		int epcLengthBits = hexEPC.length() * 4;
		int replaceLengthBits = hexReplace.length() * 4;
	
		if (offset + replaceLengthBits > epcLengthBits)
			throw new RuntimeException("offset[" + offset + "] and replace " + hexReplace + " overflows the original EPC length: " + hexEPC);
	
		//offset - lower nearest 16 multiple.
		int newOffset = offset;
		String tmp = "";
		if (offset % 16 != 0) {
			newOffset = offset - MathUtil.modulus(offset, 16);
			tmp += hexEPC.substring(newOffset / 4, offset / 4);
		}
		tmp += hexReplace;
	
		//append in 4 multiple
		if ((tmp.length() % 4) != 0) {
			int additional = 4 - MathUtil.modulus(tmp.length(), 4);
			// The padding digits come from just after the replaced span. If the span ends within
			// that many digits of the EPC's end, substring throws.
			tmp +=  hexEPC.substring((offset / 4) + (replaceLengthBits / 4), (offset / 4) + (replaceLengthBits / 4) + additional);
		}
		return new Object[] {newOffset, tmp};
	}

	/**
	 * True when the EPC's hex digits, starting at digit offsetBits/4, begin with hexPart. Example:
	 * EPC "3036FF", part "36", offset 8 gives "36FF".startsWith("36") = true.
	 */
	public static boolean acceptsHex(String hexEpc, String hexPart, int offsetBits) {
		if (offsetBits % 4 != 0) throw new RuntimeException("offset[" + offsetBits + "] must be a multiple of 4");
		hexEpc = HexStringX.cleanHex(hexEpc);
		hexPart = HexStringX.cleanHex(hexPart);
		
		int epcLengthBits = hexEpc.length() * 4;
		int replaceLengthBits = hexPart.length() * 4;

		if (offsetBits + replaceLengthBits > epcLengthBits)
			throw new RuntimeException("offset[" + offsetBits + "] and replace " + hexPart + " overflows the original EPC length: " + hexEpc);

		return hexEpc.substring(offsetBits / 4).startsWith(hexPart);
	}
	
	/**
	 * Finds the first match of p in the reversed bit string, not necessarily at a fixed position.
	 * It accepts only when the whole matched text equals the bit form of matches, so a longer or
	 * shorter match fails even if it starts with those bits.
	 */
	public static boolean matchEPCBitWise(String hexEpc, Pattern p, String matches) {
		int length = hexEpc.length() * 4;
		String bits = BitUtil.toString(BitUtil.fromHexString(hexEpc.toLowerCase()), 0, length);
		bits = StringUtil.reverse(bits);
		String matchesBits = BitUtil.toString(BitUtil.fromBinaryString(matches.toLowerCase()), 0, matches.length());

		Matcher m = p.matcher(bits);

		if (m.find()) {
			String group = m.group();
			if (group != null) 
				{
				return group.equals(matchesBits);
				}
		}
		return false; 
	}

	
	/**
	 * Looks for tagsFile on the classpath first. If it is not there, it falls back to a file of
	 * that name inside the directory named by a system property. Each line is appended unchanged
	 * to tags, blank lines included.
	 */
	public static void loadTagList(String tagsFile, List<String> tags) {
		URL fileURL = TagUtil.class.getClassLoader().getResource(tagsFile);
		if (fileURL == null) {
			String cdeploy = System.getProperty("KEONNDEPLOY");
			if (cdeploy != null) {
				File deploy = new File(cdeploy);
				if (deploy.exists() && deploy.isDirectory()) {
					try {
						fileURL = new File(deploy, tagsFile).toURI().toURL();
					} catch (MalformedURLException e) {
						e.printStackTrace();
					}
				}
			}
		}
			

		if (fileURL != null) {
			BufferedReader r = null;
			try {
				r = new BufferedReader(new InputStreamReader(fileURL.openStream()));
				String line = null;
				while ((line = r.readLine()) != null) {
					tags.add(line);
				}
			} catch (Exception ioex) {
				Log.warn("ReaderSimulator error parsing tags file.");
			} finally {
				if (r != null) try { r.close(); } catch (Exception e) { }
			}
		}
	}

	/**
	 * Uses find, so a pattern matching any substring of the EPC accepts it; anchors in the pattern
	 * are needed for whole-EPC matching.
	 */
	private static boolean acceptsEPC(String epc, Pattern regexpFilter) {
		Matcher m = regexpFilter.matcher(epc);
		if (!m.find()) {
			return false;
		}
		return true;
	}
	
	public static List<String> getTrackedEpcs() {
		return trackedEpcs;
	}
	
	/**
	 * A null or empty pattern list rejects every EPC. Otherwise the first pattern that matches
	 * accepts it, and the rest are not tried.
	 */
	public static boolean acceptsEPC(String epc, List<Pattern> regexpFilter) {
		if (regexpFilter == null || regexpFilter.size() == 0)
			return false;
		
		for(Pattern p : regexpFilter) {
			if (acceptsEPC(epc, p))
				return true;
		}
		return false;
	}

	/**
	 * With "AUTO" (any case) the factory is chosen from the EPC content itself, and null is
	 * returned when none fits. Any other value names the factory directly. A void encoding logs
	 * through a frequency-limited key and returns null without trying to decode.
	 */
	public static EPCDecoded decode(String hex, String encoding) {
        if (ObjectHelper.isVoid(encoding)) {
            LogUtil.logWithFrequency("TAG_ENCODING_MISSING", 1000, log, "Tag encoding not defined.", 3);
            return null;
        } else {
            try {
                if (EPCManager.AUTO.equalsIgnoreCase(encoding)) {
                    EPCEncodingFactory fact = EPCManager.getGlobal().getEncodingFactoryByEPC(hex);
                    return fact != null ? fact.decode(hex) : null;
                } else {
                    return EPCManager.getGlobal().getEncodingFactory(encoding).decode(hex);
                }
            } catch (Exception e) {
            	// Any exception from lookup or decoding turns into a null result. The warning is
            	// limited by LogUtil to one per 5*60*1000 = 300000 ms window for this key, and the
            	// stack trace appears only when debug is on.
            	if (LogUtil.shouldLogWithTimeFrequency("TAG_DECODING_ERROR", 5 * 60 * 1000))
	                {
	            		log.warn("Error decoding tag: " + hex + ". " + e.getMessage());
	                    if (log.isDebugEnabled())
	                    	log.error("", e);
	                }
            }
            
        }
        return null;
    }
	
	public static EPCDecoded decode(byte[] epcBytes, String encoding) {
		return decode(HexStringX.printHex(epcBytes), encoding);
	}
	
	/**
	 * Strips one leading "=" and then btrims double quotes, so a value written as ="3036" becomes
	 * 3036. Null stays null.
	 */
	static String cleanEPC(String hexEPC) {
		if (hexEPC != null) {
			if (hexEPC.startsWith("="))
				hexEPC = hexEPC.substring(1);
			return StringUtil.btrim(hexEPC, "\"");
		}
		return null;
	}
	
	
	/**
	 * A void password means 0. More than 8 hex digits (32 bits) is rejected. The long is cast to
	 * int, so the upper half of the range comes out negative; main prints the result for
	 * "0xffffffff", which the cast turns into -1.
	 */
	public static int getIntFromPassword(String hexPassword) {
		if (ObjectHelper.isVoid(hexPassword)) return 0;
		hexPassword = HexStringX.cleanHex(hexPassword);
		if (hexPassword.length() > 8)
			throw new IllegalArgumentException("PASSWORD_TOO_BIG");
		return (int)HexStringX.getLongFromHexChar(hexPassword); 
	}
	
	public static String getPasswordHex(int password) throws Exception {
		return getPasswordHex(password, true);
	}

	/**
	 * Formats the int through HexStringX.getArrayFromInt, with the "0x" prefix only when add0x is
	 * set.
	 */
	public static String getPasswordHex(int password, boolean add0x) throws Exception {
		return (add0x ? "0x" : "") + HexStringX.printHex(HexStringX.getArrayFromInt(password)); 
	}

	public static boolean acceptsBits(byte[] epc, byte[] mask, int offset, int maskBitLength) throws Exception {
		return acceptsBits(epc, mask, offset, maskBitLength, false);
	}

	/**
	 * Compares maskBitLength bits of epc, starting at bit offset, with the leading bits of mask,
	 * using the toBitSet numbering. Zero length accepts before mask is even looked at. A window
	 * reaching past the EPC end accepts only when allowExtendedEPCFilter is set. Traced in main
	 * with EPC 0x1234FFFF80... and mask FFFF: offset 0 compares 1234 and fails, offset 16 compares
	 * FFFF and succeeds, and offset 17 fails because bit 32 is 1 followed by zeros.
	 */
	public static boolean acceptsBits(byte[] epc, byte[] mask, int offset, int maskBitLength, boolean allowExtendedEPCFilter) throws Exception {
		if (epc == null || epc.length == 0)
			throw new IllegalArgumentException("Invalid epc: " + Arrays.toString(epc));
		
		if (offset < 0)
			throw new IllegalArgumentException("Negative offset: " + offset);
		
		if (maskBitLength == 0)
			return true;
		
		if (maskBitLength > mask.length * 8)
			throw new IllegalArgumentException("INVALID_FILTER_DEFINIION");

		if (epc.length * 8 < offset + maskBitLength) {
			if (allowExtendedEPCFilter) {
				return true;
			} else {
				return false;
			}
		}
		
		BitSet epcbits = toBitSet(epc);
		BitSet maskbits = toBitSet(mask);
		
		for (int i = offset; i < offset + maskBitLength; i++) {
			if (epcbits.get(i) != maskbits.get(i - offset)) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Same comparison as acceptsBits, done with shifts instead of BitSets. Bit i is bit 7-(i%8) of
	 * byte i>>3. Traced in main on EPC 0x3036 with an all-ones mask: offset 10 reads bit 5 of
	 * 0x36, (54>>5)&1 = 1, and accepts; offset 9 reads bit 6, (54>>6)&1 = 0, and rejects. Unlike
	 * acceptsBits, a window past the EPC end fails the assertion rather than returning a boolean.
	 */
	public static boolean acceptsBitsX(byte[] epc, byte[] mask, int offsetBits, int maskBitLength) throws Exception {
		if (maskBitLength == 0)
			return true;
		
		AssertUtil.assertNotNullAndLength(epc, 1, Integer.MAX_VALUE);
		AssertUtil.assertGreaterOrEqualsThan(offsetBits, 0);
		AssertUtil.assertGreaterOrEqualsThan(epc.length << 3, offsetBits + maskBitLength);

		
		for (int i = offsetBits; i < offsetBits + maskBitLength; i++) {
			//ugly but as we dont know the lengths in bytes and bits we have to recalculate every position
			int epcByte = i >> 3;
			int maskByte = (i - offsetBits) >> 3;

			int epcBit = 7 - (i % 8);
			int maskBit = 7 - ((i - offsetBits) % 8);
				
			if ((epc[epcByte] >> epcBit & 0x01) != (mask[maskByte] >> maskBit & 0x01)) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Returns a copy of epc with the filter window cleared; the input array itself is left
	 * unchanged, except that zero length returns it as is. Without wordAdjust, only bits
	 * offsetBits..offsetBits+maskBitLengthBits-1 are cleared. Traced in main with offset 58 and 16
	 * bits: bytes 7..9 are visited, and in byte 7 only bits j=2..7 (absolute 58..63) are zeroed.
	 * With wordAdjust, whole bytes between the two 16-bit-derived bounds are zeroed instead.
	 */
	public static byte[] normalizeEPC(byte[] epc, int offsetBits, int maskBitLengthBits, boolean wordAdjust) throws Exception {
		if (epc == null || epc.length == 0)
			throw new IllegalArgumentException("Invalid epc: " + Arrays.toString(epc));
		
		if (offsetBits < 0)
			throw new IllegalArgumentException("Negative offset: " + offsetBits);
		
		if (maskBitLengthBits == 0)
			return epc;
		
		if (epc.length * 8 < offsetBits + maskBitLengthBits) {
			throw new IllegalArgumentException("INVALID_FILTER_DEFINIION");
		}
		byte[] ret = ByteUtil.copy(epc); 
		
		int start;
		int end;
		
		if (wordAdjust) {
			start = ((MathUtil.getHigherNearest16Multiple(offsetBits + 1)/8) - 2);
			end = (MathUtil.getHigherNearest16Multiple(offsetBits + maskBitLengthBits)/8);
		}
		else {
			start = offsetBits/8;
			// The +1 takes in a partly covered last byte. Math.min keeps it inside the array when
			// the window ends exactly at the EPC end.
			end = Math.min(((offsetBits + maskBitLengthBits)/8)+1, ret.length);
		}

		for (int i=start;i<end;i++) {
			//ugly and inefficient but as we dont know the lengths in bytes and bits we have to recalculate every position
			if (wordAdjust)
				ret[i] = 0;
			else {
				for (int j=0;j<8;j++) {
					if ((i*8) + j >= offsetBits && (i*8) + j < offsetBits + maskBitLengthBits) {
						// Bit j of a byte, counted from the most significant, is mask 1<<(7-j),
						// matching the toBitSet numbering.
						ret[i] &= ~(1 << (8 - j - 1));
					}
				}
			}
		}

		return ret;
	}

	
	/**
	 * A String is wrapped in a new one-element set. A Set is returned as the same object,
	 * unchecked, so its element type is not verified. Anything else, null included, gives null.
	 */
	public static Set<String> getTIDs(Object obj) {
		if (obj instanceof String) {
			HashSet<String> s = new HashSet<String>();
			s.add((String)obj);
			return s;
		} else if (obj instanceof Set) {
			return (Set)obj;
		}
		return null;
	}

	/**
	 * Holds an EPC and a mask, placed at a bit offset, and keeps derived results up to date. After
	 * either setter it holds the EPC with the mask bits written in, whether those bits already
	 * matched, and the 16-bit-aligned slice of the result.
	 */
	public static class EPCWithMask {

		private byte[] epcbytes;
		private byte[] maskedEpcbytes;
		private int maskBitLength;
		private byte[] mask;
		private int epcBitOffset;
		private int wordMaskOffset;
		private short[] wordMask;
		private boolean different;
		
		
		/**
		 * Parses the hex string into bytes and delegates to the byte constructor.
		 */
		public EPCWithMask(String epc, int epcBitOffset) {
			this(HexStringX.getArrayFromHexString(epc), epcBitOffset);
		}
				
		public EPCWithMask(byte[] epcbytes, int epcBitOffset) {
			setEPC(epcbytes, epcBitOffset);
		}

		public EPCWithMask() {
		}

		/**
		 * An offset equal to the full bit length is allowed. calc runs again, so setting the EPC
		 * after the mask refreshes the derived fields.
		 */
		public void setEPC(byte[] epcbytes, int epcBitOffset) {
			if (epcbytes == null)
				throw new RuntimeException("NULL EPC");
			if (epcBitOffset > (epcbytes.length * 8))
				throw new RuntimeException("BAD EPC OFFSET");
			this.epcbytes = epcbytes;
			this.epcBitOffset = epcBitOffset;
			calc();
		}

		public void setMask(String hexmask, int maskBitLength) {
			setMask(HexStringX.getArrayFromHexString(hexmask), maskBitLength);
		}

		/**
		 * calc does nothing until both EPC and mask are present, so the two setters can be called
		 * in either order.
		 */
		public void setMask(byte[] mask, int maskBitLength) {
			if (mask == null)
				throw new RuntimeException("NULL MASK");
			if (maskBitLength > (mask.length * 8))
				throw new RuntimeException("BAD MASK DEFINITION");
			this.mask = mask;
			this.maskBitLength = maskBitLength;
			calc();
		}

		public int getMaskWordOffset() {
			return wordMaskOffset;
		}

		public short[] getWordMask() {
			return wordMask;
		}

		/**
		 * Writes each mask bit into the EPC bit set at epcBitOffset+i and notes whether any bit
		 * changed. It then takes the byte range covering those bits, with its start rounded down
		 * and its end rounded up to an even byte, i.e. a 16-bit word. Traced in main with offset
		 * 58 and 16 bits: bitsEnd 74, wordMaskOffset 3, and bytesStart 7 is lowered to 6. bytesEnd
		 * is 74/8+1 = 10, so bytes 6..9 feed wordMask.
		 */
		private void calc() {
			if (mask == null || epcbytes == null)
				return;
			BitSet epcbits = TagUtil.toBitSet(epcbytes);
			BitSet maskbits = TagUtil.toBitSet(mask);

			different = false;
			int bitsStart = epcBitOffset;
			int bitsEnd = epcBitOffset + maskBitLength;

			for (int i = bitsStart; i < bitsEnd; i++) {
				if (epcbits.get(i) != maskbits.get(i - epcBitOffset)) {
					different = true;
				}
				epcbits.set(i, maskbits.get(i - epcBitOffset));
			}

			// word aligned byte range that covers the masked bits
			wordMaskOffset = epcBitOffset / 16;
			int bytesStart = bitsStart / 8;
			if (bytesStart > 0) {
				if (bytesStart % 2 != 0) {
					bytesStart--;
				}
			}
			int bytesEnd = ((bitsEnd % 8) == 0) ? (bitsEnd / 8) : (bitsEnd / 8) + 1;
			// A zero-length mask at offset 0 would give an empty range; forcing 2 keeps at least
			// one word.
			if (bytesEnd == 0)
				bytesEnd = 2;
			if (bytesEnd % 2 != 0)
				bytesEnd++;
			// The full masked EPC, which getMaskedEPC prints, is kept separately from the word
			// slice.
			maskedEpcbytes = TagUtil.toByteArray(epcbits, 0, epcbytes.length);
			byte[] bb = TagUtil.toByteArray(epcbits, bytesStart, bytesEnd - bytesStart);
			
			wordMask = ByteUtil.toShortArray(bb);
		}
		
		public boolean hasEqualsMask() {
			return !(different);
		}

		public String getMaskedEPC() {
			return HexStringX.printHex(maskedEpcbytes);
		}
	}

	/**
	 * Bit i*8 holds the most significant bit (0x80) of byte i, and bit i*8+7 the least. Example:
	 * byte 0x30 sets bits 2 and 3.
	 */
	public static BitSet toBitSet(byte[] bb) {
		BitSet bs = new BitSet(bb.length * 8);
		for (int i = 0; i < bb.length; i++) {
			bs.set((i * 8) + 7, (bb[i] & 0x01) > 0 ? true : false);
			bs.set((i * 8) + 6, (bb[i] & 0x02) > 0 ? true : false);
			bs.set((i * 8) + 5, (bb[i] & 0x04) > 0 ? true : false);
			bs.set((i * 8) + 4, (bb[i] & 0x08) > 0 ? true : false);
			bs.set((i * 8) + 3, (bb[i] & 0x10) > 0 ? true : false);
			bs.set((i * 8) + 2, (bb[i] & 0x20) > 0 ? true : false);
			bs.set((i * 8) + 1, (bb[i] & 0x40) > 0 ? true : false);
			bs.set((i * 8), (bb[i] & 0x80) > 0 ? true : false);
		}
		return bs;
	}


	/**
	 * offset and length count bytes, not bits. Each output byte rebuilds the toBitSet order, with
	 * bit j worth 2^(bitIndex+7-j), so toByteArray(toBitSet(b), 0, b.length) gives b back.
	 */
	public static byte[] toByteArray(BitSet bitSet, int offset, int length) {
		byte[] bb = new byte[length];
		int bitIndex = 0;
		for (int i = offset; i < offset + length; i++) {
			long ret = 0;
			bitIndex = i * 8;
			for (int j = bitIndex; j < bitIndex + 8; j++) {
				boolean b = bitSet.get(j);
				if (b) {
					ret += Math.pow(2, (bitIndex + 7 - j));
				}
			}
			bb[i - offset] = (byte)ret;
		}
		return bb;
	}
	
	/**
	 * Reads words*4 hex digits from the start of epc as big-endian 16-bit words; a shorter string
	 * throws StringIndexOutOfBoundsException. The masks stop the sign extension of the bytes. In
	 * main, "3008" gives 0x3008 = 12296 and "1111" gives 4369.
	 */
	public static short[] getWordData(String epc, int words) {
		short[] ww = new short[words];
		for (int i=0;i<ww.length;i++) {
			String s = epc.substring(i*4, (i+1) * 4);
			byte[] bb = HexStringX.getArrayFromHexString(s);
			ww[i] = (short)((bb[0] << 8 & 0xff00) + (bb[1] & 0xff));
		}
		return ww;
	}
	
	/**
	 * Runs the bit helpers on fixed EPCs and masks, printing the results to standard output. Each
	 * block has its own try, so an exception in one block does not stop the later ones.
	 */
	public static void main(String[] args) {
		try {
			String hexEPC = "3036ffffffffffffffffffff";
			String hexMask = "3036";
			byte[] epc = HexStringX.getArrayFromHexString(hexEPC);
			byte[] mask =  HexStringX.getArrayFromHexString(hexMask);
			
			int offsetBits = 0;
			System.out.println();
			System.out.println("OK RESULTS FROM 0 to 16");
			for (int maskBitLength = 0; maskBitLength <= 16; maskBitLength++)
				System.out.println("Accepted(offset:" + offsetBits + ",maskBitLength:" + maskBitLength + ") " + acceptsBitsX(epc, mask, offsetBits, maskBitLength)); 

			System.out.println();
			System.out.println();
			System.out.println("OK RESULTS FROM 0 to 7");
			System.out.println("WRONG RESULTS FROM 8 to 16");
			
			hexMask = "3136";
			mask =  HexStringX.getArrayFromHexString(hexMask);
			
			for (int maskBitLength = 0; maskBitLength <= 16; maskBitLength++)
				System.out.println("Accepted(offset:" + offsetBits + ",maskBitLength:" + maskBitLength + ") " + acceptsBitsX(epc, mask, offsetBits, maskBitLength));

			
			System.out.println();
			System.out.println();
			System.out.println("OK RESULTS FROM 0 to 12");
			hexMask = "0360";
			mask =  HexStringX.getArrayFromHexString(hexMask);
			offsetBits = 4;
			mask =  HexStringX.getArrayFromHexString(hexMask);
			
			for (int maskBitLength = 0; maskBitLength <= 16; maskBitLength++)
				System.out.println("Accepted(offset:" + offsetBits + ",maskBitLength:" + maskBitLength + ") " + acceptsBitsX(epc, mask, offsetBits, maskBitLength));

			
			hexEPC = "30363036";
			epc = HexStringX.getArrayFromHexString(hexEPC);

			hexMask = "ffff";
			mask =  HexStringX.getArrayFromHexString(hexMask);
			offsetBits = 10;
			int maskLength = 1;
			mask =  HexStringX.getArrayFromHexString(hexMask);
			System.out.println("Expected true Accepted(offset:" + offsetBits + ",maskBitLength:" + maskLength + ") " + acceptsBitsX(epc, mask, offsetBits, maskLength));

			offsetBits = 9;
			System.out.println("Expected false Accepted(offset:" + offsetBits + ",maskBitLength:" + maskLength + ") " + acceptsBitsX(epc, mask, offsetBits, maskLength));

			hexEPC = "303630363036";
			epc = HexStringX.getArrayFromHexString(hexEPC);

			hexMask = "0363036303";
			mask =  HexStringX.getArrayFromHexString(hexMask);
			offsetBits = 4;
			maskLength = 20;
			mask =  HexStringX.getArrayFromHexString(hexMask);
			System.out.println("Expected true Accepted(offset:" + offsetBits + ",maskBitLength:" + maskLength + ") " + acceptsBitsX(epc, mask, offsetBits, maskLength));

		} catch (Exception e) {
			e.printStackTrace();
		}

		
		try {
			int i = Integer.MAX_VALUE;
			String s = HexStringX.printFullHex(i);
			System.out.println("Integer.MAX_VALUE " + s);
			System.out.println("Integer.MIN_VALUE " + HexStringX.printFullHex(Integer.MIN_VALUE));
			int max = getIntFromPassword("0xffffffff");
			System.out.println(max);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			
			String hexEPC = "3036ffffffffffffffffffff";
			int offsetBits = 58;
			int maskBitLengthBits = 16;
			byte[] ret = normalizeEPC(HexStringX.getArrayFromHexString(hexEPC), offsetBits, maskBitLengthBits, false);
			byte[] ret2 = normalizeEPC(HexStringX.getArrayFromHexString(hexEPC), offsetBits, maskBitLengthBits, true);
			System.out.println(HexStringX.printHex(ret));
			System.out.println(HexStringX.printHex(ret2));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			
			String hexEPC = "0xffffffffffffffffffffffff";
			int offsetBits = 6;
			int maskBitLengthBits = 8;
			byte[] ret = normalizeEPC(HexStringX.getArrayFromHexString(hexEPC), offsetBits, maskBitLengthBits, false);
			System.out.println(HexStringX.printHex(ret));
			

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			
			String hexEPC = "0x1234FFFF8000000000000000";
			String hexMask = "0xFFFF";
			int offset = 0;
			int maskLength = 16;
			boolean accept = acceptsBits(HexStringX.getArrayFromHexString(hexEPC), HexStringX.getArrayFromHexString(hexMask), offset, maskLength, false);
			System.out.println(accept);

			offset = 16;
			accept = acceptsBits(HexStringX.getArrayFromHexString(hexEPC), HexStringX.getArrayFromHexString(hexMask), offset, maskLength, false);
			System.out.println(accept);

			offset = 17;
			maskLength = 16;
			accept = acceptsBits(HexStringX.getArrayFromHexString(hexEPC), HexStringX.getArrayFromHexString(hexMask), offset, maskLength, false);
			System.out.println(accept);
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			
			String hexEPC = "0x123400000000000000000000";
			String hexMask = "0xAAAA";
			int maskLength = 16;
			EPCWithMask em = new EPCWithMask(hexEPC, 58);
			em.setMask(hexMask, maskLength);
			
			System.out.println("EPC " + em.getMaskedEPC());
			System.out.println("Offset " + em.getMaskWordOffset());
			System.out.println("Shorts " + Arrays.toString(em.getWordMask()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			String hexEPC = "123456781234567812345678";
			Object[] obj = generateMinimumEPCBitWise(4, hexEPC, "000");
			// Prints "ERROR!!!" when generateMinimumEPCBitWise does not return the traced pair {0,
			// "1000"}: offset 4 is rounded down to 0, digit "1" is prepended, and "1000" is
			// already 4 digits long.
			if (!obj[1].equals("1000") || ((Integer)obj[0]).intValue() != 0) {
				System.out.println("ERROR!!!");
			}
			
			hexEPC = "123456781234567812345678";
			obj = generateMinimumEPCBitWise(24, hexEPC, "77777");
			if (!obj[1].equals("56777774") || ((Integer)obj[0]).intValue() != 16) {
				System.out.println("ERROR!!!");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			String epc = "30081111000000000000000";
			short[] ss = getWordData(epc, 2);
			for (int i=0;i<ss.length;i++) {
				System.out.println(ss[i]);
			}
			
			StringBuffer sb = new StringBuffer();
			List<String> l = new ArrayList<String>();
			l.add("sfddsf");
			l.add("mbmnbn");
			for (String s : l) {
				sb.append(s);
				sb.append(',');
			}
			sb.deleteCharAt(sb.length() - 1);
			System.out.println(sb.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Null passes through as null; otherwise HexStringX parses the string.
	 */
	public static byte[] fromHex(String hexEPC) {
		if (hexEPC == null)
			return null;
		return HexStringX.getArrayFromHexString(hexEPC);
	}


	public static String toHex(byte[] byteEPC) {
		if (byteEPC == null)
			return null;
		return HexStringX.printHex(byteEPC);
	}

	/**
	 * Appends the signed decimal value of each byte with no separator, so 0x30 then 0xFF gives
	 * "48-1".
	 */
	public static String getUniqueId(byte[] epcBytes) {
		StringBuffer sb = new StringBuffer();
		for (int i =0;i<epcBytes.length;i++) {
			sb.append(epcBytes[i]);
		}
		return sb.toString();
	}
	
	/**
	 * For hex input the identifier is the string itself, unchanged.
	 */
	public static String getUniqueId(String hexepc) {
		return hexepc;
	}

	/**
	 * Builds a new TagData for epcOriginal that copies timestamp, RSSI, phase, frequency, antenna
	 * and both mux values from tag, with count fixed at 1. Each value must be present and boxed as
	 * the cast type; otherwise the cast or the unboxing throws.
	 */
	public static TagData fakeTag(byte[] epcOriginal, TagData tag) {
		return WelmevioObjectFactory.getGlobal()
			.createTagData(
					epcOriginal, 
					((Long)tag.getDataForId(TagDataValueId.TIME_STAMP)).longValue(),//date
	                1, //count
	                ((Integer)tag.getDataForId(TagDataValueId.RSSI)).intValue(), 
	                ((Integer)tag.getDataForId(TagDataValueId.RF_PHASE)).intValue(), 
	                ((Integer)tag.getDataForId(TagDataValueId.FREQ)).intValue(), 
	                ((Integer)tag.getDataForId(TagDataValueId.ANTENNA_PORT)).intValue(),
	                ((Integer)tag.getDataForId(TagDataValueId.MUX1)).intValue(), 
	                ((Integer)tag.getDataForId(TagDataValueId.MUX2)).intValue(),
	                null,
	                null
	                );
	}

	/**
	 * Joins the EPCs with commas and removes the trailing comma. An empty list gives null, and a
	 * single read returns its EPC without building a buffer.
	 */
	public static String getEpcs(List<TagData> reads) {
		if (reads.size() == 0)
			return null;
		if (reads.size() == 1)
			return reads.get(0).getEPC();
		StringBuffer s = new StringBuffer();
		for(TagData td : reads) {
			s.append(td.getEPC());
			s.append(',');
		}
		s.deleteCharAt(s.length() - 1);
		return s.toString();
		
	}
	
}

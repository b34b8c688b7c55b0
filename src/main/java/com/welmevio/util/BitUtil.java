package com.welmevio.util;

import java.util.BitSet;

/**
 * BitSet helpers for bit-level EPC edits. Bit i of a set is bit i of the number it holds, so bit 0
 * is the least significant bit; text forms list the bits in index order (bit 0 first), which is
 * why callers reverse them to read them most significant bit first.
 */
public class BitUtil {

	/**
	 * Hex text, 4 bits per digit, the last digit holding bits 0 to 3.
	 */
	public static BitSet fromHexString(String hex) {
		int n = hex.length();
		BitSet bs = new BitSet(n * 4);
		for (int p = 0; p < n; p++) {
			int v = Character.digit(hex.charAt(p), 16);
			if (v < 0)
				throw new NumberFormatException("Invalid hex digit '" + hex.charAt(p) + "' in " + hex);
			int base = (n - 1 - p) * 4;
			for (int b = 0; b < 4; b++) {
				if ((v & (1 << b)) != 0)
					bs.set(base + b);
			}
		}
		return bs;
	}

	/**
	 * Character i gives bit i: "1" sets it, "0" clears it.
	 */
	public static BitSet fromBinaryString(String bits) {
		BitSet bs = new BitSet(bits.length());
		for (int i = 0; i < bits.length(); i++) {
			char c = bits.charAt(i);
			if (c == '1')
				bs.set(i);
			else if (c != '0')
				throw new NumberFormatException("Invalid bit '" + c + "' in " + bits);
		}
		return bs;
	}

	/**
	 * length characters '0'/'1' for bits from, from+1, ... in that order.
	 */
	public static String toString(BitSet bs, int from, int length) {
		StringBuilder sb = new StringBuilder(length);
		for (int i = from; i < from + length; i++)
			sb.append(bs.get(i) ? '1' : '0');
		return sb.toString();
	}

	/**
	 * Hex text of the number held by bits from to from+length-1 (bit from the least significant),
	 * one digit per 4 bits, zero padded to that many digits.
	 */
	public static String toHexString(BitSet bs, int from, int length) {
		int digits = (length + 3) / 4;
		char[] cc = new char[digits];
		for (int j = 0; j < digits; j++) {
			int v = 0;
			for (int b = 0; b < 4; b++) {
				int k = j * 4 + b;
				if (k < length && bs.get(from + k))
					v |= 1 << b;
			}
			cc[digits - 1 - j] = Character.toUpperCase(Character.forDigit(v, 16));
		}
		return new String(cc);
	}
}

/* Stand-in for net.ihg.util.HexStringX (outside framework, not available): hex text <-> bytes, words and ints.
 * Hex is written in upper case without separators; printHex(int) writes "0x..." text, which
 * ObjectHelper.figureOutInteger reads back. */
package net.ihg.util;

public class HexStringX {

	private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

	/** Drops white space and a leading "0x"/"0X" and gives upper case; null stays null. */
	public static String cleanHex(String hex) {
		if (hex == null)
			return null;
		StringBuilder sb = new StringBuilder(hex.length());
		for (int i = 0; i < hex.length(); i++) {
			char c = hex.charAt(i);
			if (!Character.isWhitespace(c))
				sb.append(c);
		}
		String s = sb.toString();
		if (s.startsWith("0x") || s.startsWith("0X"))
			s = s.substring(2);
		return s.toUpperCase();
	}

	/** "0A1B" -> {0x0A, 0x1B}; an odd number of digits is read with a leading 0. Null gives null. */
	public static byte[] getArrayFromHexString(String hex) {
		if (hex == null)
			return null;
		String s = cleanHex(hex);
		if (s.length() % 2 != 0)
			s = "0" + s;
		byte[] bb = new byte[s.length() / 2];
		for (int i = 0; i < bb.length; i++)
			bb[i] = (byte) ((digit(s, 2 * i) << 4) | digit(s, 2 * i + 1));
		return bb;
	}

	/** The 4 bytes of i, most significant first. */
	public static byte[] getArrayFromInt(int i) {
		return new byte[] { (byte) (i >>> 24), (byte) (i >>> 16), (byte) (i >>> 8), (byte) i };
	}

	/** Value of hex text such as "0x1F"; more than 8 digits keep the low 32 bits. */
	public static int getIntFromPairOfChars(String hex) {
		return (int) getLongFromHexChar(hex);
	}

	/** Value of hex text (with or without "0x"), up to 16 digits. */
	public static long getLongFromHexChar(String hex) {
		if (hex == null)
			throw new NumberFormatException("null hex text");
		String s = cleanHex(hex);
		if (s.length() == 0)
			throw new NumberFormatException("empty hex text: " + hex);
		return Long.parseUnsignedLong(s, 16);
	}

	/** Hex text as 16-bit words, 4 digits a word; missing leading digits count as 0. Null gives null. */
	public static short[] getShortArrayFromHexString(String hex) {
		if (hex == null)
			return null;
		String s = cleanHex(hex);
		while (s.length() % 4 != 0)
			s = "0" + s;
		short[] data = new short[s.length() / 4];
		for (int i = 0; i < data.length; i++) {
			int v = 0;
			for (int j = 0; j < 4; j++)
				v = (v << 4) | digit(s, 4 * i + j);
			data[i] = (short) v;
		}
		return data;
	}

	/** "0x" and the 8 hex digits of i. */
	public static String printFullHex(int i) {
		return "0x" + String.format("%08X", i);
	}

	/** Hex text of the bytes, two digits each; null gives null. */
	public static String printHex(byte[] bb) {
		if (bb == null)
			return null;
		StringBuilder sb = new StringBuilder(bb.length * 2);
		for (byte b : bb)
			sb.append(DIGITS[(b >> 4) & 0x0F]).append(DIGITS[b & 0x0F]);
		return sb.toString();
	}

	/** "0x" and the hex digits of i (unsigned, no leading zeros). */
	public static String printHex(int i) {
		return "0x" + Integer.toHexString(i).toUpperCase();
	}

	/** Hex text of the words, four digits each; null gives null. */
	public static String printShortHex(short[] data) {
		if (data == null)
			return null;
		StringBuilder sb = new StringBuilder(data.length * 4);
		for (short w : data)
			sb.append(DIGITS[(w >> 12) & 0x0F]).append(DIGITS[(w >> 8) & 0x0F]).append(DIGITS[(w >> 4) & 0x0F]).append(DIGITS[w & 0x0F]);
		return sb.toString();
	}

	private static int digit(String s, int i) {
		int d = Character.digit(s.charAt(i), 16);
		if (d < 0)
			throw new NumberFormatException("Invalid hex digit '" + s.charAt(i) + "' in " + s);
		return d;
	}
}

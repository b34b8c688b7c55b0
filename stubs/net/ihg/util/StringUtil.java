/* Stand-in for net.ihg.util.StringUtil (outside framework, not available): split/join, parts, padding and
 * trimming of text. */
package net.ihg.util;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class StringUtil {
	public static final String NEW_LINE = System.lineSeparator();

	/** s without the characters of chars at its start and end; null stays null. */
	public static String btrim(String s, String chars) {
		if (s == null || chars == null)
			return s;
		int start = 0;
		int end = s.length();
		while (start < end && chars.indexOf(s.charAt(start)) >= 0)
			start++;
		while (end > start && chars.indexOf(s.charAt(end - 1)) >= 0)
			end--;
		return s.substring(start, end);
	}

	/**
	 * s padded with pad up to length characters: on the left when side is 0, on the right
	 * otherwise. Longer text is returned as it is; null counts as empty.
	 */
	public static String expandString(String s, int length, char pad, int side) {
		if (s == null)
			s = "";
		if (s.length() >= length)
			return s;
		StringBuilder sb = new StringBuilder(length);
		for (int i = s.length(); i < length; i++)
			sb.append(pad);
		return side == 0 ? sb.append(s).toString() : s + sb;
	}

	/** The numbers joined with separator; null gives null. */
	public static String fromArray(int[] a, String separator) {
		if (a == null)
			return null;
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < a.length; i++) {
			if (i > 0)
				sb.append(separator);
			sb.append(a[i]);
		}
		return sb.toString();
	}

	/** The items (as text) joined with separator; null gives null. */
	public static String fromList(List l, String separator) {
		if (l == null)
			return null;
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < l.size(); i++) {
			if (i > 0)
				sb.append(separator);
			sb.append(l.get(i));
		}
		return sb.toString();
	}

	/** The text before the first separator ("2.1.3" -> "2"), or s when there is none. */
	public static String getFirstPart(String s, String separator) {
		if (s == null)
			return null;
		int i = s.indexOf(separator);
		return i < 0 ? s : s.substring(0, i);
	}

	/** The text after the last separator ("2.1.3" -> "3"), or s when there is none. */
	public static String getLastPart(String s, String separator) {
		if (s == null)
			return null;
		int i = s.lastIndexOf(separator);
		return i < 0 ? s : s.substring(i + separator.length());
	}

	/** The text between the first and the second separator ("2.1.3" -> "1"); null when s has no separator. */
	public static String getSecondPart(String s, String separator) {
		if (s == null)
			return null;
		int i = s.indexOf(separator);
		if (i < 0)
			return null;
		int start = i + separator.length();
		int j = s.indexOf(separator, start);
		return j < 0 ? s.substring(start) : s.substring(start, j);
	}

	public static String reverse(String s) {
		return s == null ? null : new StringBuilder(s).reverse().toString();
	}

	/** s split on the separator text (not a regular expression); null or empty s gives an empty list. */
	public static List<String> toList(String s, String separator) {
		return toList(s, separator, false);
	}

	/** As toList(s, separator), each entry trimmed when trim is set. */
	public static List<String> toList(String s, String separator, boolean trim) {
		List<String> l = new ArrayList<String>();
		if (s == null || s.length() == 0)
			return l;
		int start = 0;
		while (true) {
			int i = separator == null || separator.length() == 0 ? -1 : s.indexOf(separator, start);
			String part = i < 0 ? s.substring(start) : s.substring(start, i);
			l.add(trim ? part.trim() : part);
			if (i < 0)
				break;
			start = i + separator.length();
		}
		return l;
	}

	/** Writes s to os in UTF-8 and flushes; os stays open. */
	public static void toOutputStream(String s, OutputStream os) throws IOException {
		os.write(s.getBytes(StandardCharsets.UTF_8));
		os.flush();
	}
}

/* Stand-in for net.ihg.framework.util.LDUtil (outside framework, not available): called members only. */
package net.ihg.framework.util;

public class LDUtil {
	/**
	 * Replaces each "{i}" in text with String.valueOf(vars[i]); placeholders without a value are kept.
	 * Example: format("/devices/{0}/antennas/{1}", {"R1", 2}) gives "/devices/R1/antennas/2".
	 */
	public static String format(String text, Object[] vars) {
		if (text == null || vars == null) {
			return text;
		}
		StringBuilder sb = new StringBuilder(text.length());
		int i = 0;
		while (i < text.length()) {
			char c = text.charAt(i);
			int close = c == '{' ? text.indexOf('}', i + 1) : -1;
			if (close > i + 1) {
				String idx = text.substring(i + 1, close);
				if (idx.chars().allMatch(Character::isDigit) && idx.length() < 10 && Integer.parseInt(idx) < vars.length) {
					sb.append(String.valueOf(vars[Integer.parseInt(idx)]));
					i = close + 1;
					continue;
				}
			}
			sb.append(c);
			i++;
		}
		return sb.toString();
	}
}

/* Stand-in for net.ihg.mutil.StringUtil (outside framework, not available): the same line separator and
 * splitting as net.ihg.util.StringUtil. */
package net.ihg.mutil;

import java.util.List;

public class StringUtil {
	public static final String NEW_LINE = net.ihg.util.StringUtil.NEW_LINE;

	/** s split on the separator text; null or empty s gives an empty list. */
	public static List<String> toList(String s, String separator) {
		return net.ihg.util.StringUtil.toList(s, separator);
	}
}

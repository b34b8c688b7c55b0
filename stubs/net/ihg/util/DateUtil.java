/* Stand-in for net.ihg.util.DateUtil (outside framework, not available): date formatting. */
package net.ihg.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	/** date written with the SimpleDateFormat pattern (e.g. "yyMMdd HHmmss"); null gives null. */
	public static String toNiceDateString(Date date, String pattern) {
		if (date == null)
			return null;
		return new SimpleDateFormat(pattern).format(date);
	}
}

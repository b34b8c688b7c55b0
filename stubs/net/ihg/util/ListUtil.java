/* Stand-in for net.ihg.util.ListUtil (outside framework, not available): list copy. */
package net.ihg.util;

import java.util.ArrayList;
import java.util.List;

public class ListUtil {

	/** A new modifiable list with the items of l; null gives null. */
	public static List copy(List l) {
		return l == null ? null : new ArrayList(l);
	}
}

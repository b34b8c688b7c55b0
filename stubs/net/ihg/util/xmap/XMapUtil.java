/* Stand-in for net.ihg.util.xmap.XMapUtil (outside framework, not available). */
package net.ihg.util.xmap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class XMapUtil {
	/** Adds a repeated child element: the entry holds the List of the children added under that name. */
	public static void addMultipleChild(Map map, String name, Object child) {
		Object old = map.get(name);
		if (!(old instanceof List)) {
			List l = new ArrayList();
			if (old != null)
				l.add(old);
			map.put(name, l);
			old = l;
		}
		((List) old).add(child);
	}
}

package com.welmevio.util;

import com.welmevio.spec.model.TagData;
import com.welmevio.spec.model.TagDataValueId;

import java.util.Comparator;

/**
 * Orders TagData by TIME_STAMP, which must be present on both items.
 */
public class TagDataTimeComparator<T extends TagData> implements
		Comparator<TagData> {
	private boolean asc;

	public TagDataTimeComparator() {
		this(true);
	}

	public TagDataTimeComparator(boolean asc) {
		this.asc = asc;
	}

	@Override
	public int compare(TagData o1, TagData o2) {

		// Null items sort first.
		if (o1 == null) {
			return -1;
		}

		if (o2 == null) {
			return 1;
		}

		if (!(o1 instanceof TagData)) {
			return -1;
		}

		if (!(o2 instanceof TagData)) {
			return 1;
		}

		Long d1 = (Long) o1.getDataForId(TagDataValueId.TIME_STAMP);
		Long d2 = (Long) o2.getDataForId(TagDataValueId.TIME_STAMP);
		// Only an item compared with itself gives 0; items with equal timestamps are ordered by
		// their identity hash, so a TreeSet keeps them unless those hashes collide.
		if (d1.longValue() == d2.longValue()) {
			return o1 == o2 ? 0 : Integer.compare(System.identityHashCode(o1), System.identityHashCode(o2));
		}
		if (asc) {
			return d1.longValue() > d2.longValue() ? 1 : -1;
		} else {
			return d1.longValue() > d2.longValue() ? -1 : 1;
		}
	}
}

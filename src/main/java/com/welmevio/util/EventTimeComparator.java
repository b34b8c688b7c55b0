package com.welmevio.util;

import com.welmevio.spec.model.ReadEvent;
import com.welmevio.spec.model.TagDataValueId;

import java.util.Comparator;
import java.util.Date;

/**
 * Only an event compared with itself gives 0; events with equal time stamps are ordered by their
 * identity hash, so a TreeSet keeps them unless those hashes collide.
 */
public class EventTimeComparator<T extends ReadEvent> implements Comparator<ReadEvent> {

	private final boolean asc;
	
	public EventTimeComparator() {
		this(true);
	}
	
	public EventTimeComparator(boolean asc) {
		this.asc = asc;
	}
	
	@Override
	public int compare(ReadEvent o1, ReadEvent o2) {
		
		// A null first argument always sorts first, so two nulls also give -1.
		if(o1 == null) 
		{  return -1;   }
		
		if(o2 == null)
		{  return 1;     }
		
		if(!(o1 instanceof ReadEvent))
		{  return -1;   }
		
		if(!(o2 instanceof ReadEvent))
		{  return 1;     }
		
		//compare by the latest time stamp of each event
		Date d1 = TagDataUtil.getMaxDate(o1, TagDataValueId.TIME_STAMP);
		Date d2 = TagDataUtil.getMaxDate(o2, TagDataValueId.TIME_STAMP);
		
		if(d1.getTime() == d2.getTime())
			return o1 == o2 ? 0 : Integer.compare(System.identityHashCode(o1), System.identityHashCode(o2));
		if(asc)
			return d1.getTime() > d2.getTime() ? 1 : -1; 
		else 
			return d1.getTime() > d2.getTime() ? -1  : 1;
	}
	
}

package com.welmevio.util;

import com.welmevio.spec.model.ReadEvent;
import com.welmevio.spec.model.TagDataValueId;

import java.util.Comparator;
import java.util.Date;

/**
 * Equal time stamps never compare as 0: ascending returns 1 and descending returns -1.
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
		
		if(asc)
			return d1.getTime() >= d2.getTime() ? 1 : -1; 
		else 
			return d1.getTime() >= d2.getTime() ? -1  : 1;
	}
	
}

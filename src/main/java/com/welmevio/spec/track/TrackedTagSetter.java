/*
 * Declares write access to a tracked tag's current read event.
 */
package com.welmevio.spec.track;

import com.welmevio.spec.model.ReadEvent;

public interface TrackedTagSetter {
	
	public void setItem(ReadEvent item);

}

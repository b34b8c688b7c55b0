/*
 * Declares a tracker that takes one map of read events per update and exposes three lists of tags,
 * one for each of the HI, BY and MOVE event types. It takes its parameters from a TagTrackerConfig
 * and reports each event to registered listeners.
 */
package com.welmevio.spec.track;

import com.welmevio.spec.model.ReadEvent;

import java.util.List;
import java.util.Map;

import net.ihg.util.xmap.XMLMarshallable;

public interface TagTracker extends XMLMarshallable {

	public static interface TagTrackerEvent {

		public static enum Type {
			HI, BY, MOVE
		}

		public Type getType();

		public List<ReadEvent> getEvent();
	}

	public void update(Map<String, ReadEvent> events);

	public List<ReadEvent> getHiTags();

	public List<ReadEvent> getByTags();

	public List<ReadEvent> getMoveTags();

	public void setConfig(TagTrackerConfig config);

	public void addListener(TagTrackerListener listener);
	
	public void removeListener(TagTrackerListener listener);

	public static interface TagTrackerListener {

		public void notify(TagTrackerEvent event);
	}
}

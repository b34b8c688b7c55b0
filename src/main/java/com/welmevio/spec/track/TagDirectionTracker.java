/*
 * Declares a per-device tracker that takes tag reads, either as a batch or one at a time, and
 * reports direction events to registered listeners. It is also a device callback and can be
 * marshalled to XML. Each event carries a type, the device id, the set of EPCs involved, a context
 * map and a back reference to the tracker that raised it.
 */
package com.welmevio.spec.track;

import com.welmevio.spec.model.TagData;
import com.welmevio.spec.reader.RFIDDeviceCallback;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import net.ihg.util.xmap.XMLMarshallable;

public interface TagDirectionTracker extends XMLMarshallable, RFIDDeviceCallback {


	public void setDevice(String deviceId);

	public void update(Collection<TagData> data);

	public void update(TagData data);

	public void start();

	public void stopAndResetState();

	public void addListener(TagDirectionTrackerListener l);

	public void removeListener(TagDirectionTrackerListener l);
	
	public void resolveReal();

	public interface TagDirectionTrackerListener {

		public void notify(TagDirectionTrackerEvent event);

		public void notify(Collection<TagDirectionTrackerEvent> events);
	}

	public interface TagDirectionTrackerEvent {

		public static enum Type {

			IN, OUT, UNSPECIFIED_NOT_ENOUGH_TAGS, UNSPECIFIED, OUT_LIMIT, IN_LIMIT, IN_Q, OUT_Q, IN_A, OUT_A, UNSPECIFIED_A,
			IN_M, OUT_M, UNSPECIFIED_M
		}

		public Type getType();

		public String getDeviceId();

		public Set<String> getEPCs();

		public Map<String, Object> getCtx();

		public TagDirectionTracker getTracker();

	}

}

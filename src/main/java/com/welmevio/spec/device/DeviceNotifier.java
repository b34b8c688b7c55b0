package com.welmevio.spec.device;

import com.welmevio.spec.model.TagData;
import com.welmevio.spec.reader.RFIDDeviceCallback;
import com.welmevio.spec.reader.RFIDReader;

import java.util.Collection;

/**
 * Interface to implement in order to move the notification engine responsibility to de external client
 *
 */
public interface DeviceNotifier {
	/**
	 * The overloads take a single event, one tag read, or a batch of tag reads from one reader.
	 */
	public void notify(RFIDDeviceCallback.Event event);
	public void notify(RFIDReader reader, TagData tagData);
	public void notify(RFIDReader reader, Collection<TagData> tagDatas);
}

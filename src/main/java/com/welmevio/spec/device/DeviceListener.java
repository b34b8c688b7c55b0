package com.welmevio.spec.device;

import com.welmevio.spec.event.DeviceEvent;
import com.welmevio.spec.model.ReadEvent;

import java.util.Collection;

/**
 * Interface for listening to device events.
 * 
 */
public interface DeviceListener {

	/**
	 * Entry point for notification of an event that occurred in the device.
	 * 
	 * @param event - with specific event information.
	 */
	public void notify(DeviceEvent event);

	/**
	 * Entry point for notification of a change on the config for the device.
	 * 
	 * @param device - with the updated configuration.
	 */
	public void notifyDeviceChange(Device device);
	
	/**
	 * Notifies a single read event produced for the device.
	 * 
	 * @param readEvent - single read event to notify.
	 */
	public void notify(ReadEvent readEvent);

	/**
	 * Notifies a read events produced for the device.
	 * 
	 * @param readEvents - collection of read events.
	 */
	public void notify(Collection<ReadEvent> readEvents);

	/**
	 * Interface declares methods to filter {@link DeviceEvent}s.<br>
	 * 
	 * Filters will decide wether a device event will be passed along to an listener.
	 * 
	 */
	public interface EventFilter {

		/**
		 * Determines if the device event is accepted to be pass along to the listener that this
		 * filter have registered.
		 * 
		 * @param event that needs to be evaluated to determine if it will go along.
		 * @return true if the event will be pass along to the registered listener, false if not.
		 */
		public boolean accepts(DeviceEvent event);

	}

}

/*
 * Device event that groups several device events into one. Its only type, MULTI_EVENT, is not
 * flagged as an error.
 */
package com.welmevio.spec.event;

import com.welmevio.framework.spec.event.EventBaseType;
import com.welmevio.framework.spec.event.MultiEventBase;

/**
 * arrangement of device events.
 */
public interface DeviceMultiEvent extends DeviceEvent, AdvanNetEvent, MultiEventBase<DeviceEvent> {

	public static enum EventType implements EventBaseType {
		MULTI_EVENT(false);

		private boolean isErrorType;

		private EventType(final boolean isErrorType) {
			this.isErrorType = isErrorType;
		}

		public boolean isErrorType() {
			return this.isErrorType;
		}
	}
}

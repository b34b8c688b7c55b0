/*
 * Event tied to a device through its identifier. It defines the device event types, each carrying
 * an error flag.
 */
package com.welmevio.spec.event;

import com.welmevio.framework.spec.event.EventBaseType;

public interface DeviceEvent extends AdvanNetEvent {
	/**
	 * Key names for the device identifier and address.
	 */
	final public static String DEVICE_ID = "DEVICE_ID";
	final public static String DEVICE_IP = "DEVICE_IP";

	public String getDeviceId();

	public void setDeviceId(String deviceId);

	/**
	 * Only DEVICE_ERROR and SQL_ERROR are flagged as errors. Every other type, including the tag
	 * read and alarm kinds, passes false.
	 */
	public static enum EventType implements EventBaseType {
		/**
		 * The antenna-numbered variants run from 1 to 4 for both tag reads and tag alarms.
		 */
		TAG_READ(false),
		TAG_READ_ANTENNA_1(false),
		TAG_READ_ANTENNA_2(false),
		TAG_READ_ANTENNA_3(false),
		TAG_READ_ANTENNA_4(false),
		TAG_WRITE(false),
		TAG_ADPY_PAYMENT(false),
		TAG_ADPY_RETURN(false),
		TAG_ADPY_READ(false),
		USB_SENT(false),
		INVENTORY_READ(false),
		DEVICE_INFO(false),
		DEVICE_ERROR(true),
		DEVICE_START(false),
		DEVICE_STOP(false),
		DEVICE_MODE_CHANGE(false),
		DEVICE_READMODE_CHANGE(false),
		DEVICE_READMODE_START_CAL(false),
		DEVICE_READMODE_STOP_CAL(false),
		ALARM_INFO(false),
		/** base alarm type for alarms {@link AlarmEvent} */
		TAG_ALARM(false),
		TAG_ALARM_ANTENNA_1(false),
		TAG_ALARM_ANTENNA_2(false),
		TAG_ALARM_ANTENNA_3(false),
		TAG_ALARM_ANTENNA_4(false),
		TAG_ALARM_ENABLED(false),
		TAG_ALARM_DISABLED(false),
		GPI(false),
		SENSOR(false),
		MULTI_SENSOR(false),
		DIAGNOSTICS(false),
		TAG_DIRECTION(false),
		SQL_COMMIT(false),
		SQL_ERROR(true);

		private boolean isErrorType;

		private EventType(final boolean isErrorType) {
			this.isErrorType = isErrorType;
		}

		public boolean isErrorType() {
			return this.isErrorType;
		}
	}
}

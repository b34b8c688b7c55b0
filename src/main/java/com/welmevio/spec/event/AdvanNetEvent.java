/*
 * Base contract for events that carry an identifier, a timestamp and a conversion to a framework
 * Message. It also defines the general event types, each flagged as an error or not.
 */
package com.welmevio.spec.event;

import com.welmevio.framework.spec.actuator.ActuatorEvent;
import com.welmevio.framework.spec.event.EventBaseType;

import net.ihg.framework.message.Message;
import net.ihg.framework.message.MessageException;
import net.ihg.util.xmap.XMLMarshallable;

public interface AdvanNetEvent extends ActuatorEvent, XMLMarshallable {

	public String getAdvanNetId();

	public void setAdvanNetId(String advanNetId);

	public long getTimeStamp();
	
	public Message getMessage() throws MessageException;

	public static enum AdvanNetEventType implements EventBaseType {
		/**
		 * The boolean is the error flag. The problem and error kinds pass true, while info,
		 * connected, disconnected, started, stopped and other pass false.
		 */
		ADVANNET_INFO(false), ADVANNET_DEVICE_CONNECTED(false), ADVANNET_DEVICE_DISCONNECTED(
				false), ADVANNET_DEVICE_STARTED(false), ADVANNET_DEVICE_STOPPED(false), ADVANNET_BOOT_PROBLEM(
				true), ADVANNET_COMM_PROBLEM(true), ADVANNET_CONF_PROBLEM(true), ADVANNET_OTHER_PROBLEMS(
				true), ADVANNET_OTHER(false), ADVANNET_INTERNAL_ERROR(true), ADVANNET_READER_CONFIG_ERROR(
				true), ADVANNET_RUNTIME_ERROR(true), ADVANNET_FATAL_ERROR(true), ADVANNET_READER_ERROR(
				true), ADVANNET_DEVICE_FAILED_VALIDATION(true);

		private boolean isErrorType;

		private AdvanNetEventType(final boolean isErrorType) {
			this.isErrorType = isErrorType;
		}

		public boolean isErrorType() {
			return this.isErrorType;
		}
	}
}

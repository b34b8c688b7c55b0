/*
 * Device event that collects error records. The overloads add an error with only some of its
 * details or as a ready DeviceError.
 */
package com.welmevio.spec.event;

import java.util.Collection;
import java.util.Date;

public interface DeviceErrorEvent extends DeviceEvent {
	final public static String ERRORS = "ERRORS";

	void addError(Date date, int code, String humanCode);

	void addError(Date date, int code, String humanCode, String msg, String stackTrace);

	void addError(Date date, String humanCode, String msg);

	void addError(DeviceError derror);

	/**
	 * @return the errors of the device.
	 */
	Collection<DeviceError> getErrors();
}

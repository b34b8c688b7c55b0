/*
 * Immutable record of one device error, holding its date, numeric code, readable code, message and
 * stack trace text.
 */
package com.welmevio.spec.event;

import java.util.Date;

public class DeviceError {
	private int code;

	private String humanCode;

	private String msg;

	private String stackTrace;

	private Date date;

	/**
	 * No argument is checked, so any of them may be null.
	 */
	public DeviceError(Date date, int code, String humanCode, String msg, String stack) {
		super();
		this.date = date;
		this.code = code;
		this.humanCode = humanCode;
		this.msg = msg;
		this.stackTrace = stack;
	}

	public Date getDate() {
		return date;
	}

	public int getCode() {
		return code;
	}

	public String getHumanCode() {
		return humanCode;
	}

	public String getMsg() {
		return msg;
	}

	public String getStackTrace() {
		return stackTrace;
	}
}

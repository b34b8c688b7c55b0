package com.welmevio.spec.event;

import java.util.Collection;

/**
 * trivial info messages of a device, such as start/stop and mode changes.
 */
public interface DeviceInfoEvent extends DeviceEvent {
	public final static String INFO = "INFO";

	/**
	 * OLD_/NEW_READMODE cover read-mode changes, and OLD_/NEW_DEVMODE cover device-mode changes.
	 */
	public final static String OLD_READMODE = "OLD_READMODE";

	public final static String NEW_READMODE = "NEW_READMODE";

	public final static String OLD_DEVMODE = "OLD_DEVMODE";

	public final static String NEW_DEVMODE = "NEW_DEVMODE";

	public final static String START = "START";

	public final static String STOP = "STOP";

	void addInfo(String string);

	Collection<String> getInfo();
}

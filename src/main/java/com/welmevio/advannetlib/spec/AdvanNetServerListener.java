/*
 * Receives messages from a server, split into per-device messages and server-level messages.
 */
package com.welmevio.advannetlib.spec;

import com.welmevio.spec.message.AdvanNetMessage;
import com.welmevio.spec.message.DeviceMessage;

public interface AdvanNetServerListener {

	void onDeviceMessage(DeviceMessage message);
	void onAdvanNetMessage(AdvanNetMessage message);

}

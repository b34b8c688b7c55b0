/*
 * Observes raw traffic: outgoing requests with method, URL and body, synchronous replies, and
 * asynchronously received messages.
 */
package com.welmevio.advannetlib.spec;

import com.welmevio.spec.message.AdvanNetMessage;

import java.net.URL;

public interface AdvanNetTransportListener {
	
	void onSend(String method, URL url, String contents);
	void onSynchReceive(String contents);
	
	void onAsynchReceive(AdvanNetMessage message);
}

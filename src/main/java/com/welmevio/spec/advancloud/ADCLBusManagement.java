/*
 * Contract for a message bus client that connects to a server host and port, then posts messages
 * with routing and payload fields.
 */
package com.welmevio.spec.advancloud;

public interface ADCLBusManagement {

	public boolean connect(String serverHost, String serverPort);
	
	public void postMessage(String profile, String to, String payloadId, String from, String payloadSecurity, String data);
		
}

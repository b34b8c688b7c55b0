package com.welmevio.spec.message;

/**
 * agent message interface
 */
public interface AgentMessage {

	/**
	 * Agent id. AdvanNetMessageSupport returns its AdvanNet id here.
	 */
	public String getAgentId();

	public String getSerial();

}

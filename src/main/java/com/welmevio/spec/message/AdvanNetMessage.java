/*
 * Adds a settable AdvanNet id to the framework message and agent message contracts.
 */
package com.welmevio.spec.message;

import net.ihg.framework.message.Message;

public interface AdvanNetMessage extends Message, AgentMessage {
	public String getAdvanNetId();
	public void setAdvanNetId(String id);
}

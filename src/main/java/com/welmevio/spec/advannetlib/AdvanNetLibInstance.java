/*
 * Lifecycle contract for a library instance: init and shutdown, a count of open connections,
 * statistics through StatsInfo, and message sending that can fail with AdvanNetLibException.
 */
package com.welmevio.spec.advannetlib;

import com.welmevio.framework.spec.stats.StatsInfo;

import net.ihg.framework.message.Message;

public interface AdvanNetLibInstance extends StatsInfo {

	public abstract void init();

	public abstract void shutdown();

	public abstract int getOpenConnections();
	
	public void sendMessage(Message m) throws AdvanNetLibException ;
}

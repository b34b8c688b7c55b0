/*
 * Contract for a network connector that sends framework messages, reports its open connections and
 * remote peer addresses, exposes statistics, and is started and shut down explicitly.
 */
package com.welmevio.spec.advannetlib;

import com.welmevio.framework.spec.stats.StatsInfo;

import java.net.InetAddress;
import java.util.List;

import net.ihg.framework.message.Message;

public interface AdvanNetLibConnector extends StatsInfo {
	
	/**
	 * Failures are reported as AdvanNetLibException, whose error code enum defines only
	 * VERSION_MISMATCH.
	 */
	public void sendMessage(Message m) throws AdvanNetLibException;
	
	public int getOpenConnections();
	
	public List<InetAddress> getRemoteAddresses();
	
	public void start();
	
	public void shutdown();
	
}

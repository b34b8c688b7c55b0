/*
 * Declares management of server instances by string id: start takes a parameter map and returns an
 * id of the kind getIds lists and stop accepts, while shutdown takes no id.
 */
package com.welmevio.advannetlib.spec.device;

import com.welmevio.advannetlib.spec.AdvanNetLibException;

import java.util.Map;
import java.util.Set;

public interface AdvanNetServerManagement {

	public Set<String> getIds();

	public String start(Map<String, ?> params) throws AdvanNetLibException;

	public void stop(String id);
	
	public void shutdown();

}

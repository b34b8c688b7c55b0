/*
 * Keys read-history entries by each event's EPC, with resolve delegating to getEpc; RESOLVER is a
 * shared instance.
 */
package com.welmevio.spec.device;

import com.welmevio.spec.model.ReadEvent;
import com.welmevio.spec.model.ReadHistory;

public class EPCKeyResolver implements ReadHistory.KeyResolver{
	public static ReadHistory.KeyResolver RESOLVER = new EPCKeyResolver();
	
	public String resolve(ReadEvent event){
		return getEpc(event);
	}
	
	public String getEpc(ReadEvent event){
		return event.getEPC();
	}
}

/*
 * Trigger settings that marshal to JSON: an antenna map from integers to integer sets, an on-time
 * and a single-shot flag.
 */
package com.welmevio.spec.device;

import com.welmevio.util.JSONMarshallable;

import java.util.Map;
import java.util.Set;

public interface ReadTriggerConf extends JSONMarshallable{

	public static final int DEF_ON_TIME = 3500;
	
	/**
	 * @return map configuring each antenna
	 */
	public Map<Integer, Set<Integer>> getAntennaMap();
	public int getOnTime();
	public boolean isSingleShot();
}

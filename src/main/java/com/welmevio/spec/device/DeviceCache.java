package com.welmevio.spec.device;

import net.ihg.util.ObjectCache;

/**
 * Interface that marks a cache object to cache inventory information for a device.<br>
 *
 */
public interface DeviceCache extends ObjectCache {

}

package com.welmevio.util;

import com.welmevio.spec.zone.VirtualZone;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Utility methods for zones */
public class ZoneUtil {
	
	/** Returns an unmodifiable collection of the zones that contain the given antenna. */
	public static Collection<VirtualZone> getZonesForAntenna(Collection<VirtualZone> zones, String deviceId, int readerPort, int mux1, int mux2) {
		List<VirtualZone> zz = new ArrayList<>();
		for(VirtualZone z: zones) {
			if(z.containsAntenna(deviceId, readerPort, mux1, mux2)) {
				zz.add(z);
			}
		}
		// Returns an empty unmodifiable list when no zone contains the antenna, and callers cannot
		// modify the result.
		return Collections.unmodifiableList(zz);
	}

}

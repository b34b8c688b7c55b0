/*
 * Caches the latest GPS fixes and times reported by every GPS service, keyed by service name, and
 * hands them out only while they are fresh. start registers this singleton as a listener on each
 * matching service. onGPSMessage then fills the four maps and records the local time at which each
 * update arrived. The getters compare that time with a validity window and return the cached data
 * (a copied collection for fixes), or null when nothing is cached or the data is stale.
 */
package com.welmevio.spec.gps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.ihg.framework.service.Service;
import net.ihg.framework.service.ServiceManager;
import net.ihg.util.ConfigurationHelper;
import net.ihg.util.InitializableBase;

/**
 * This class handles GPS location and time for later use. It allow registering
 * to the GPS service if it is present in the serviceManager
 *
 */
public class GPSManager extends InitializableBase implements GPSInstance.GPSListener {

/**
 * Window in milliseconds after the last time update during which getTime and getTimeForId still
 * answer; 2000 is the fallback value passed to the configuration lookup.
 */
private static int TIME_VALIDITY_MS =
    ConfigurationHelper.getGlobal().getIntX("TimeValidity", "com.welmevio.gps.TimeValidity", 2000);
private static int LOC_VALIDITY_MS =
    ConfigurationHelper.getGlobal().getIntX("LocValidity", "com.welmevio.gps.LocValidity", 2000);

// singleton
private static GPSManager _global = new GPSManager();

/**
 * Per service name, the newest location for each LocType; a new fix replaces only the one of the
 * same type.
 */
private Map<String, Map<GPSLocation.LocType, GPSLocation>> gpsLocs = new HashMap<>();
private Map<String, GPSTime> gpsTimes = new HashMap<>();
/**
 * Local clock readings of the last accepted update per service, used only for the freshness
 * checks.
 */
private Map<String, Long> lastLocUpdates = new HashMap<>();
private Map<String, Long> lastTimeUpdates = new HashMap<>();

private GPSManager() {
}

@Override
public void onInit() {
    super.onInit();
}

public static GPSManager getGlobal() {
    return _global;
}

public void start() {
    // Only services that are registered with the ServiceManager when start runs, whose names begin
    // with GPS and that implement GPSInstance, are subscribed to.
    Collection<String> names = ServiceManager.getGlobal().getServiceNames();
    for (String name : names) {
        if (name.startsWith("GPS")) {
            Service s = ServiceManager.getGlobal().getService(name);
            if (s != null && s instanceof GPSInstance) {
                ((GPSInstance) s).registerListener(this, 0);
            }
        }
    }
}

@Override
public void onGPSMessage(GPSInstance.GPSMessage message) {
    // An error from any service drops the cached locations of all services, while the cached times
    // and the update timestamps stay.
    if (GPSInstance.GPSMessage.Type.ERROR.toString().equals(message.getType())) {
        gpsLocs.clear();
    } else if (GPSInstance.GPSMessage.Type.LOCATION.toString().equals(message.getType())) {

        GPSLocation loc = (GPSLocation) message.getCtx().get(GPSInstance.GPSMessage.LOCATION);

        if (loc != null) {
            String gpsName = message.getInstance().getServiceName();

            Map<GPSLocation.LocType, GPSLocation> m = gpsLocs.get(gpsName);
            if (m == null) {
                m = new HashMap<>();
                gpsLocs.put(gpsName, m);
            }
            lastLocUpdates.put(gpsName, System.currentTimeMillis());
            m.put(loc.getType(), loc);
        }

    } else if (GPSInstance.GPSMessage.Type.TIME.toString().equals(message.getType())) {
        GPSTime time = (GPSTime) message.getCtx().get(GPSInstance.GPSMessage.TIME);

        if (time != null) {
            String gpsName = message.getInstance().getServiceName();
            gpsTimes.put(gpsName, time);
            lastTimeUpdates.put(gpsName, System.currentTimeMillis());
        }

    }
}

public Collection<GPSLocation> getLocationForId(String gpsService) {
    Long ts = lastLocUpdates.get(gpsService);
    if (ts == null) {
        return null;
    }
    // A fix received at 10000 ms is returned up to 12000 ms with the default window, and null is
    // returned from 12001 ms on.
    if (System.currentTimeMillis() > ts + LOC_VALIDITY_MS) {
        return null;
    }
    // locations may have been cleared by an error message
    Map<GPSLocation.LocType, GPSLocation> locs = gpsLocs.get(gpsService);
    if (locs == null) {
        return null;
    }
    Collection<GPSLocation> col = new ArrayList<>();
    col.addAll(locs.values());
    return col;
}

public Collection<GPSLocation> getLocation() {
    // When several services are cached, the one picked follows HashMap iteration order, which is
    // not defined.
    String key = gpsLocs.size() > 0
        ? gpsLocs.keySet().iterator().next() : null;
    if (key == null) {
        return null;
    }

    Long ts = lastLocUpdates.get(key);
    if (ts == null) {
        return null;
    }
    if (System.currentTimeMillis() > ts + LOC_VALIDITY_MS) {
        return null;
    }
    Collection<GPSLocation> col = new ArrayList<>();
    col.addAll(gpsLocs.get(key).values());
    return col;
}

public GPSTime getTimeForId(String gpsService) {
    Long ts = lastTimeUpdates.get(gpsService);
    if (ts == null) {
        return null;
    }
    if (System.currentTimeMillis() > ts + TIME_VALIDITY_MS) {
        return null;
    }
    return gpsTimes.get(gpsService);
}

public GPSTime getTime() {
    // Picks a service by the same rule as getLocation, applied to the time map.
    String key = gpsTimes.size() > 0 ? gpsTimes.keySet().iterator().next() : null;
    if (key == null) {
        return null;
    }

    Long ts = lastTimeUpdates.get(key);
    if (ts == null) {
        return null;
    }
    if (System.currentTimeMillis() > ts + TIME_VALIDITY_MS) {
        return null;
    }
    return gpsTimes.get(key);
}


}

/*
 * Wraps the MCU watchdog's hard-reset operations, treating a null watchdog as absent. With no
 * watchdog, setters and the alive call do nothing. Boolean queries return false and integer
 * queries return -1. The enabled-state, period and reboot-time methods first check
 * supportsHardReset, so they also return those defaults when the watchdog exists but reports no
 * hard-reset support.
 */
package com.welmevio.util;

import com.welmevio.spec.mcu.MCU;
import com.welmevio.spec.mcu.MCUException;
import com.welmevio.spec.mcu.Watchdog;

import java.io.IOException;

public class WatchdogUtil {

    public static boolean supportsHardReset(MCU mcu) {
        Watchdog watchdog = mcu.getWatchdog();
        if(watchdog != null) {
            return watchdog.supportsHardReset();
        }
        return false;
    }
    
    /**
     * Only checks that a watchdog exists, not supportsHardReset, so the request reaches any
     * present watchdog.
     */
    public static void enableHardReset(MCU mcu, boolean enable) throws MCUException, IOException {
        Watchdog watchdog = mcu.getWatchdog();
        if(watchdog != null) {
            watchdog.enableHardReset(enable);
        }
    }
    
    /**
     * Clears the pending hard reset by signalling alive to the watchdog; the watchdog is asked
     * directly, with no supportsHardReset check.
     */
    public static void clearHardReset(MCU mcu) throws MCUException, IOException {
        Watchdog watchdog = mcu.getWatchdog();
        if(watchdog != null) {
            watchdog.alive();
        }
    }

    public static boolean isHardResetEnabled(MCU mcu) throws MCUException, IOException {
        // supportsHardReset fetches the watchdog once and this method fetches it again, so
        // getWatchdog is called twice per query.
        if(supportsHardReset(mcu)) {
            Watchdog watchdog = mcu.getWatchdog();
            if(watchdog != null) {
                return watchdog.isHardResetEnabled();
            }
        }
        return false;
    }

    public static void setHardResetPeriod(MCU mcu, int period) throws MCUException, IOException {
        if(supportsHardReset(mcu)) {
            Watchdog watchdog = mcu.getWatchdog();
            if(watchdog != null) {
                watchdog.setHardResetPeriod(period);
            }
        }
    }

    public static int getHardResetPeriod(MCU mcu) throws MCUException, IOException {
        if(supportsHardReset(mcu)) {
            Watchdog watchdog = mcu.getWatchdog();
            if(watchdog != null) {
                return watchdog.getHardResetPeriod();
            }
        }
        // -1 marks an unsupported or absent watchdog, not a real period.
        return -1;
    }
    
    public static int getHardResetRebootTime(MCU mcu) throws MCUException, IOException {
        if(supportsHardReset(mcu)) {
            Watchdog watchdog = mcu.getWatchdog();
            if(watchdog != null) {
                return watchdog.getHardResetRebootTime();
            }
        }
        
        // As with the period, -1 means no hard-reset watchdog was found.
        return -1;
    }
}

/*
 * Declares operations for a power-management component tied to an MCU: version, supply and battery
 * queries, a voltage reading, sleep, restart and reset commands, a retry counter, and get/set of
 * integer parameters. Thirteen of its seventeen methods declare checked exceptions, and
 * setParameter and getParameter narrow these to IOException and MCUException.
 */
package com.welmevio.spec.power;

import com.welmevio.spec.mcu.MCU;
import com.welmevio.spec.mcu.MCUException;

import java.io.IOException;

import net.ihg.util.GenericVersion;

/**
 * ACPI: Advanced Configuration and Power Interface
 * <p>
 * <pre>
 * TODO: Add a probe of the MCU so if it is supported (and what API is used) is known.
 * </pre>
 *
 *
 */
public interface ACPI {


    public static final int BATT_VOLTAGE=0x01;

    public static final int BATT_PS_TEMP=0x02;

    public static final int POE_PS_TEMP=0x03;

    public static final int AMBIENT_TEMP=0x04;

    public static final int LIGHT=0x05;

    public static final int HUMIDITY=0x06;

    public static final int USER_INPUT_1=0x07;

    public static final int USER_INPUT_2=0x08;



    /**
     * These parameter codes start again at 0x01, overlapping the eight reading codes above, so a
     * bare number does not tell which set it belongs to.
     */
    public static final int PARAM_SLEEP_TIME_SECONDS=0x01;

    public static final int PARAM_WORK_TIME_SECONDS=0x02;

    public static final int PARAM_WORK_RETRIES=0x03;

    public static final int PARAM_WORK_RETRIES_RUNTIME=0x04;

    public static final int PARAM_SLEEP_TIME_ERROR_SECONDS=0x05;


    public static enum SupplyType {MAINS, BATTERY, UNKNOWN};

    public static enum BatteryType {LEAD, LITHIUM, UNKNOWN};


    public GenericVersion getVersion() throws Exception;
    public MCU getMCU();

    public boolean init();

    public SupplyType getSupplyType();

    public BatteryType getBatteryType();

    public float getVoltage() throws Exception;


    public void scheduleRestart(int seconds) throws Exception;

    public void goToDeepSleep() throws Exception;
    public void restart() throws Exception;
    public void reset() throws Exception;


    public int consumeRetry() throws Exception;
    public void disconnectRF() throws Exception;
    public void setWorkTime(int seconds) throws Exception;

    public int getRetries() throws Exception;
    public void setRetries(int retries) throws Exception;


    public void setParameter(int param, int value) throws IOException, MCUException;
    public int getParameter(int param) throws IOException, MCUException;

}

/*
 * Contract for a watchdog that is kept alive by calls to alive, with an optional hard reset whose
 * enabled state, period in seconds and reboot time can be queried or set.
 */
package com.welmevio.spec.mcu;

import java.io.IOException;

public interface Watchdog {

	public boolean supportsHardReset();

	public boolean isHardResetEnabled() throws MCUException, IOException;

	public void enableHardReset(boolean enable) throws IOException, MCUException;

	public void alive() throws IOException;

	public int getHardResetPeriod() throws IOException, MCUException;

	public void setHardResetPeriod(int periodSecs) throws IOException, MCUException;

	public int getHardResetRebootTime() throws IOException, MCUException;
}

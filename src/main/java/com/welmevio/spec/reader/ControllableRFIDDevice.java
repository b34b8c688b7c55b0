package com.welmevio.spec.reader;

import com.welmevio.framework.spec.dependence.VersionDependenceManagement;
import com.welmevio.spec.device.DeviceSpec;

import java.math.BigDecimal;

/**
 *  Controllable RFID device specification
 */
public interface ControllableRFIDDevice extends ActiveRFIDDevice, VersionDependenceManagement.DependenceNode {
	
	/**
	 * Initializes the device
	 */
	public boolean init() throws Exception;

	/**
	 * Closes the device
	 */
	public boolean close();

	/**
	 *  Tells if the device is already initialized
	 * @return true if the device is already initialized, false otherwise
	 */
	public boolean isInited();

	public String getIP();

	public void setIP(String ip);

	/**
	 * Read power is set apart from getPower/setPower. RFIDReader adds a third setting, write
	 * power.
	 */
	public BigDecimal getReadPower();

	public void setReadPower(BigDecimal power);

	public BigDecimal getPower();
	
	public void setPower(BigDecimal power);

	public BigDecimal getSensitivity();

	public void setSensitivity(BigDecimal readSensitivity);

	public String getModel();

	/**
	 * Retrieves the current firmware
	 * @return firmware version
	 */
	public DeviceSpec.FirmwareVersion getFirmware();

	/**
	 * Each subscribe overload has a matching unsubscribe with the same parameters. The typed
	 * variants take one EventType.
	 */
	public void subscribe(RFIDDeviceCallback readerCallback);

	public void subscribe(RFIDDeviceCallback readerCallback, RFIDDeviceCallback.Event.EventType type);

	public void unsubscribe(RFIDDeviceCallback readerCallback);

	public void unsubscribe(RFIDDeviceCallback readerCallback, RFIDDeviceCallback.Event.EventType type);

}

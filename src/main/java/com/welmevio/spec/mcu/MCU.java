package com.welmevio.spec.mcu;

import com.welmevio.framework.spec.Identifiable;
import com.welmevio.framework.spec.Param;
import com.welmevio.framework.spec.ParamException;
import com.welmevio.framework.spec.ParamHandler;
import com.welmevio.os.io.GPIOManagement;
import com.welmevio.spec.device.Device;
import com.welmevio.spec.device.discovery.NetworkDevice;
import com.welmevio.spec.op.Op;
import com.welmevio.spec.power.ACPI;

import java.io.IOException;
import java.util.Map;

import net.ihg.util.xmap.XMLMarshallable;

/**
 * The Interface MCU.
 * 
 */
public interface MCU extends Identifiable, XMLMarshallable, ParamHandler {
	/**
	 * Gets the description.
	 * 
	 * @return the description
	 */
	public String getDescription();

	/**
	 * Gets the device using the MCU.
	 * 
	 * @return the device
	 */
	public Device getDevice();

	/**
	 * Looks up a value by string key; lookup failures surface as ParamException rather than null.
	 */
	public Object getParameter(String key) throws ParamException;

	/**
	 * Init.
	 * 
	 * @return true, if successful
	 */
	public boolean init();

	/**
	 * To disable features
	 */
	public void shutdown();

	/**
	 * Gets the gPIO management.
	 * 
	 * @return the gPIO management
	 */
	public GPIOManagement getGPIOManagement();

	/**
	 * Gets the aCPI.
	 * 
	 * @return the aCPI
	 */
	public ACPI getACPI();

	/**
	 * Execute op.
	 * 
	 * @param op
	 *            the op
	 * @param params
	 *            the params
	 * 
	 * @return the object
	 * 
	 * @throws MCUException
	 *             the mCU execption
	 */
	public Object executeOp(Op op, Map<? extends Param, Object> params)
			throws MCUException;

	/**
	 * On top of the map, it checks if the MCUFeature has been already
	 * registered and return it. If not, will create a new MCUFeature, register
	 * it and return it.
	 * 
	 * @param type
	 *            the type of the MCUFeature
	 * @param gpio
	 *            the gpio number
	 * 
	 * @return the mCU group
	 */
	public MCUFeature getFeature(Class type, int gpio);

	/**
	 * Features keyed by String. Per the getFeature doc, a feature requested there for the first
	 * time is created and registered, so this map can grow after init. Callers should not assume
	 * it lists every feature the hardware offers.
	 */
	public Map<String, MCUFeature> getFeatures();

	/**
	 * if there's a NetworkDevice it will be returned. Otherwise null.
	 * 
	 * @return the network device
	 */
	public NetworkDevice getNetworkDevice();

	/**
	 * Reboot
	 * 
	 * @throws IOException
	 *             signals an I/O exception has occurred
	 * 
	 */
	public void reboot() throws IOException;

	/**
	 * If this MCU has a slave returns it, other returns <code>null</code>
	 * 
	 * @return the slave MCU
	 */
	public MCU getSlave();

	/**
	 * Gets the watchdog of this MCU, <code>null</code> when it has none
	 * 
	 * @return the watchdog
	 */
	public Watchdog getWatchdog();
}

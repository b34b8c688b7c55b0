/*
 * Static helpers over a Device's system mode: checking whether any device mode offers an RFID read
 * mode, switching to the device mode that holds it, dumping all modes as text, and finding a
 * device by IPv4 address. Read-mode switching first synchronizes antennas on devices that
 * implement DeviceSetter, then sets the active read mode and device mode. If that fails, it tries
 * once to restore the read mode that was active before.
 */
package com.welmevio.advannetlib.util;

import com.welmevio.advannetlib.spec.AdvanNetConstants;
import com.welmevio.advannetlib.spec.AdvanNetException;
import com.welmevio.advannetlib.spec.AdvanNetLib;
import com.welmevio.advannetlib.spec.AdvanNetMessageException;
import com.welmevio.advannetlib.spec.conf.ActionTrigger;
import com.welmevio.advannetlib.spec.conf.DeviceMode;
import com.welmevio.advannetlib.spec.conf.RFIDMode;
import com.welmevio.advannetlib.spec.conf.RFIDReadTrigger;
import com.welmevio.advannetlib.spec.device.Device;
import com.welmevio.advannetlib.spec.device.DeviceAction;
import com.welmevio.advannetlib.spec.device.DeviceDiscoverer;
import com.welmevio.advannetlib.spec.device.DeviceException;
import com.welmevio.advannetlib.spec.device.DeviceSetter;
import com.welmevio.framework.spec.actuator.ActuatorEvent;
import com.welmevio.spec.device.DeviceSpec;
import com.welmevio.spec.device.RFIDOperationMode;
import com.welmevio.util.net.NetworkUtil;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.ihg.util.StringUtil;
import net.ihg.util.log.ClassLog;
import net.ihg.util.xmap.XMapDumpException;
import net.ihg.util.xmap.XMapParseException;

public class DeviceUtil {

	private static final ClassLog log = ClassLog
			.getClassLog("[ADVANNETLIB]");

	/**
	 * Scans every read mode of every device mode and returns true on the first one whose mode
	 * equals the given one; returns false for null arguments or when nothing matches.
	 */
	public static boolean supportsReadMode(Device d, RFIDOperationMode mode)
			throws DeviceException {
		if (d == null || mode == null){
			return false;
		}
	
		List<DeviceMode> modes = d.getSystemMode().getModes();
		for (DeviceMode dm : modes) {
			for (RFIDMode m : dm.getReadModes()) {
				if (mode.equals(m.getMode())) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Activates the Device Mode that contains the provided read mode.
	 * 
	 * @param mode
	 * @return
	 */
	public static boolean setReadMode(Device d, RFIDOperationMode mode)
			throws DeviceException {
		return setReadMode(d, mode, true);
	}

	/**
	 * recover allows a single rollback: the restoring call passes false, so a failing restore does
	 * not recurse again.
	 */
	private static boolean setReadMode(Device d, RFIDOperationMode mode,
			boolean recover) throws DeviceException {
		if (d == null || mode == null){
			return false;
		}
		// Captured before any change so the catch block below can restore the previously active
		// read mode.
		DeviceMode activeDM = d.getSystemMode().getActiveDeviceMode();
		RFIDMode activeRM = activeDM.getActiveReadMode();
		try {
			List<DeviceMode> modes = d.getSystemMode().getModes();
			for (DeviceMode dm : modes) {
				for (RFIDMode m : dm.getReadModes()) {
					if (mode.equals(m.getMode())) {
						try {
							// Antennas are synchronized before the mode switch; any messaging, XML
							// or I/O failure is wrapped in a DeviceException, which reaches the
							// outer catch and triggers the rollback.
							if (d instanceof DeviceSetter) {
								((DeviceSetter) d).synchAntennas();
							}
						} catch (AdvanNetMessageException e) {
							throw new DeviceException(d, e);
						} catch (XMapDumpException e) {
							throw new DeviceException(d,
									AdvanNetConstants.ERROR.FORMAT, e);
						} catch (XMapParseException e) {
							throw new DeviceException(d,
									AdvanNetConstants.ERROR.FORMAT, e);
						} catch (IOException e) {
							throw new DeviceException(d,
									AdvanNetConstants.ERROR.IO, e);
						}

						// The read mode is set inside its device mode before that device mode is
						// made active; returning on the first match means later entries with the
						// same mode are never used.
						dm.setActiveRFIDReadMode(m);
						d.getSystemMode().setActiveDeviceMode(dm);
						return true;
					}
				}
			}
		} catch (DeviceException e) {
			// If the restore itself throws, that DeviceException propagates instead of the
			// original one.
			if (recover) {
				setReadMode(d, activeRM.getMode(), false);
			}
			throw e;
		}
		// not found
		return false;
	}

	/**
	 * Builds a tab-indented, multi-line report for each device mode; each list entry carries a
	 * trailing comma, and only the presence or absence of a read trigger is reported.
	 */
	public static String printDeviceModes(Device d) {
		StringBuffer sb = new StringBuffer();
		List<DeviceMode> modes = d.getSystemMode().getModes();
		for (DeviceMode mode : modes) {
			sb.append("Device mode: " + mode.getId() + StringUtil.NEW_LINE);
			sb.append("\tDefault read mode: " + mode.getDefaultReadMode()
					+ StringUtil.NEW_LINE);
			sb.append("\tActive read mode: " + mode.getActiveReadMode()
					+ StringUtil.NEW_LINE);
			sb.append(StringUtil.NEW_LINE);
			sb.append("\tRead modes: ");
			for (RFIDMode rMode : mode.getReadModes()) {
				sb.append(rMode.getMode().toString() + ",");
			}
			sb.append(StringUtil.NEW_LINE);
			sb.append("\tEvents: ");
			for (ActuatorEvent event : mode.getAvailableEvents()) {
				sb.append(event.getType() + ",");
			}
			sb.append(StringUtil.NEW_LINE);
			sb.append("\tActions: ");
			for (DeviceAction action : mode.getAvailableActions()) {
				sb.append(action.getType() + ",");
			}
			sb.append(StringUtil.NEW_LINE);
			sb.append("\tConfigured Event-Actions triggers"+StringUtil.NEW_LINE);
			Collection<ActionTrigger> triggers = mode.getActionTriggers();
			for (ActionTrigger at : triggers){
				sb.append("\t\tEvent: "+at.getEvent().getType()+" Action: "+at.getAction()+StringUtil.NEW_LINE);
			}
			sb.append(StringUtil.NEW_LINE);
			RFIDReadTrigger trigger = mode.getReadTrigger();
			if (trigger != null){
				sb.append("\tRFID trigger defined"+StringUtil.NEW_LINE);
			}else{
				sb.append("\tRFID trigger not defined"+StringUtil.NEW_LINE);	
			}
			sb.append(StringUtil.NEW_LINE);
			sb.append(StringUtil.NEW_LINE);
		}
		return sb.toString();
	}
	
	public static Device getDeviceFromAddress(String address) throws UnknownHostException, AdvanNetException{
		return getDeviceFromAddress(address,null);
	}
	/**
	 * First looks among the devices returned by discover() for one whose network address equals
	 * the parsed IPv4 address; only if none matches does it probe that address directly, passing
	 * spec, which may be null.
	 */
	public static Device getDeviceFromAddress(String address, DeviceSpec spec) throws UnknownHostException, AdvanNetException{
		if (log.isDebugEnabled()) log.debug("Adding device"+(spec==null?"":"["+spec.getCompactCode()+"]")+" at address: "+address);
		DeviceDiscoverer dis = AdvanNetLib.getGlobal().getDiscoverer();
		InetAddress addr = NetworkUtil.ipv4FromString(address);
		Iterator<Device> it = dis.discover();
		while (it.hasNext()){
			Device d = it.next();
			if (NetworkUtil.addressEquals(d.getNetworkSettings().getAddress(), addr)){
				return d;
			}
		}
		return dis.discoverAtAddress(addr, spec);
	}
}

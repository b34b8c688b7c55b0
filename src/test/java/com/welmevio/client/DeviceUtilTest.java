/*
 * Tests the client library's device helpers against a fake device built from Fake proxies. Its
 * system mode has two device modes, each with one read mode and one shared event, action and
 * trigger. The fakes record synchAntennas, setActiveRFIDReadMode and setActiveDeviceMode calls in
 * calls. active[0] tracks the current device mode, and failToActivate makes activating M1 fail.
 * The tests check the order of these calls, device lookup by address through the configured
 * discoverer, and the text the printers produce.
 */
package com.welmevio.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welmevio.Fake;
import com.welmevio.advannetlib.spec.AdvanNetConstants.ERROR;
import com.welmevio.advannetlib.spec.AdvanNetLib;
import com.welmevio.advannetlib.spec.AdvanNetMessageException;
import com.welmevio.advannetlib.spec.AdvanNetServerInstance;
import com.welmevio.advannetlib.spec.conf.ActionTrigger;
import com.welmevio.advannetlib.spec.conf.DeviceMode;
import com.welmevio.advannetlib.spec.conf.RFIDMode;
import com.welmevio.advannetlib.spec.conf.SystemMode;
import com.welmevio.advannetlib.spec.device.Device;
import com.welmevio.advannetlib.spec.device.DeviceAction;
import com.welmevio.advannetlib.spec.device.DeviceException;
import com.welmevio.advannetlib.spec.device.DeviceFeature;
import com.welmevio.advannetlib.spec.device.DeviceSetter;
import com.welmevio.spec.op.Op;
import com.welmevio.advannetlib.spec.product.AdvanReader;
import com.welmevio.advannetlib.util.AdvanNetLibUtil;
import com.welmevio.advannetlib.util.DeviceUtil;
import com.welmevio.framework.spec.Param;
import com.welmevio.framework.spec.actuator.ActuatorEvent;
import com.welmevio.framework.spec.event.EventBaseType;
import com.welmevio.spec.model.Antenna;
import com.welmevio.util.net.NetworkSettings;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static com.welmevio.spec.device.RFIDOperationMode.*;

/** DeviceUtil and the AdvanNetLibUtil printers on a caller's device (two device modes, M1: AUTO, M2: SEQUENTIAL). */
class DeviceUtilTest {
	static {
		// Set in a static initializer so the property is in place before any test touches the
		// configured globals. The path is relative to the working directory.
		System.setProperty("com.welmevio.config", "src/test/resources/client/config.xml");
	}

	final List<String> calls = new ArrayList<>();
	/**
	 * The event type's toString gives "DOOR", which the printed modes expect.
	 */
	final ActuatorEvent event = Fake.of(ActuatorEvent.class, Map.of("getType", Fake.of(EventBaseType.class, Map.of("toString", "DOOR"))));
	final DeviceAction action = new DeviceAction(DeviceAction.ActionType.BUZZER_ACTION) {
		public void setOp(Op op) {
		}
	};
	final DeviceMode m1 = mode("M1", AUTO), m2 = mode("M2", SEQUENTIAL);
	/**
	 * A one-element array, so the fake's lambdas can both read and replace the active mode. It
	 * starts at M1.
	 */
	final DeviceMode[] active = { m1 };
	boolean failToActivate;
	/**
	 * getActiveDeviceMode answers active[0] at call time. setActiveDeviceMode records "activate
	 * <id>" before it may fail, so a failed attempt still shows in calls. Only a successful
	 * attempt replaces active[0].
	 */
	final SystemMode system = Fake.of(SystemMode.class, Map.of("getModes", List.of(m1, m2), "getActiveDeviceMode",
			(Fake.Answer) a -> active[0], "setActiveDeviceMode", (Fake.Answer) a -> {
				calls.add("activate " + a[0]);
				// Only M1 fails, so switching back to M2 still succeeds.
				if (failToActivate && a[0] == m1) throw new DeviceException(null, ERROR.INVALID_DEVICE_MODE);
				active[0] = (DeviceMode) a[0];
				return null;
			}));
	final Device device = device("10.0.0.5");

	/**
	 * The single read mode is also the mode's default and active read mode. Setting a read mode
	 * records "<id> <read mode>".
	 */
	DeviceMode mode(String id, com.welmevio.spec.device.RFIDOperationMode rm) {
		RFIDMode m = Fake.of(RFIDMode.class, Map.of("getMode", rm));
		return Fake.of(DeviceMode.class, Map.of("getId", id, "toString", id, "getReadModes", List.of(m), "getDefaultReadMode", m,
				"getActiveReadMode", m, "getAvailableEvents", List.of(event), "getAvailableActions", List.of(action),
				"getActionTriggers", List.of(Fake.of(ActionTrigger.class, Map.of("getEvent", event, "getAction", action))),
				"setActiveRFIDReadMode", (Fake.Answer) a -> calls.add(id + " " + ((RFIDMode) a[0]).getMode())));
	}

	Device device(String address) {
		Param power = Fake.of(Param.class, Map.of("toString", "power"));
		// toString gives "Device <address>". The proxy also implements DeviceSetter. getParameter
		// answers "30" for any name.
		return Fake.of(Device.class, Map.of("toString", "Device " + address, "getSystemMode", system, "getNetworkSettings",
				new NetworkSettings(addr(address)), "getAntennas", List.of(Fake.of(Antenna.class, Map.of("toString", "Antenna 1"))),
				"getFeatures", List.of(Fake.of(DeviceFeature.class, Map.of("toString", "Buzzer 1"))), "getParameterNames", List.of(power),
				"getParameter", "30", "getParameterOptions", new Object[] { "10", "30" },
				"synchAntennas", (Fake.Answer) a -> calls.add("synch")), DeviceSetter.class);
	}

	static InetAddress addr(String ip) {
		try {
			// Rebuilds the parsed address from its raw bytes, so it carries no host name.
			return InetAddress.getByAddress(InetAddress.getByName(ip).getAddress());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Read modes are looked up and switched; a failed switch restores the read mode that was active. */
	@Test
	void switchesReadModeAndRestoresOnFailure() throws Exception {
		assertTrue(DeviceUtil.supportsReadMode(device, SEQUENTIAL));
		assertFalse(DeviceUtil.supportsReadMode(device, FAST_INVENTORY));
		assertFalse(DeviceUtil.supportsReadMode(null, AUTO));
		// Per the expected calls, switching to SEQUENTIAL syncs antennas, sets M2's read mode,
		// then activates M2. The unsupported FAST_INVENTORY returns false and records nothing.
		assertTrue(DeviceUtil.setReadMode(device, SEQUENTIAL));
		assertFalse(DeviceUtil.setReadMode(device, FAST_INVENTORY));
		assertEquals(List.of("synch", "M2 SEQUENTIAL", "activate M2"), calls);
		calls.clear();
		failToActivate = true;
		// Switching to AUTO tries M1 and throws. The calls then show synch, M2 SEQUENTIAL and
		// activate M2 again, which restores the previous mode and leaves M2 active.
		DeviceException e = assertThrows(DeviceException.class, () -> DeviceUtil.setReadMode(device, AUTO));
		assertEquals(ERROR.INVALID_DEVICE_MODE, e.getError());
		assertEquals(List.of("synch", "M1 AUTO", "activate M1", "synch", "M2 SEQUENTIAL", "activate M2"), calls);
		assertSame(m2, active[0]);
		// The fake defines no RFID trigger, and the printed text is expected to say so.
		String modes = DeviceUtil.printDeviceModes(device);
		assertTrue(modes.contains("Device mode: M2") && modes.contains("\tRead modes: SEQUENTIAL,")
				&& modes.contains("\tActions: BUZZER_ACTION,") && modes.contains("\t\tEvent: DOOR Action: DeviceAction[BUZZER_ACTION]")
				&& modes.contains("\tRFID trigger not defined"), modes);
	}

	/** A device is found among the discovered ones by address, else asked of the discoverer at that address. */
	@Test
	void findsDeviceFromAddress() throws Exception {
		// The cast expects the configuration to install a Callers.Discoverer as the global
		// discoverer.
		Callers.Discoverer dis = (Callers.Discoverer) AdvanNetLib.getGlobal().getDiscoverer();
		Device other = device("10.0.0.9");
		dis.devices.add(other);
		dis.devices.add(device);
		dis.atAddress = other;
		assertSame(device, DeviceUtil.getDeviceFromAddress("10.0.0.5"));
		assertSame(other, DeviceUtil.getDeviceFromAddress("10.0.0.6"));
		assertEquals(List.of("at 10.0.0.6"), dis.calls);
	}

	/** printDevice, printException, getDeviceType and loadSpec. */
	@Test
	void printsAndTypesDevices() throws Exception {
		// JUnit builds a fresh instance per test, so M1 is active again here. The output still
		// lists M2's SEQUENTIAL read mode.
		String s = AdvanNetLibUtil.printDevice(device);
		assertTrue(s.startsWith("Device 10.0.0.5") && s.contains("  Antenna 1") && s.contains("DeviceMode[M1]")
				&& s.contains("ReadMode[SEQUENTIAL]") && s.contains("ActionTrigger: ") && s.contains("param[power] 30")
				&& s.contains("param options: [10, 30]") && s.contains("Buzzer 1"), s);

		// For a wrapper exception, the expected output names the wrapper class and the device of
		// the wrapped DeviceException.
		s = AdvanNetLibUtil.printException(new RuntimeException(new DeviceException(device, ERROR.IO)));
		assertTrue(s.contains("java.lang.RuntimeException") && s.contains("Message: Device 10.0.0.5"), s);
		AdvanNetServerInstance instance = Fake.of(AdvanNetServerInstance.class, Map.of("toString", "AN 127.0.0.1"));
		s = AdvanNetLibUtil.printException(new AdvanNetMessageException(instance, ERROR.STATUS, Map.of("status", "ERROR")));
		assertTrue(s.contains("AdvanNet: AN 127.0.0.1") && s.contains("Message: {status=ERROR}"), s);
		// A plain exception prints no "Message:" line.
		assertFalse(AdvanNetLibUtil.printException(new IllegalStateException("x")).contains("Message:"));

		assertEquals(AdvanReader.class, AdvanNetLibUtil.getDeviceType(Fake.of(AdvanReader.class, Map.of())));
		// A null map gives null. A map whose "class" names Callers.Spec builds that class, which
		// reads "code".
		assertNull(AdvanNetLibUtil.loadSpec(null));
		assertEquals("ADRD-M4-150", AdvanNetLibUtil.loadSpec(Map.of("class", Callers.Spec.class.getName(), "code", "ADRD-M4-150")).getCompactCode());
	}
}

/*
 * Tests SimpleDeviceStatus through its XMap form, CompoundDeviceStatus's rule for merging member
 * statuses (which depends on their order), and DeviceException's message lookup by error code.
 */
package com.welmevio.ops;

import static com.welmevio.spec.device.DeviceStatus.Status.*;
import static org.junit.jupiter.api.Assertions.*;

import com.welmevio.spec.device.CompoundDeviceStatus;
import com.welmevio.spec.device.DeviceConstants;
import com.welmevio.spec.device.DeviceException;
import com.welmevio.spec.device.DeviceStatus.Status;
import com.welmevio.spec.device.SimpleDeviceStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** Device status (simple and compound) and the device exceptions' messages. */
class DeviceStatusTest {

	@Test
	void simpleDeviceStatusXMap() throws Exception {
		// Two error messages and one info message, so the test can see how lists of each size are
		// written.
		SimpleDeviceStatus s = new SimpleDeviceStatus(ERROR, new ArrayList<>(List.of("e1", "e2")), new ArrayList<>(List.of("i1")));
		Map m = s.toXMap();
		assertEquals("ERROR", String.valueOf(m.get("status")));
		// A single info message is stored as its plain text, while several errors are joined with
		// "::", as in "e1::e2".
		assertEquals("i1", m.get("messages"));
		assertEquals("e1::e2", m.get("errors"));

		// Starts as OK with a message, so the checks below prove fromXMap overwrites the status
		// and both lists.
		SimpleDeviceStatus back = new SimpleDeviceStatus(OK, "old");
		back.fromXMap(m);
		assertEquals(ERROR, back.getStatus());
		assertEquals(List.of("e1", "e2"), back.getErrorMessages());
		assertEquals(List.of("i1"), back.getInfoMessages());

		// no messages: no keys, and an absent key keeps the list
		Map ok = new SimpleDeviceStatus(OK).toXMap();
		// With no messages, only the "status" key is written.
		assertEquals(1, ok.size());
		back.fromXMap(ok);
		assertEquals(OK, back.getStatus());
		assertEquals(List.of("e1", "e2"), back.getErrorMessages());
	}

	/**
	 * Builds a compound from two statuses in the given order and returns the merged status.
	 */
	static Status combine(Status first, Status then) {
		CompoundDeviceStatus c = new CompoundDeviceStatus(new SimpleDeviceStatus(first));
		c.addDeviceStatus(new SimpleDeviceStatus(then));
		return c.getStatus();
	}

	@Test
	void compoundDeviceStatusCombines() throws Exception {
		// Order matters here: OK then ERROR gives NOT_EXECUTED_WITH_ERRORS, but ERROR then OK
		// stays ERROR. NOT_EXECUTED then OK stays NOT_EXECUTED, and NOT_EXECUTED_WITH_ERRORS
		// persists.
		assertEquals(OK, combine(OK, OK));
		assertEquals(NOT_EXECUTED_WITH_ERRORS, combine(OK, ERROR));
		assertEquals(NOT_EXECUTED_WITH_ERRORS, combine(OK, NOT_EXECUTED));
		assertEquals(ERROR, combine(ERROR, OK));
		assertEquals(ERROR, combine(ERROR, ERROR));
		assertEquals(NOT_EXECUTED_WITH_ERRORS, combine(ERROR, NOT_EXECUTED));
		assertEquals(NOT_EXECUTED, combine(NOT_EXECUTED, OK));
		assertEquals(NOT_EXECUTED, combine(NOT_EXECUTED, NOT_EXECUTED));
		assertEquals(NOT_EXECUTED_WITH_ERRORS, combine(NOT_EXECUTED, ERROR));
		assertEquals(NOT_EXECUTED_WITH_ERRORS, combine(NOT_EXECUTED_WITH_ERRORS, OK));

		// Info messages from every member are collected in member order and errors come from the
		// ERROR member. The XMap round trip keeps the merged status and both lists.
		CompoundDeviceStatus c = new CompoundDeviceStatus(new SimpleDeviceStatus(OK, List.of(), List.of("a")));
		c.addDeviceStatus(new SimpleDeviceStatus(ERROR, "broken"));
		c.addDeviceStatus(new SimpleDeviceStatus(OK, List.of(), List.of("b")));
		assertEquals(NOT_EXECUTED_WITH_ERRORS, c.getStatus());
		assertEquals(List.of("a", "b"), c.getInfoMessages());
		CompoundDeviceStatus back = new CompoundDeviceStatus();
		back.fromXMap(c.toXMap());
		assertEquals(NOT_EXECUTED_WITH_ERRORS, back.getStatus());
		assertEquals(List.of("a", "b"), back.getInfoMessages());
		assertEquals(List.of("broken"), back.getErrorMessages());
	}

	/** DeviceException(int) looks its message up by the code. */
	@Test
	void deviceExceptions() {
		// For this code the message is the constant's name.
		assertEquals("MCU_OP_ERROR", new DeviceException(DeviceConstants.ERROR_MCU_OP_ERROR).getMessage());
	}
}

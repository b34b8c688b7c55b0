package com.welmevio.ops;

import static com.welmevio.spec.device.DeviceStatus.Status.*;
import static org.junit.jupiter.api.Assertions.*;

import com.welmevio.advannetlib.spec.AdvanNetConstants;
import com.welmevio.advannetlib.spec.AdvanNetLibException;
import com.welmevio.advannetlib.spec.AdvanNetMessageException;
import com.welmevio.spec.device.CompoundDeviceStatus;
import com.welmevio.spec.device.DeviceConstants;
import com.welmevio.spec.device.DeviceException;
import com.welmevio.spec.device.DeviceStatus.Status;
import com.welmevio.spec.device.SimpleDeviceStatus;
import com.welmevio.spec.device.discovery.DeviceConnectException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** Device status (simple and compound) and the device exceptions' codes and messages. */
class DeviceStatusTest {

	@Test
	void simpleDeviceStatusXMap() throws Exception {
		SimpleDeviceStatus s = new SimpleDeviceStatus(ERROR, new ArrayList<>(List.of("e1", "e2")), new ArrayList<>(List.of("i1")));
		Map m = s.toXMap();
		assertEquals("ERROR", String.valueOf(m.get("status")));
		assertEquals("i1", m.get("messages"));
		assertEquals("e1::e2", m.get("errors"));

		SimpleDeviceStatus back = new SimpleDeviceStatus(OK, "old");
		back.fromXMap(m);
		assertEquals(ERROR, back.getStatus());
		assertEquals(List.of("e1", "e2"), back.getErrorMessages());
		assertEquals(List.of("i1"), back.getInfoMessages());

		// no messages: no keys, and an absent key keeps the list
		Map ok = new SimpleDeviceStatus(OK).toXMap();
		assertEquals(1, ok.size());
		back.fromXMap(ok);
		assertEquals(OK, back.getStatus());
		assertEquals(List.of("e1", "e2"), back.getErrorMessages());
	}

	static Status combine(Status first, Status then) {
		CompoundDeviceStatus c = new CompoundDeviceStatus(new SimpleDeviceStatus(first));
		c.addDeviceStatus(new SimpleDeviceStatus(then));
		return c.getStatus();
	}

	@Test
	void compoundDeviceStatusCombines() throws Exception {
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

	@Test
	void deviceExceptions() {
		DeviceException e = new DeviceException(DeviceConstants.ERROR_MCU_OP_ERROR);
		assertEquals("MCU_OP_ERROR", e.getMessage());
		assertEquals(32, e.getCodeError());
		assertEquals("DEVICE_STOPPED: no power", new DeviceException(DeviceConstants.ERROR_DEVICE_STOPPED, "no power").getMessage());
		IOException io = new IOException("refused");
		e = new DeviceException(DeviceConstants.ERROR_RUNNING_STATUS_INVALID, io);
		assertEquals("ERROR_RUNNING_STATUS_INVALID: refused", e.getMessage());
		assertSame(io, e.getCause());
		assertFalse(e.propagate());

		DeviceConnectException c = new DeviceConnectException(DeviceConnectException.TIMED_OUT, "slow");
		assertEquals(4, c.getStatus());
		assertEquals("slow", c.getMessage());
		c = new DeviceConnectException(DeviceConnectException.CONFIG_ERROR, io);
		assertEquals(8, c.getStatus());
		assertEquals(io.toString(), c.getMessage());

		AdvanNetLibException lib = new AdvanNetLibException("bad url", AdvanNetConstants.ERROR.URL);
		com.welmevio.advannetlib.spec.device.DeviceException d = new com.welmevio.advannetlib.spec.device.DeviceException(null, lib);
		assertEquals(AdvanNetConstants.ERROR.URL, d.getError());
		assertSame(lib, d.getCause());
		d = new com.welmevio.advannetlib.spec.device.DeviceException(null, "gone", AdvanNetConstants.ERROR.CONNECTION_FAILED);
		assertEquals("gone", d.getMessage());
		assertEquals(AdvanNetConstants.ERROR.CONNECTION_FAILED, d.getError());

		Map reply = new LinkedHashMap();
		reply.put("status", "ERROR");
		reply.put("msg", "unknown device");
		AdvanNetMessageException m = new AdvanNetMessageException(null, "unknown device", AdvanNetConstants.ERROR.STATUS, reply);
		assertEquals("unknown device", m.getMessage());
		assertEquals(AdvanNetConstants.ERROR.STATUS, m.getError());
		assertSame(reply, m.getXMap());
	}
}

/*
 * Tests GPIO and sound ops two ways: built by the class factory from the ops configuration, and
 * carried through XML under their class alias with ReaderOpsTest's make and viaXml. It then checks
 * that each device action accepts only its own op type and rejects others, null included, with
 * INVALID_ACTION_OP_TYPE. Finally it checks that actions keep the op's fields through toXMap and
 * fromXMap.
 */
package com.welmevio.ops;

import static com.welmevio.ops.ReaderOpsTest.make;
import static com.welmevio.ops.ReaderOpsTest.viaXml;
import static org.junit.jupiter.api.Assertions.*;

import com.welmevio.advannetlib.spec.AdvanNetConstants.ERROR;
import com.welmevio.advannetlib.spec.AdvanNetLibException;
import com.welmevio.advannetlib.spec.device.*;
import com.welmevio.spec.op.*;

import java.util.Map;

import net.ihg.util.xmap.XMLMarshallableUtil;
import org.junit.jupiter.api.Test;

/** GPIO and sound ops (configuration keys and XMap keys), and the device actions that take them. */
class GpioOpsAndActionsTest {
	static {
		// The static block runs when the class loads, before any test calls make, so the factory
		// reads this configuration. ReaderOpsTest sets the same path, so it makes no difference
		// which class loads first.
		System.setProperty("com.welmevio.config", "src/test/resources/ops/ops-config.xml");
	}

	@Test
	void gpoOp() throws Exception {
		GPOOp op = (GPOOp) make("OPS_GPO");
		assertEquals(3, op.getLine());
		assertFalse(op.getHigh());
		assertEquals(100, op.getTon());
		assertEquals(200, op.getToff());
		assertEquals(1000, op.getTotal());
		assertEquals(5, op.getActiveCycles());
		assertEquals(50, op.getActiveCycleTime());

		Map m = op.toXMap();
		// The XMap uses the key "on", not "ton", and leaves out activeCycleTime.
		assertEquals("100", String.valueOf(m.get("on")));
		assertFalse(m.containsKey("ton") || m.containsKey("activeCycleTime"));
		GPOOp back = (GPOOp) viaXml(op, "GPO");
		assertEquals(3, back.getLine());
		assertFalse(back.getHigh());
		assertEquals(100, back.getTon());
		assertEquals(200, back.getToff());
		assertEquals(1000, back.getTotal());
		assertEquals(5, back.getActiveCycles());
		// Because activeCycleTime is not written, it comes back as 0 while activeCycles survives
		// as 5.
		assertEquals(0, back.getActiveCycleTime());
	}

	@Test
	void buzzerOp() throws Exception {
		BuzzerOp op = (BuzzerOp) make("OPS_BUZZER");
		assertEquals(1, op.getLine());
		assertEquals(150, op.getTon());
		assertEquals(50, op.getToff());
		assertEquals(600, op.getTotal());

		// The three arguments are ton, toff and total. Line, high and activeCycles take the
		// defaults 0, true and Integer.MAX_VALUE.
		op = new BuzzerOp(100, 20, 3);
		assertEquals(0, op.getLine());
		assertTrue(op.getHigh());
		assertEquals(Integer.MAX_VALUE, op.getActiveCycles());
		Map m = op.toXMap();
		// The default line and activeCycles are not written to the map.
		assertFalse(m.containsKey("line") || m.containsKey("activeCycles"));
		BuzzerOp back = (BuzzerOp) viaXml(op, "Buzzer");
		assertTrue(back.getHigh());
		assertEquals(100, back.getTon());
		assertEquals(20, back.getToff());
		assertEquals(3, back.getTotal());
	}

	@Test
	void speakerOp() throws Exception {
		SpeakerOp op = (SpeakerOp) make("OPS_SPEAKER");
		assertEquals(2000, op.getFreq());
		assertEquals(7, op.getVolume());
		assertEquals(200, op.getTon());
		assertEquals(200, op.getToff());
		assertEquals(200, op.getTotal());

		// The argument order is freq, volume, ton, toff, total.
		SpeakerOp back = (SpeakerOp) viaXml(new SpeakerOp(440, 3, 10, 20, 30), "Speaker");
		assertEquals(440, back.getFreq());
		assertEquals(3, back.getVolume());
		assertEquals(10, back.getTon());
		assertEquals(20, back.getToff());
		assertEquals(30, back.getTotal());
	}

	@Test
	void gpiAndKeepAliveOps() throws Exception {
		assertEquals(1, ((GPIOp) make("OPS_GPI")).getLine());
		assertEquals(4, ((GPIOp) viaXml(new GPIOp(4), "GPI")).getLine());

		GPOKeepAliveOp op = (GPOKeepAliveOp) make("OPS_KEEP_ALIVE");
		assertEquals(2, op.getLine());
		assertEquals(5000, op.getTimer());
		// The arguments are line then timer.
		GPOKeepAliveOp back = (GPOKeepAliveOp) viaXml(new GPOKeepAliveOp(6, 750), "KeepAlive");
		assertEquals(6, back.getLine());
		assertEquals(750, back.getTimer());
	}

	/**
	 * Fails unless setOp throws AdvanNetLibException carrying exactly INVALID_ACTION_OP_TYPE.
	 */
	static void assertWrongOp(DeviceAction action, Op op) {
		AdvanNetLibException e = assertThrows(AdvanNetLibException.class, () -> action.setOp(op));
		assertEquals(ERROR.INVALID_ACTION_OP_TYPE, e.getError());
	}

	@Test
	void gpoAction() throws Exception {
		GPOAction a = new GPOAction();
		// GPOOp arguments are line, high, ton, toff, total, as the checks after fromXMap confirm.
		a.setOp(new GPOOp(2, true, 100, 50, 3));
		a.setHigh(true);
		assertWrongOp(a, new SpeakerOp(1, 1, 1, 1, 1));
		assertEquals(2, a.getLine());

		Map m = a.toXMap();
		// The "id" entry is the action type name, and fromXMap restores the type from it.
		assertEquals("GPO_ACTION", String.valueOf(m.get("id")));
		GPOAction back = new GPOAction();
		back.fromXMap(m);
		assertEquals(DeviceAction.ActionType.GPO_ACTION, back.getType());
		assertEquals(2, back.getLine());
		assertTrue(back.isHigh());
		assertEquals(3, back.getTotal());
		assertEquals(100, back.getTon());
		assertEquals(50, back.getToff());
	}

	@Test
	void gpoMultiAction() throws Exception {
		GPOMultiAction a = new GPOMultiAction();
		// The multi action rejects a single-line GPOOp and needs a GPOMultipleOp.
		assertWrongOp(a, new GPOOp(2, true, 100, 50, 3));
		a.setOp(new GPOMultipleOp(new int[] { 1, 3 }, true, 100, 50, 4));
		assertEquals(4, a.getTotal());

		Map m = a.toXMap();
		assertEquals("MULTI_GPO_ACTION", String.valueOf(m.get("id")));
		// Lines are written as one comma-joined string.
		assertEquals("1,3", XMLMarshallableUtil.getString(m, "lines"));
		GPOMultiAction back = new GPOMultiAction();
		back.fromXMap(m);
		assertArrayEquals(new int[] { 1, 3 }, back.getLines());
		// A non-numeric entry parses as 0 in its position, so "1,x,3" gives {1, 0, 3} and nothing
		// fails.
		m.put("lines", "1,x,3");
		back.fromXMap(m);
		assertArrayEquals(new int[] { 1, 0, 3 }, back.getLines());
	}

	@Test
	void buzzerAction() throws Exception {
		BuzzerAction a = new BuzzerAction();
		assertWrongOp(a, new GPOOp(2, true, 100, 50, 3));
		a.setOp(new BuzzerOp(100, 50, 3));

		BuzzerAction back = new BuzzerAction();
		back.fromXMap(a.toXMap());
		assertEquals(100, back.getTon());
		assertEquals(50, back.getToff());
		assertEquals(3, back.getTotal());
	}

	@Test
	void speakerAction() throws Exception {
		SpeakerAction a = new SpeakerAction();
		assertWrongOp(a, new BuzzerOp(100, 50, 3));
		assertWrongOp(a, null);
		a.setOp(new SpeakerOp(440, 3, 10, 20, 30));

		SpeakerAction back = new SpeakerAction();
		back.fromXMap(a.toXMap());
		assertEquals(440, back.getFreq());
		assertEquals(3, back.getVolume());
		assertEquals(10, back.getTon());
		assertEquals(20, back.getToff());
		assertEquals(30, back.getTotal());
	}

	@Test
	void advanNetLibWriteEPCOpXMap() {
		// The "class" entry holds the fully qualified class name rather than a short alias.
		// Password 9 and antenna port 2 come from the last two arguments.
		Map m = new com.welmevio.advannetlib.spec.op.WriteEPCOp(new byte[] { 1 }, new byte[] { 0x30, 0x00, (byte) 0xAB }, 9, 2).toXMap();
		assertEquals("com.welmevio.advannetlib.spec.op.WriteEPCOp", m.get("class"));
		// Upper-cased before comparing, so the test doesn't depend on the hex case; bytes {0x30,
		// 0x00, 0xAB} give "3000AB".
		assertEquals("3000AB", XMLMarshallableUtil.getString(m, "epc").toUpperCase());
		assertEquals(2, XMLMarshallableUtil.getInt(m, "antennaPort"));
		assertEquals(9, XMLMarshallableUtil.getInt(m, "accessPassword"));
	}
}

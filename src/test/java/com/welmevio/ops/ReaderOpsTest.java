/*
 * Tests EPC Gen2 reader ops (write and read data, TID, lock, kill, commission, NXP EAS) two ways:
 * built from the ops configuration by the class factory, and carried through XML under a short
 * class alias. It also pins down how password text is read: a missing password, -1, values with
 * the top bit set and values over 32 bits. GpioOpsAndActionsTest reuses make and viaXml from here.
 */
package com.welmevio.ops;

import static org.junit.jupiter.api.Assertions.*;

import com.welmevio.spec.protocol.EpcGen2.BANK;
import com.welmevio.spec.protocol.EpcGen2.LOCK;
import com.welmevio.spec.reader.op.*;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.ClassFactoryManager;
import net.ihg.util.xmap.XMLMarshallable;
import net.ihg.util.xmap.XMLMarshallableUtil;
import net.ihg.util.xmap.XMapManager;
import org.junit.jupiter.api.Test;

/** Reader (tag) ops: built by the class factory from configuration, and carried as XML by their alias. */
class ReaderOpsTest {
	static {
		// Set in the static block so it is in place before the first factory lookup in this class.
		System.setProperty("com.welmevio.config", "src/test/resources/ops/ops-config.xml");
	}

	static Object make(String key) {
		// Keys are entries of the ops configuration file; the result is an Object, so callers cast
		// it.
		return ClassFactoryManager.getGlobal().getInstance(key);
	}

	/** The op's XMap as XML text, read back and rebuilt from its "class" alias, as a receiver does. */
	static Object viaXml(XMLMarshallable op, String alias) throws Exception {
		Map m = op.toXMap();
		// The alias is checked before serializing, so a wrong alias fails here and not during
		// rebuilding.
		assertEquals(alias, m.get("class"));
		String xml = XMapManager.getDefaultParser().mapToString("op", m, true);
		Map back = XMapManager.getDefaultParser().loadFromInputStream(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), true);
		// Picks the class to build from the "class" entry of the parsed map, as a receiver would.
		return XMLMarshallableUtil.getObjectFromMap(back);
	}

	@Test
	void writeEPCOp() throws Exception {
		WriteEPCOp op = (WriteEPCOp) make("OPS_WRITE_EPC");
		// The configuration yields the upper-case hex EPC and password 0x0A0B0C0D.
		assertEquals("3000AABBCCDD", op.getHexEPC());
		assertEquals(0x0A0B0C0D, op.getAccessPassword());

		WriteEPCOp back = (WriteEPCOp) viaXml(new WriteEPCOp("ABCD0123", 0x12345678, 2), "WriteEPC");
		assertEquals("ABCD0123", back.getHexEPC());
		assertEquals(0x12345678, back.getAccessPassword());
		assertEquals(2, back.getAntennaPort());
	}

	@Test
	void writeDataOp() throws Exception {
		WriteDataOp op = (WriteDataOp) make("OPS_WRITE_DATA");
		assertEquals(BANK.USER, op.getBank());
		assertEquals(16, op.getOffset());
		assertArrayEquals(new short[] { 0x0001, (short) 0xABCD }, op.getData());
		assertEquals(0x11, op.getAccessPassword());

		// without a password the op carries -1: the hex text under "password" must read back as -1
		WriteDataOp back = (WriteDataOp) viaXml(new WriteDataOp(BANK.TID, 3, new short[] { 0x1234, 0x00FF }), "WriteData");
		assertEquals(BANK.TID, back.getBank());
		assertEquals(3, back.getOffset());
		assertArrayEquals(new short[] { 0x1234, 0x00FF }, back.getData());
		assertEquals(-1, back.getAccessPassword());
		// A large positive password must survive the hex text exactly.
		back = (WriteDataOp) viaXml(new WriteDataOp(BANK.EPC, 2, new short[] { 1 }, 0x7FFF0001), "WriteData");
		assertEquals(0x7FFF0001, back.getAccessPassword());
	}

	@Test
	void readDataOp() throws Exception {
		ReadDataOp op = (ReadDataOp) make("OPS_READ_DATA");
		assertEquals(BANK.TID, op.getBank());
		assertEquals(4, op.getOffset());
		assertEquals(6, op.getLength());
		assertEquals(0x12345678, op.getAccessPassword()); // the default "passwordHex"

		ReadDataOp back = (ReadDataOp) viaXml(new ReadDataOp(BANK.USER, 1, 2, 0x55), "ReadData");
		assertEquals(BANK.USER, back.getBank());
		assertEquals(1, back.getOffset());
		assertEquals(2, back.getLength());
		assertEquals(0x55, back.getAccessPassword());
	}

	@Test
	void readTIDOp() throws Exception {
		ReadTIDOp op = (ReadTIDOp) make("OPS_READ_TID");
		assertEquals(4, op.getWordLength());
		assertEquals(3, op.getWordOffset());

		// The arguments are word length, word offset, access password.
		ReadTIDOp back = (ReadTIDOp) viaXml(new ReadTIDOp(6, 2, 9), "ReadTID");
		assertEquals(6, back.getWordLength());
		assertEquals(2, back.getWordOffset());
		assertEquals(9, back.getAccessPassword());
	}

	@Test
	void lockOpFromLocksConfigurationAndXMap() throws Exception {
		LockOp op = new LockOp(1, LOCK.EPC_LOCK, LOCK.USER_PERMALOCK);
		// EPC_LOCK contributes mask 0x30 and action 0x20, and USER_PERMALOCK contributes 0x03 to
		// both, giving 0x33 and 0x23.
		assertEquals(0x30 | 0x03, op.getMask());
		assertEquals(0x20 | 0x03, op.getAction());
		// a later lock on the same area overrides the earlier one
		op = new LockOp(1, LOCK.EPC_PERMALOCK, LOCK.KILL_LOCK, LOCK.EPC_UNLOCK);
		// EPC_UNLOCK replaces EPC_PERMALOCK, keeping mask 0x30 but clearing its action bits.
		// KILL_LOCK adds mask 0x300 and action 0x200.
		assertEquals(0x30 | 0x300, op.getMask());
		assertEquals(0x200, op.getAction());

		LockOp conf = (LockOp) make("OPS_LOCK");
		// The configured lock gives 48 = 0x30 and 32 = 0x20, the same as EPC_LOCK alone.
		assertEquals(48, conf.getMask());
		assertEquals(32, conf.getAction());
		assertEquals(0x12345678, conf.getAccessPassword());

		// The first argument is the access password 0x20; TID_PERMAUNLOCK gives mask 0x0C and
		// action 0x04.
		LockOp back = (LockOp) viaXml(new LockOp(0x20, LOCK.TID_PERMAUNLOCK), "Lock");
		assertEquals(0x0C, back.getMask());
		assertEquals(0x04, back.getAction());
		assertEquals(0x20, back.getAccessPassword());

		// a "locks" list wins over mask/action; unknown names are skipped
		Map m = new LinkedHashMap();
		m.put("class", "Lock");
		m.put("mask", "1");
		m.put("action", "1");
		// The password text carries a 0x prefix.
		m.put("accessPwd", "0x20");
		m.put("locks", "ACCESS_PERMALOCK,NO_SUCH_LOCK,USER_LOCK");
		back = (LockOp) XMLMarshallableUtil.getObjectFromMap(m);
		// ACCESS_PERMALOCK gives 0xC0 to both, and USER_LOCK gives mask 0x03 and action 0x02.
		assertEquals(0xC0 | 0x03, back.getMask());
		assertEquals(0xC0 | 0x02, back.getAction());
		assertEquals(0x20, back.getAccessPassword());
		// no known name: the map's mask and action stay
		m.put("locks", "NO_SUCH_LOCK");
		back = (LockOp) XMLMarshallableUtil.getObjectFromMap(m);
		assertEquals(1, back.getMask());
		assertEquals(1, back.getAction());
	}

	@Test
	void killTagOpAndPasswordLimit() throws Exception {
		KillTagOp back = (KillTagOp) viaXml(new KillTagOp(0xCAFEBABE), "KillTag");
		// 0xCAFEBABE is negative as an int, so the round trip must keep all 32 bits.
		assertEquals(0xCAFEBABE, back.getKillPassword());

		Map m = new LinkedHashMap();
		// Nine hex digits go past 32 bits, so parsing must throw.
		m.put("killPwd", "0x123456789");
		assertThrows(InvalidFormatException.class, () -> new KillTagOp().fromXMap(m));
	}

	@Test
	void commissionTagOp() throws Exception {
		byte[] epc = { 0x30, 0x00, (byte) 0xAB, 0x01 };
		CommissionTagOp back = (CommissionTagOp) viaXml(new CommissionTagOp(0x01020304, epc, 0xA1B2C3D4, 0x0000FFFF), "CommissionTag");
		assertArrayEquals(epc, back.getEpc());
		assertEquals(0x01020304, back.getCurrentAccessPassword());
		assertEquals(0xA1B2C3D4, back.getAccessPassword());
		assertEquals(0x0000FFFF, back.getKillPassword());

		// absent passwords read as 0; one of more than 8 hex digits fails
		Map m = new LinkedHashMap();
		m.put("epc", "3000");
		CommissionTagOp op = new CommissionTagOp();
		op.fromXMap(m);
		// The hex "3000" becomes two bytes.
		assertArrayEquals(new byte[] { 0x30, 0 }, op.getEpc());
		assertEquals(0, op.getAccessPassword() | op.getKillPassword() | op.getCurrentAccessPassword());
		// 0x100000000 is 2^32, one past the 32-bit range.
		m.put("newAccessPwd", "0x100000000");
		assertThrows(InvalidFormatException.class, () -> op.fromXMap(m));
	}

	@Test
	void nxpEasOps() throws Exception {
		NXP_EASChange op = (NXP_EASChange) make("OPS_EAS_CHANGE");
		assertTrue(op.getEnable());
		assertEquals(7, op.getAccessPassword());

		NXP_EASChange back = (NXP_EASChange) viaXml(new NXP_EASChange(false, 0xABCD), "EASChange");
		assertFalse(back.getEnable());
		assertEquals(0xABCD, back.getAccessPassword());

		// EASAlarm has no fields checked; only the rebuilt type is.
		assertInstanceOf(NXP_EASAlarm.class, viaXml(new NXP_EASAlarm(), "EASAlarm"));
	}
}

/*
 * Checks parameter catalog enums. Each entry's XMap carries its name as "value", its read-only
 * flag and, only when it has one, its condition. SystemParam's debug and verbose entries must
 * point at Boolean paths ending in that flag, and the services path patterns must split out the
 * service id and field.
 */
package com.welmevio.ops;

import static org.junit.jupiter.api.Assertions.*;

import com.welmevio.spec.AdvanNetParam;
import com.welmevio.spec.advannet.SystemParam;
import com.welmevio.spec.mcu.MCUParam;
import com.welmevio.spec.reader.ReaderParam;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import org.junit.jupiter.api.Test;

/** Parameter catalogs: path, type, read-only flag, condition, options and their XMap. */
class ParamCatalogTest {

	/**
	 * A map without a condition must have exactly 2 keys and one with a condition exactly 3. An
	 * absent condition compares as null.
	 */
	static void assertXMap(Map m, String value, String readOnly, String condition) {
		assertEquals(value, String.valueOf(m.get("value")));
		assertEquals(readOnly, String.valueOf(m.get("read-only")));
		assertEquals(condition, m.containsKey("condition") ? String.valueOf(m.get("condition")) : null);
		assertEquals(condition == null ? 2 : 3, m.size());
	}

	/** A row with a condition carries it in its XMap. */
	@Test
	void readerParam() {
		// Each conditional parameter shown reports read-only as "MAYBE".
		assertXMap(ReaderParam.DATA_GPO_NUMBER.toXMap(), "DATA_GPO_NUMBER", "MAYBE", "DATA_GPIO_BIDIRECTIONAL");
		assertXMap(MCUParam.MCU_DATETIME.toXMap(), "MCU_DATETIME", "MAYBE", "MCU_DATETIME_SUPPORT");
		assertXMap(MCUParam.MCU_TIMEZONE.toXMap(), "MCU_TIMEZONE", "MAYBE", "MCU_TIMEZONE_SUPPORT");
	}

	/** Every debug/verbose row of a processor or service points at its own Boolean "debug"/"verbose" entry. */
	@Test
	void systemParamGroups() {
		int rows = 0;
		for (SystemParam p : SystemParam.values()) {
			String name = p.name();
			for (String flag : new String[] { "debug", "verbose" }) {
				// A suffix match, so a name ending in _DEBUG must have a path ending in "/debug".
				if (name.endsWith("_" + flag.toUpperCase())) {
					rows++;
					assertTrue(p.getPath().endsWith("/" + flag), name + " -> " + p.getPath());
					assertEquals(Boolean.class, p.getClazz(), name);
				}
			}
			// Every SystemParam entry has read-only "FALSE" and no condition.
			assertXMap(p.toXMap(), name, "FALSE", null);
		}
		// 18 rows matched across both flags, so adding or removing such an entry changes this
		// count.
		assertEquals(18, rows);

		SystemParam p = SystemParam.ADVANNET_SERVICES_MESSAGING_DEBUG;
		Matcher id = AdvanNetParam.SERVICES_ID.matcher(p.getPath());
		Matcher field = AdvanNetParam.SERVICES_FIELD.matcher(p.getPath());
		// Both patterns must match the whole path; group 1 then gives the service id "Messaging"
		// and the field "debug".
		assertTrue(id.matches() && field.matches());
		assertEquals("Messaging", id.group(1));
		assertEquals("debug", field.group(1));
		assertEquals(List.class, SystemParam.ADVANNET_SERVICES_MESSAGING_TRANSPORTS.getClazz());
	}
}

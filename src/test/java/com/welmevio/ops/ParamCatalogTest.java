package com.welmevio.ops;

import static org.junit.jupiter.api.Assertions.*;

import com.welmevio.spec.AdvanNetParam;
import com.welmevio.spec.advannet.SystemParam;
import com.welmevio.spec.device.DeviceParam;
import com.welmevio.spec.mcu.MCUParam;
import com.welmevio.spec.reader.ReaderParam;
import com.welmevio.util.Constants.TRUE_FALSE_MAYBE;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import org.junit.jupiter.api.Test;

/** Parameter catalogs: path, type, read-only flag, condition, options and their XMap. */
class ParamCatalogTest {

	static void assertXMap(Map m, String value, String readOnly, String condition) {
		assertEquals(value, String.valueOf(m.get("value")));
		assertEquals(readOnly, String.valueOf(m.get("read-only")));
		assertEquals(condition, m.containsKey("condition") ? String.valueOf(m.get("condition")) : null);
		assertEquals(condition == null ? 2 : 3, m.size());
	}

	@Test
	void readerParam() {
		ReaderParam p = ReaderParam.DATA_GPO_NUMBER;
		assertEquals("DATA_GPO_NUMBER", p.getPath());
		assertEquals(Integer.class, p.getClazz());
		assertEquals(TRUE_FALSE_MAYBE.MAYBE, p.getReadOnlyParameter());
		assertSame(ReaderParam.DATA_GPIO_BIDIRECTIONAL, p.getCondition());
		assertXMap(p.toXMap(), "DATA_GPO_NUMBER", "MAYBE", "DATA_GPIO_BIDIRECTIONAL");
		assertXMap(ReaderParam.RF_POWER_MIN.toXMap(), "RF_POWER_MIN", "TRUE", null);
		assertEquals(BigDecimal.class, ReaderParam.RF_POWER_MIN.getClazz());
		assertEquals(int[][].class, ReaderParam.RF_ANTENNA_READ_POWER.getClazz());
		assertTrue(ReaderParam.GEN2_FILTER.acceptsNull() && ReaderParam.GEN2_FILTER.applyToRFIDModule());
		assertFalse(ReaderParam.GEN2_SESSION.acceptsNull() || ReaderParam.TAG_OP.applyToRFIDModule());

		Object[] options = { "EU", "NA" };
		ReaderParam.RF_REGION.setOptions(options);
		assertSame(options, ReaderParam.RF_REGION.getOptions());
	}

	@Test
	void mcuParam() {
		MCUParam p = MCUParam.MCU_GPI_NUMBER;
		assertEquals(MCUParam.MCU_GPIO_BIDIRECTIONAL, p.getCondition());
		assertXMap(p.toXMap(), "MCU_GPI_NUMBER", "MAYBE", "MCU_GPIO_BIDIRECTIONAL");
		p = MCUParam.MCU_SENSOR_NOTIFICATION_PERIOD;
		assertEquals("/mcu/sensor/notification/period", p.getPath());
		assertEquals("MCU_SENSOR_NOTIFICATION_PERIOD", p.getValue());
		assertEquals(Long.class, p.getClazz());
		assertNull(p.getCondition());
		assertXMap(p.toXMap(), "MCU_SENSOR_NOTIFICATION_PERIOD", "FALSE", null);
	}

	/** Every debug/verbose row of a processor or service points at its own Boolean "debug"/"verbose" entry. */
	@Test
	void systemParamGroups() {
		int rows = 0;
		for (SystemParam p : SystemParam.values()) {
			String name = p.name();
			for (String flag : new String[] { "debug", "verbose" }) {
				if (name.endsWith("_" + flag.toUpperCase())) {
					rows++;
					assertTrue(p.getPath().endsWith("/" + flag), name + " -> " + p.getPath());
					assertEquals(Boolean.class, p.getClazz(), name);
				}
			}
			assertXMap(p.toXMap(), name, "FALSE", null);
		}
		assertEquals(18, rows);

		SystemParam p = SystemParam.ADVANNET_SERVICES_MESSAGING_DEBUG;
		Matcher id = AdvanNetParam.SERVICES_ID.matcher(p.getPath());
		Matcher field = AdvanNetParam.SERVICES_FIELD.matcher(p.getPath());
		assertTrue(id.matches() && field.matches());
		assertEquals("Messaging", id.group(1));
		assertEquals("debug", field.group(1));
		assertEquals(List.class, SystemParam.ADVANNET_SERVICES_MESSAGING_TRANSPORTS.getClazz());
	}

	@Test
	void deviceParam() {
		DeviceParam p = DeviceParam.DEVICE_INSTANCE_SERIAL;
		assertEquals("/device/instance/Serial", p.getPath());
		assertEquals(String.class, p.getClazz());
		assertEquals(TRUE_FALSE_MAYBE.TRUE, p.getReadOnlyParameter());
		assertNull(p.getCondition());
		assertXMap(p.toXMap(), "DEVICE_INSTANCE_SERIAL", "TRUE", null);
		assertEquals(Integer.class, DeviceParam.DEVICE_RUNTIME_TRIGGER_GPI_LINE.getClazz());
	}
}

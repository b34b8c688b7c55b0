/*
 * Drives the global AdvanNet manager, built from the test configuration, and the alarm helpers
 * that go through its alarm management. Results are checked through the shared Parts.LOG. Methods
 * run in name order, so componentsAreBuiltOnFirstUseAndShutDown runs first and sees the alarm
 * management before anything has built it. The alarm tests then read the notifications that
 * Parts.Alarms logs.
 */
package com.welmevio.managers;

import static org.junit.jupiter.api.Assertions.*;

import com.welmevio.framework.spec.actuator.ActuatorManager;
import com.welmevio.spec.advannet.AdvanNetManager;
import com.welmevio.spec.advannet.alarm.AlarmManagement.AlarmCode;
import com.welmevio.spec.advannet.alarm.AlarmManagement.AlarmFamily;
import com.welmevio.spec.advannet.alarm.AlarmManagement.AlarmLevel;
import com.welmevio.spec.event.AdvanNetEvent.AdvanNetEventType;
import com.welmevio.spec.event.DeviceEvent;
import com.welmevio.util.AlarmUtil;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** ADVANNET_MANAGER and its status, configurators and alarm management, and AlarmUtil on top of it. */
@TestMethodOrder(MethodOrderer.MethodName.class)
class AdvanNetManagerTest {
	static {
		// Set in the static initializer so the path is in place before any test touches a global
		// manager.
		System.setProperty("com.welmevio.config", "src/test/resources/managers/config.xml");
	}

	/**
	 * Keeps the log entries that contain a colon, the CODE:LEVEL:message form that Parts.Alarms
	 * writes. The tests clear the log first so earlier entries stay out.
	 */
	private static List<String> alarms() {
		return Parts.LOG.stream().filter(s -> s.contains(":")).collect(Collectors.toList());
	}

	@Test
	void componentsAreBuiltOnFirstUseAndShutDown() {
		AdvanNetManager m = AdvanNetManager.getGlobal();
		assertTrue(m.getAdvanNetStatus() instanceof Parts.Status);
		assertEquals("system", ((Parts.Configurator) m.getConfigurator("system")).type());
		assertEquals("device", ((Parts.Configurator) m.getConfigurator("device")).type());
		assertNull(m.getConfigurator("other"));
		// The alarm management is built lazily: not before the first getAlarmManagement call, and
		// exactly once across the two calls.
		assertFalse(Parts.LOG.contains("alarms.built"));
		assertSame(m.getAlarmManagement(), m.getAlarmManagement());
		assertEquals(1, Parts.LOG.stream().filter("alarms.built"::equals).count());
		// The actuator executor is fetched before shutdown so the test can check that shutting
		// down the AdvanNet manager also stops it.
		ExecutorService actions = ActuatorManager.getGlobal().getActionExecutor();
		m.shutdown();
		assertTrue(Parts.LOG.contains("status.shutdown"));
		assertTrue(actions.isShutdown());
	}

	@Test
	void firesAndCancelsAlarmsThroughTheAlarmManagement() throws Exception {
		Parts.LOG.clear();
		// Invalidating logs the code with level NONE and a null message. Clearing a family does
		// the same for each of its codes in turn, three for ADVANNET.
		AlarmUtil.fireAlarm(AlarmCode.DEVICE_ERROR, AlarmLevel.ALARM, "x");
		AlarmUtil.invalidateAlarm(AlarmCode.M6E_ERROR);
		AlarmUtil.clearAlarms(AlarmFamily.ADVANNET);
		assertEquals(List.of("DEVICE_ERROR:ALARM:x", "M6E_ERROR:NONE:null", "ADVANNET_REST:NONE:null",
				"ADVANNET_ERROR:NONE:null", "ADVANNET_FATAL:NONE:null"), alarms());
		// a cancel invalidates the alarm later through the Scheduler service; a new cancel replaces the pending one
		Parts.LOG.clear();
		AlarmUtil.cancelAlarm(AlarmCode.JVM_OOM_ERROR, 300, TimeUnit.MILLISECONDS);
		AlarmUtil.cancelAlarm(AlarmCode.JVM_OOM_ERROR, 300, TimeUnit.MILLISECONDS);
		// The two 300 ms cancels leave nothing logged at once and a single entry after 800 ms.
		assertEquals(List.of(), alarms());
		Thread.sleep(800);
		assertEquals(List.of("JVM_OOM_ERROR:NONE:null"), alarms());
		AlarmUtil.cancelAlarm(AlarmCode.M6E_FATAL); // after twice the alarm period, 0 s here
		Thread.sleep(300);
		assertEquals(List.of("JVM_OOM_ERROR:NONE:null", "M6E_FATAL:NONE:null"), alarms());
	}

	@Test
	void normalizesCodesAndEventTypes() {
		// Numeric device codes map to FATAL, ERROR or WARN codes by value; -1 gives null and 99
		// gives DEVICE_ERROR. The informational event type gives null.
		assertNull(AlarmUtil.normalize(-1));
		assertEquals(AlarmCode.DEVICE_FATAL, AlarmUtil.normalize(2));
		assertEquals(AlarmCode.DEVICE_ERROR, AlarmUtil.normalize(14));
		assertEquals(AlarmCode.DEVICE_WARN, AlarmUtil.normalize(25));
		assertEquals(AlarmCode.DEVICE_ERROR, AlarmUtil.normalize(99));
		assertNull(AlarmUtil.normalize(AdvanNetEventType.ADVANNET_INFO));
		assertEquals(AlarmCode.ADVANNET_FATAL, AlarmUtil.normalize(AdvanNetEventType.ADVANNET_BOOT_PROBLEM));
		assertEquals(AlarmCode.ADVANNET_ERROR, AlarmUtil.normalize(AdvanNetEventType.ADVANNET_COMM_PROBLEM));
		assertEquals(AlarmCode.DEVICE_ERROR, AlarmUtil.normalize(DeviceEvent.EventType.DEVICE_ERROR));
	}

	@Test
	void deviceErrorMessagesAreLookedUpByCode() {
		// A code with no message comes back as its own number, as 26 does.
		assertEquals("INVALID_READMODE", AlarmUtil.getMsgFromDeviceErrorCode(3));
		assertEquals("ERROR_SQL_CONNECT", AlarmUtil.getMsgFromDeviceErrorCode(34));
		assertEquals("26", AlarmUtil.getMsgFromDeviceErrorCode(26));
	}
}

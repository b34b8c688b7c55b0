/*
 * Checks how managers built from the test configuration hand out their parts. The device
 * controller's first build fails through Parts.Controller, and the next call builds and then keeps
 * it. The reader manager's initializer runs once however often start is called. The product, cloud
 * and bus managers return the configured classes, with one cloud instance per host.
 */
package com.welmevio.managers;

import static org.junit.jupiter.api.Assertions.*;

import com.welmevio.spec.advancloud.ADCLBusManager;
import com.welmevio.spec.advancloud.AdvanCloudInstance;
import com.welmevio.spec.advancloud.AdvanCloudManager;
import com.welmevio.spec.device.DeviceController;
import com.welmevio.spec.product.WelmevioProductManager;
import com.welmevio.spec.reader.ControllerManager;
import com.welmevio.spec.reader.ReaderManager;

import org.junit.jupiter.api.Test;

/** The controller, reader, product and AdvanCloud managers, built from the configuration. */
class ManagersTest {
	static {
		System.setProperty("com.welmevio.config", "src/test/resources/managers/config.xml");
	}

	@Test
	void controllerIsBuiltLazilyAndRetriedAfterAFailedBuild() {
		// This lookup does not build anything, so it is null before the first getDeviceInstance
		// call.
		assertNull(ControllerManager.getDeviceInstanceIfExists());
		assertNull(ControllerManager.getDeviceInstance(), "the first build fails");
		DeviceController c = ControllerManager.getDeviceInstance();
		assertTrue(c instanceof Parts.Controller, "the next call builds it again");
		assertSame(c, ControllerManager.getDeviceInstance());
		assertSame(c, ControllerManager.getDeviceInstanceIfExists());
	}

	@Test
	void readerManagerGetsItsPartsAndStartsTheInitializerOnce() {
		ReaderManager rm = ReaderManager.getGlobal();
		assertTrue(rm.getManagement() instanceof Parts.ReaderMgmt);
		// The firmware part puts its configured prefix before the revision.
		assertEquals("fw-1.2", rm.getFirmwareManagement().getFWImageName("1.2"));
		assertFalse(Parts.LOG.contains("init:readers"));
		rm.start();
		rm.start();
		assertEquals(1, Parts.LOG.stream().filter("init:readers"::equals).count());
	}

	@Test
	void productAndCloudManagersHandOutTheConfiguredParts() {
		assertTrue(WelmevioProductManager.getGlobal().getManagement() instanceof Parts.Products);
		AdvanCloudManager cm = AdvanCloudManager.getGlobal();
		assertTrue(cm.getSCloudInstance() instanceof Parts.SCloud);
		AdvanCloudInstance a = cm.getAdvanCloudInstance("a.example"), b = cm.getAdvanCloudInstance("b.example");
		assertEquals("a.example", a.getHost());
		assertEquals("b.example", b.getHost());
		// Asking for a host again returns the instance built first.
		assertSame(a, cm.getAdvanCloudInstance("a.example"));
		assertTrue(ADCLBusManager.getGlobal().getADCLBusManagement() instanceof Parts.Bus);
		assertSame(ADCLBusManager.getGlobal().getADCLBusManagement(), ADCLBusManager.getGlobal().getADCLBusManagement());
	}
}

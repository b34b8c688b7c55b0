/*
 * Process-wide holder for the library's collaborators: the device discoverer, persistence and
 * server management, all read from configuration in onInit. The singleton comes from the global
 * ClassFactoryManager, and getGlobal also starts cron and, optionally, services on first use.
 * Listeners are kept in a synchronized list. shutdown stops the subsystems in a fixed order.
 */
package com.welmevio.advannetlib.spec;

import com.welmevio.advannetlib.spec.device.AdvanNetServerManagement;
import com.welmevio.advannetlib.spec.device.DeviceDiscoverer;
import com.welmevio.advannetlib.spec.device.DevicePersistence;
import com.welmevio.framework.spec.event.EventManager;
import com.welmevio.spec.device.DeviceController;
import com.welmevio.spec.device.DeviceManager;
import com.welmevio.spec.reader.ControllerManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.ihg.framework.service.ServiceManager;
import net.ihg.util.Application;
import net.ihg.util.ApplicationUtil;
import net.ihg.util.ClassFactoryManager;
import net.ihg.util.ConfigurationHelper;
import net.ihg.util.GenericVersion;
import net.ihg.util.InitializableBase;
import net.ihg.util.SoftwareVersion;
import net.ihg.util.cron.CronManager;

public class AdvanNetLib extends InitializableBase {
	/**
	 * Resolved once, when the class loads, by the key "ADVANNET_LIB", so the class factory must be
	 * set up before this class is first touched.
	 */
	private static AdvanNetLib _global = (AdvanNetLib)ClassFactoryManager.getGlobal().getInstance("ADVANNET_LIB");

	private static Application app = ApplicationUtil.findApplication();
    /**
     * Supported server version bounds, exposed through the getters below; this class does not
     * compare anything against them itself.
     */
    private static GenericVersion maxAdvanNetVersion = new SoftwareVersion("2.4.255", "");
    private static GenericVersion minAdvanNetVersion = new SoftwareVersion("2.3.0", "");

	private DeviceDiscoverer discoverer;
	private DevicePersistence persistence;
	private AdvanNetServerManagement serverManagement;

	private List<AdvanNetListener> listeners = Collections.synchronizedList(new ArrayList<AdvanNetListener>());

	@Override
	public void onInit() {
		super.onInit();
		ConfigurationHelper ch = getConfigurationHelper();
		// These fields stay null until onInit runs, and a configured object of the wrong type
		// fails here with a ClassCastException.
		discoverer = (DeviceDiscoverer)ch.getObject("discoverer");
		persistence = (DevicePersistence)ch.getObject("persistence");
		serverManagement = (AdvanNetServerManagement)ch.getObject("serverManagement");
	}

	public GenericVersion getVersion() {
		return app != null ? app.getVersion() : null;
    }

	public GenericVersion getMaxAdvanNetVersion() {
		return maxAdvanNetVersion;
	}

	public GenericVersion getMinAdvanNetVersion() {
		return minAdvanNetVersion;
	}

	/**
	 * Guards the one-time startup in getGlobal.
	 */
	private static boolean inited;

	public static AdvanNetLib getGlobal() {
		if (!inited) {
			CronManager.getGlobal().start();

			ConfigurationHelper ch = ConfigurationHelper.getGlobal();
			// Reads the same AutoStart key, defaulting to false, that AdvanNetLibExecutor.init
			// reads.
			if (ch.getBoolean("com.welmevio.advannetlib.advannet.AutoStart", false)) {
			  ServiceManager.getGlobal().startServices();
			}

			inited = true;
		}
		return _global;
	}

	public DeviceDiscoverer getDiscoverer() {
		return discoverer;
	}

	public DevicePersistence getPersistence() {
		return persistence;
	}

	public AdvanNetServerManagement getAdvanNetServerManagement() {
		return serverManagement;
	}

	/**
	 * Null listeners are ignored here and in removeListener.
	 */
	public synchronized void registerListener(AdvanNetListener listener) {
		if (listener != null) listeners.add(listener);
	}

	public synchronized void removeListener(AdvanNetListener listener) {
		if (listener != null) listeners.remove(listener);
	}

	public synchronized void clearListeners() {
		listeners.clear();
	}

	/**
	 * Returns the live synchronized list, not a copy; callers that iterate it must synchronize on
	 * the list itself.
	 */
	public Collection<AdvanNetListener> getListeners() {
		return listeners;
	}

	/**
	 * Stops, in order, event management, the discoverer, server management, services and cron;
	 * discoverer and serverManagement must already be set by onInit. The device controller and the
	 * device manager are stopped only when startAdvanNet is true.
	 */
	public void shutdown(boolean startAdvanNet) {
		EventManager.getGlobal().getEventManagement().shutdown();
		discoverer.shutdown();
		serverManagement.shutdown();
		ServiceManager.getGlobal().stopServices();
		
		CronManager.getGlobal().stop();
		
		if (startAdvanNet) {
			DeviceController dc = ControllerManager.getDeviceInstance();
			if (dc != null)
				dc.stop();
			DeviceManager.getGlobal().stop();
		}
		
	}

	public void shutdown() {
		shutdown(false);
	}

}

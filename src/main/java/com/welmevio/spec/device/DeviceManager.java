package com.welmevio.spec.device;

import com.welmevio.spec.device.discovery.DeviceDiscoverer;
import com.welmevio.spec.device.discovery.DeviceDiscoveryListener;
import com.welmevio.spec.device.discovery.DeviceResolver;
import com.welmevio.spec.device.scheduler.DeviceRuntimeManagement;
import com.welmevio.spec.device.scheduler.DeviceScheduler;

import java.util.HashMap;
import java.util.Map;

import net.ihg.util.ClassFactoryManager;
import net.ihg.util.ConfigurationHelper;
import net.ihg.util.InitializableBase;
import net.ihg.util.ObjectCache;
import net.ihg.util.cron.CronCallback;
import net.ihg.util.cron.CronManager;
import net.ihg.util.log.ClassLog;

/**
 * Functionality center point for devices.
 * 
 * 
 */
public class DeviceManager extends InitializableBase {

	private static final ClassLog log = ClassLog.getClassLog("DeviceManager");

	/**
	 * Resolved once, when the class is loaded. getGlobal always returns this instance and never
	 * looks it up again.
	 */
	private static DeviceManager _global = (DeviceManager) ClassFactoryManager.getGlobal()
			.getInstance("DEVICE_MANAGER");

	private DeviceManagement management;

	/** Flag to verify if device manager inited or not */
	private boolean inited = false;

	public static DeviceManager getGlobal() {
		return _global;
	}

	/**
	 * Device monitoring
	 */
	private DeviceMonitor monitor;

	/**
	 * Interface to the runtime the devices that are registered on the platform.
	 */
	private DeviceRuntimeManagement runtime;

	/**
	 * Cron spec for running the monitor task.
	 */
	private String monitorCronSpec;

	/**
	 * The scheduler for the different devices that run on the platform.
	 */
	private DeviceScheduler scheduler;

	/**
	 * Responsible for discovering new devices.
	 */
	private DeviceDiscoverer discoverer;

	/**
	 * Resolver that will provide devices from their ids.
	 */
	private DeviceResolver resolver;

	private DeviceSerialMgm serialMgm;
	
	private String cacheClassname;

	public DeviceManager() {
	}

	@Override
	public void onInit() {
		super.onInit();

		ConfigurationHelper ch = getConfigurationHelper();

		management = (DeviceManagement) ch.getObject("management");

		monitor = (DeviceMonitor) ch.getObject("monitor");

		runtime = (DeviceRuntimeManagement) ch.getObject("runtime");

		scheduler = (DeviceScheduler) ch.getObject("scheduler");

		discoverer = (DeviceDiscoverer) ch.getObject("discoverer");

		resolver = (DeviceResolver) ch.getObject("resolver");
		
		serialMgm = (DeviceSerialMgm) ch.getObject("serial");
		
		cacheClassname = ch.getString("cacheClassname");
		
		monitorCronSpec = ch.getString("monitorCronSpec", "*/1 * * * *");
	}

	/**
	 * Returns the responsible for the management of the devices.
	 * 
	 * @return
	 */
	public DeviceManagement getManagement() {
		return management;
	}

	/**
	 * Returns the monitor responsible to determine if devices are responding properly.
	 * 
	 * @return
	 */
	public DeviceMonitor getMonitor() {
		return monitor;
	}

	/**
	 * The interface to the runtime for the device.
	 * 
	 * @return
	 */
	public DeviceRuntimeManagement getDeviceRuntime() {
		return runtime;
	}

	/**
	 * Scheduler access for the devices.
	 * 
	 * @return
	 */
	public DeviceScheduler getDeviceScheduler() {
		return scheduler;
	}

	/**
	 * The component declared for discovering devices.
	 * 
	 * @return
	 */
	public DeviceDiscoverer getDeviceDiscoverer() {
		return discoverer;
	}

	/**
	 * The component declared for resolving devices.
	 * 
	 * @return
	 */
	public DeviceResolver getDeviceResolver() {
		return resolver;
	}

	public DeviceSerialMgm getSerialMgm() {
		return serialMgm;
	}
	
	/**
	 * Static, so there is one cache per device id shared by all DeviceManager instances. Entries
	 * are never removed here.
	 */
	private static Map<String, DeviceCache> cacheMap = new HashMap();
	
	/**
	 * The cache is created on the first call for a device id and reused after that. cacheClassname
	 * must name an instance that is a DeviceCache, or the cast throws ClassCastException.
	 */
	public ObjectCache getDeviceCache (Device device){
		synchronized (cacheMap) {
			DeviceCache dc = cacheMap.get(device.getID());
			if (dc == null){
				dc = (DeviceCache) ClassFactoryManager.getGlobal().getInstance(cacheClassname);
				if (dc instanceof DeviceCacheSetter){
					((DeviceCacheSetter)dc).setDevice(device);
				}
				cacheMap.put(device.getID(), dc);
			}
			return dc;
		}
	}

	/**
	 * Starts the device manager. This will effectively start the Device Initializer
	 */
	public synchronized void start() {
		// One-time setup. inited is set only after discoverer.start returns, so later calls do
		// nothing.
		if (inited == false) {
			
			/** Initializes the device factories and configuration that will create and load the devices. */
			ClassFactoryManager.getGlobal().getInstance("DEVICE_INITIALIZER");

			// The monitor is scheduled only if it implements CronCallback. Otherwise it never runs
			// periodically from here.
			if (monitor instanceof CronCallback) {
				CronManager.getGlobal().addSpecification(monitorCronSpec, (CronCallback) monitor);
			}
			
			if (management instanceof DeviceDiscoveryListener) {
				discoverer.addListener((DeviceDiscoveryListener) management);
			} else {
				log.warn("Device management will not listen to device discovery events!");
			}

			// Called without a null check, so start needs a discoverer configured.
			discoverer.start();

			inited = true;
		}

	}

	/**
	 * Stops the device manager
	 */
	public synchronized void stop() {
		// Only the discoverer is shut down. The cron registration and the inited flag stay as they
		// were, so a later start does nothing.
		if (discoverer != null) {
			discoverer.shutdown();
		}

	}
}

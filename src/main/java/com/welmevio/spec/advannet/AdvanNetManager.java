/*
 * Central access point for AdvanNet's manageable components. A process-wide manager and status
 * object are taken from the global class factory when the class loads, and onInit copies the
 * factory maps and the configurator list out of configuration. Each getter builds its component
 * from the matching map on first use and caches it, so onInit must run before those getters.
 * Device and actuator managers come from their own globals, and shutdown stops the event, status
 * and action-executor parts.
 */
package com.welmevio.spec.advannet;

import com.welmevio.framework.spec.actuator.ActuatorManager;
import com.welmevio.framework.spec.event.EventManagement;
import com.welmevio.framework.spec.event.EventManager;
import com.welmevio.spec.advannet.alarm.AlarmManagement;
import com.welmevio.spec.advannetlib.AdvanNetLibInstance;
import com.welmevio.spec.conf.ConfManagement;
import com.welmevio.spec.conf.ConfRuntime;
import com.welmevio.spec.conf.VersionManagement;
import com.welmevio.spec.device.DeviceManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ihg.framework.kernel.UserManagement;
import net.ihg.util.ClassFactoryManager;
import net.ihg.util.ConfigurationHelper;
import net.ihg.util.InitializableBase;

/**
 * AdvanNetManager class allows clients to access AdvanNet manageable components 
 * and AdvanNetStatus that defines overall AdvanNet status.
 * 
 *
 */
public class AdvanNetManager extends InitializableBase {
    
    /**
     * The time when AdvanNet was started
     */
    public static final long START_UPTIME = System.nanoTime();
    
    /**
     * Static and created at class load, so every AdvanNetManager shares this one status object,
     * which shutdown and getAdvanNetStatus both use.
     */
    private static AdvanNetInstance status = (AdvanNetInstance)ClassFactoryManager.getGlobal().getInstance("ADVANNET_STATUS");
    
    /**
     * Created by the class factory as this class loads; getGlobal returns it whether or not onInit
     * has run yet.
     */
    private static AdvanNetManager _global = (AdvanNetManager)ClassFactoryManager.getGlobal().getInstance("ADVANNET_MANAGER");

    private ConfManagement confManagement;

    private ConfRuntime confRuntime;

    private UserManagement userManagement;

    private VersionManagement versionManagement;

    /**
     * Factory maps read in onInit; each getter passes its map to the class factory the first time
     * that component is needed.
     */
    private Map userManagementMap;

    private Map confManagementMap;

    private Map confRuntimeMap;

    private Map versionManagementMap;

    private Map eventManagementMap;

    private Map alarmManagementMap;

    private AlarmManagement alarmManagement;

    private AdvanNetLibInstance advannetlib;

    private EventManagement em = null;

    private List<Map> configuratorsList;

    /**
     * Volatile so the fully built map assigned inside getConfigurator's lock is seen by threads
     * that read it without locking.
     */
    private volatile Map<String, AdvanNetConfigurator> confMap = null;
    
    @Override
    public void onInit() {
        super.onInit();
        
        ConfigurationHelper ch = getConfigurationHelper();

        userManagementMap = ch.getMap("userManagement");
        confManagementMap = ch.getMap("confManagement");
        confRuntimeMap = ch.getMap("confRuntime");
        versionManagementMap = ch.getMap("versionManagement");
        eventManagementMap = ch.getMap("eventManagement");
        alarmManagementMap = ch.getMap("alarmManagement");
        advannetlib = (AdvanNetLibInstance) ch.getObject("advannetlib");
        
        // Each entry is a factory map that also carries a type key, which getConfigurator uses to
        // index the configurator it builds.
        configuratorsList = ch.getList("confs", "conf");
        
        //Initializes the ActuatorManager
        @SuppressWarnings("unused")
        ActuatorManager am = ActuatorManager.getGlobal();	
    }
    
    public static AdvanNetManager getGlobal() {
        return _global;
    }

    /**
     * Obtains AdvanNet UserManagement instance
     * @return UserManagement
     */
    public synchronized UserManagement getUserManagement() {
        // Synchronized lazy creation: the first caller builds the instance and later calls reuse
        // it.
        if(userManagement==null) {
            userManagement = (UserManagement)ClassFactoryManager.getGlobal().getInstance(userManagementMap);
        }
        return userManagement;
    }

    /**
     * Obtains AdvanNet EventManagement instance
     * @return EventManagement
     */
    public EventManagement getEventManagement() {
        // Checked once without the lock to skip locking after creation, and again inside it so two
        // threads racing on the first call build only one instance. With no eventManagement map,
        // the shared EventManager's management is used instead.
        if(em==null) {
            synchronized (this) {
                if(em==null) {
                    if(eventManagementMap!=null) {
                        em = (EventManagement)ClassFactoryManager.getGlobal().getInstance(eventManagementMap);
                    }
                    else {
                        em = EventManager.getGlobal().getEventManagement();
                    }
                }
            }
        }
        return em;
    }

    /**
     * Obtains AdvanNet AlarmManagement instance
     * @return AlarmManagement, null when not configured
     */
    public synchronized AlarmManagement getAlarmManagement() {
        // Unlike the other getters, a missing map is not passed to the factory; nothing is built
        // and the check repeats on every call.
        if(alarmManagement==null && alarmManagementMap!=null) {
            alarmManagement = (AlarmManagement)ClassFactoryManager.getGlobal().getInstance(alarmManagementMap);
        }
        return alarmManagement;
    }

    /**
     * Obtains AdvanNet ConfManagement instance
     * @return ConfManagement
     */
    public synchronized ConfManagement getConfManagement() {
        if(confManagement==null) {
            confManagement = (ConfManagement)ClassFactoryManager.getGlobal().getInstance(confManagementMap);
        }
        return confManagement;
    }

    /**
     * Obtains AdvanNet ConfRuntime instance
     * @return ConfRuntime
     */
    public synchronized ConfRuntime getConfRuntime() {
        if(confRuntime==null) {
            confRuntime = (ConfRuntime)ClassFactoryManager.getGlobal().getInstance(confRuntimeMap);
        }
        return confRuntime;
    }
    
    /**
     * Obtains AdvanNet DeviceManager instance
     * @return DeviceManager
     */	
    public DeviceManager getDeviceManager() {
        return DeviceManager.getGlobal();
    }
    
    /**
     * Obtains the AdvanNet ActuatorManager instance
     * @return ActuatorManager
     */
    public ActuatorManager getActuatorManager() {
        return ActuatorManager.getGlobal();
    }	
    
    /**
     * Shuts down some components of AdvanNet
     */
    public void shutdown() {
        // Stops only these three parts, in this order; configuration, user, version and alarm
        // components from the getters are not touched here.
        EventManager.getGlobal().getEventManagement().shutdown();
        status.shutdown();
        ActuatorManager.getGlobal().getActionExecutor().shutdown();
    }

    
    /**
     * Obtains AdvanNetStatus instance
     * @return AdvanNetInstance
     */
	public AdvanNetInstance getAdvanNetStatus() {
		return status;
	}

    /**
     * Obtains AdvanNet VersionManagement instance
     * @return VersionManagement
     */
    public synchronized VersionManagement getVersionManagement() {
        if(versionManagement==null) {
            versionManagement = (VersionManagement)ClassFactoryManager.getGlobal().getInstance(versionManagementMap);
        }
        return versionManagement;
    }

    /**
     * Obtains AdvanNetLib object
     * @return AdvanNetLibInstance
     */
    public AdvanNetLibInstance getAdvanNetLib() {
        return advannetlib;
    }

    /**
     * Obtains the configurator configured in AdvanNet for the given type
     * @return AdvanNetConfigurator
     */
    public AdvanNetConfigurator getConfigurator(String type) {
        
        // Built on the first call: every configured entry is instantiated at once, whatever type
        // was asked for. Entries sharing a type overwrite one another, so for two entries typed
        // "a" the later one is kept; a null or empty list yields an empty map.
        if(confMap==null) {
            synchronized (this) {
                if(confMap==null) {
                    // Filled before it is published, so a caller outside the lock never sees it half built.
                    Map<String, AdvanNetConfigurator> map = new HashMap<>();
                    
                    if(configuratorsList!=null && configuratorsList.size()>0) {
                        for(Map m : configuratorsList) {
                            String s = (String)m.get("type");
                            AdvanNetConfigurator c = (AdvanNetConfigurator)ClassFactoryManager.getGlobal().getInstance(m);
                            map.put(s,c);
                        }
                    }
                    confMap = map;
                }
            }
        }
        // An unknown type, or one never configured, returns null.
        return confMap.get(type);
    }
}

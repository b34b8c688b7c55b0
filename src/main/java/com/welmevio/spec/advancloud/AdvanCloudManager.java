/*
 * Holds the process-wide AdvanCloud manager taken from the global class factory. onInit reads the
 * scloud object and the advancloud factory map from configuration, and it must run before
 * getAdvanCloudInstance, which builds one instance per host from that map and caches it.
 */
package com.welmevio.spec.advancloud;

import java.util.HashMap;
import java.util.Map;

import net.ihg.util.ClassFactoryManager;
import net.ihg.util.ConfigurationHelper;
import net.ihg.util.InitializableBase;

public class AdvanCloudManager extends InitializableBase{
    private static AdvanCloudManager _global = (AdvanCloudManager) ClassFactoryManager.getGlobal().getInstance("ADCL_MANAGER");
    
    private SCloudInstance _scloudInstance;
    private Map _advancloudInstanceMap;
    private Map<String, AdvanCloudInstance> _advancloudInstances = new HashMap<>();
    
    @Override
    public void onInit() {
        super.onInit();
        
        ConfigurationHelper ch = getConfigurationHelper();
        
        _scloudInstance = (SCloudInstance) ch.getObject("scloud");
        _advancloudInstanceMap = ch.getMap("advancloud");
    }
    
    public static AdvanCloudManager getGlobal() {
        return _global;
    }

    public SCloudInstance getSCloudInstance() {
        return _scloudInstance;
    }

    /**
     * Synchronized so two callers asking for the same new host cannot both build one. A known host
     * returns its cached object, so setHost runs once per host.
     */
    public synchronized AdvanCloudInstance getAdvanCloudInstance(String host) {
        if (!_advancloudInstances.containsKey(host)) {
            // The result is cast to both interfaces, so the configured class must implement each
            // of them, or a ClassCastException follows.
            AdvanCloudInstanceSetter instance = (AdvanCloudInstanceSetter) ClassFactoryManager.getGlobal().getInstance(_advancloudInstanceMap);
            
            instance.setHost(host);
            
            _advancloudInstances.put(host, (AdvanCloudInstance)instance);
        }
        
        return _advancloudInstances.get(host);
    }

}

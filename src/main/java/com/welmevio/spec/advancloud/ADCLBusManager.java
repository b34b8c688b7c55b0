/*
 * Provides one global ADCLBusManager, fetched from the class factory under the key
 * "ADCL_BUS_MANAGER". On init it reads the "busManagement" map from its configuration. It then
 * builds one ADCLBusManagement from that map on first request and caches it.
 */
package com.welmevio.spec.advancloud;

import java.util.Map;

import net.ihg.util.ClassFactoryManager;
import net.ihg.util.ConfigurationHelper;
import net.ihg.util.InitializableBase;

public class ADCLBusManager extends InitializableBase {

	private static ADCLBusManager _global = (ADCLBusManager)ClassFactoryManager.getGlobal().getInstance("ADCL_BUS_MANAGER");
	
    private ADCLBusManagement busManagement;
    private Map busManagementMap;

    @Override
	public void onInit() {
		super.onInit();
    	ConfigurationHelper configurationHelper = getConfigurationHelper();
        busManagementMap = configurationHelper.getMap("busManagement");
	}
	
	public static ADCLBusManager getGlobal() {
		return _global;
	}
	
	/**
	 * Synchronized so that concurrent first calls create only one instance. The map it passes is
	 * set in onInit.
	 */
	public synchronized ADCLBusManagement getADCLBusManagement() {
		if (busManagement== null) {
			busManagement= (ADCLBusManagement)ClassFactoryManager.getGlobal().getInstance(busManagementMap);
		}
		return busManagement;
	}
    
}

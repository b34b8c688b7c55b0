/*
 * Exposes one shared GS1Manager obtained from the class factory and, after onInit, the
 * GS1ObjectFactory named by its configuration's factory entry.
 */
package com.welmevio.spec.gs1;

import net.ihg.util.ClassFactoryManager;
import net.ihg.util.InitializableBase;

public class GS1Manager extends InitializableBase {
	
	private static GS1Manager _global = (GS1Manager) ClassFactoryManager.getGlobal().getInstance("GS1_MANAGER");
	private GS1ObjectFactory _factory;
	
	@Override
	public void onInit() {
		super.onInit();
		// Until this runs, getObjectFactory returns null.
		_factory = (GS1ObjectFactory) getConfigurationHelper().getObject("factory");
	}
	
	public static GS1Manager getGlobal() {
		return _global;
	}
	
	public GS1ObjectFactory getObjectFactory() {
		return _factory;
	}

}

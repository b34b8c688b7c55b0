package com.welmevio.spec.product;

import net.ihg.util.ClassFactoryManager;
import net.ihg.util.ConfigurationHelper;
import net.ihg.util.InitializableBase;

public class WelmevioProductManager extends InitializableBase {

    /**
     * Looked up once, when the class loads, under "WELMEVIO_PRODUCT_MANAGER". A factory object of
     * another type fails this cast.
     */
    private static WelmevioProductManager _global = (WelmevioProductManager) ClassFactoryManager.getGlobal().getInstance("WELMEVIO_PRODUCT_MANAGER");

    private WelmevioProductManagement mgt;

    @Override
    public void onInit() {
        super.onInit();
        ConfigurationHelper ch = getConfigurationHelper();
        // The implementation comes from the "management" configuration entry.
        mgt = (WelmevioProductManagement) ch.getObject("management");
    }

    public static WelmevioProductManager getGlobal() {
        return _global;
    }

    /**
     * Returns null until onInit has run.
     */
    public WelmevioProductManagement getManagement() {
        return mgt;
    }

}

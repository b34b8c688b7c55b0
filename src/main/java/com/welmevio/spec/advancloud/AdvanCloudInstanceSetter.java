package com.welmevio.spec.advancloud;

/**
 * Interface for configuring AdvanCloud instances.
 * 
 *
 */
public interface AdvanCloudInstanceSetter {

    /**
     * Called by AdvanCloudManager right after creating an instance, before it is cached.
     */
    void setHost(String host);

}

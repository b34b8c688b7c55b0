package com.welmevio.spec.advannet;

/**
 * Instances are built from the "confs" list and looked up by type through
 * AdvanNetManager.getConfigurator. Several configurators may write the same files, and a later one
 * can overwrite an earlier one's output.
 */
public interface AdvanNetConfigurator {
    
    /**
     * Configures most critical system settings 
     * required for a correct boot. This is managed 
     * by the instance. No feedback will be returned.
     * @param configuration Spring instance that manages configuration
     */
    public void configureSystem(Object configuration);

    /**
     * Configures device settings. 
     *  Feedback will be returned.
     * @param deviceId
     * @param configuration Spring instance that manages device settings
     */
    public void configureDevice(String deviceId, Object configuration);

    /**
     * Returns true if configurator is in mute mode
     */
    boolean isMutted();

    /**
     * Mutes configurator. No files will not be pushed to filesystem. 
     * However, they may be overwritten by other configurator that manages
     * same files in the chain.
     */
    void mute(boolean isMuteNeeded);
}

package com.welmevio.spec.advancloud;

/**
 * AdvanCloudException exception is thrown from any implementation of
 * AdvanCloudInstance that fails for any reason.
 * 
 *
 */
public class AdvanCloudException extends Exception {
    
    /**
     * Version
     */
    private static final long serialVersionUID = 1L;
    
    

}

package com.welmevio.spec.advancloud;

/**
 * This is a failure that occurs when trying to manage scloud.
 * 
 *
 */
public class SCloudException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Keeps the underlying failure as the cause, so its stack trace is not lost.
     */
    public SCloudException(String msg, Throwable e) {
        super(msg, e);
    }

}

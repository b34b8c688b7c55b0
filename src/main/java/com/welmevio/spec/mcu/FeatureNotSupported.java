package com.welmevio.spec.mcu;

/**
 * The Class FeatureNotSupported.
 */
public class FeatureNotSupported extends Exception {

    /** The Constant serialVersionUID. */
    private static final long serialVersionUID = 1L;

    /**
     * Instantiates a new feature not supported.
     * 
     * @param msg
     *            the msg
     */
    public FeatureNotSupported(String msg) {
        // The message is passed to Exception unchanged; being checked, callers must catch or
        // declare it.
        super(msg);
    }
}

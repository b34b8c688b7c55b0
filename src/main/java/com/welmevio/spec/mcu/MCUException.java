package com.welmevio.spec.mcu;

import com.welmevio.spec.device.DeviceException;

/**
 * The Class MCUException.
 */
public class MCUException extends DeviceException {

    /** The Constant serialVersionUID. */
    private static final long serialVersionUID = -6999663670221362083L;

    /**
     * Instantiates a new mCU execption.
     * 
     * @param codeError
     *            the code error
     */
    public MCUException(int codeError) {
        super(codeError);
    }

    /**
     * Instantiates a new mCU execption.
     * 
     * @param codeError
     *            the code error
     * @param msg
     *            the msg
     */
    public MCUException(int codeError, String msg) {
        super(codeError, msg);
    }

    /**
     * Instantiates a new mCU execption.
     * 
     * @param codeError
     *            the code error
     * @param t
     *            the t
     */
    public MCUException(int codeError, Throwable t) {
        super(codeError, t);
    }

    /**
     * Maps a code to its name by array position. A code at or past the table length, e.g. 11,
     * gives an empty string. A negative code such as -1 passes the check and throws
     * ArrayIndexOutOfBoundsException.
     */
    protected static String getStringCode(int codeError) {
        if (MCUConstants.CODE_STRINGS.length > codeError) {
            return (String) MCUConstants.CODE_STRINGS[codeError][1];
        } else {
            return "";
        }
    }
}

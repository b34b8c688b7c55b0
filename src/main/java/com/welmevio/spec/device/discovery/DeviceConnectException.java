package com.welmevio.spec.device.discovery;

/**
 * Exception to indicate an error connecting to a device. This exception is
 * thrown if there is any problem accessing the device over the network or the
 * serial port. The get status method returns a value representing a specific
 * connection problem.
 */
public class DeviceConnectException extends Exception {

    /**
     * Unknown reason.
     */
    public static final int UNKNOWN = 0;

    /**
     * Device is busy (Configuration in progress).
     */
    public static final int BUSY = 1;

    /**
     * Device is not reachable.
     */
    public static final int NOT_REACHABLE = 2;

    /**
     * Timed out waiting for the device.
     */
    public static final int TIMED_OUT = 4;

    /**
     * Problems applying configuration to device.
     */
    public static final int CONFIG_ERROR = 8;
	
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;
	
	/** The status. */
	private int status;
	
	/**
	 * Constructor.
	 * 
	 *@param status
	 */
	public DeviceConnectException(int status) {
		// No message or cause is set, so getMessage() returns null and only the status code
		// describes the failure.
		super();
		// The status is kept as given. No check against the constants above is made, so any int
		// can be stored and read back.
		this.status = status;
	}
	
    /**
     * Constructs a <code>DeviceConnectException</code> with the specified
     * message.
     * 
     * @param s the detail message
     * @param status
     */
    public DeviceConnectException(int status, String s) {
    	super(s);
		this.status = status;
    }
	
    /**
     * Constructs a new <code>DeviceConnectException</code> with the specified
     * cause and a detail message of <tt>(cause==null ? null : cause.toString())</tt>.
     * 
     * @param status
     * @param cause the cause (which is saved for later retrieval by the {@link #getCause()} method).
     */
    public DeviceConnectException(int status, Throwable cause) {
        // With this super call the detail message becomes cause.toString(), or null when cause is
        // null.
        super(cause);
		this.status = status;
    }
	
    /**
     * Constructs a <code>DeviceConnectException</code> with the specified
     * message and cause.
     * 
     * @param s the detail message
     * @param status
     * @param cause the cause (which is saved for later retrieval by the {@link #getCause()} method).
     */
    public DeviceConnectException(int status, String s, Throwable cause) {
        super(s, cause);
		this.status = status;
    }

	/**
	 * 
	 *@return the status.
	 */
	public int getStatus() {
		// The value passed at construction. No setter exists, so it never changes.
		return status;
	}

}

package com.welmevio.spec.mcu;

import com.welmevio.spec.Feature;

import java.util.Map;

/**
 * One feature of an MCU. Per the docs below, execute may run until stop is called, possibly from
 * another thread. Implementations must therefore let stop end a running execute and restore the
 * default state.
 */
public interface MCUFeature extends Feature {
	/**
	 * Possible field name.
	 */
	public static final String PARAM_OP = "PARAM_OP";
	/**
	 * Map key for the GPIO number.
	 */
	public static final String GPIO_NUMBER = "GPIO_NUMBER";
	/**
	 * Map key for the reader.
	 */
	public static final String PARAM_READER = "PARAM_READER";

	/**
	 * Execute the operation desired in the given GPIO using the properties
	 * passed.
	 * 
	 * @param params
	 *            the params
	 *            <ul>
	 *            <li><code>MCUFeature.PARAM_OP</code>: the operation to execute</li>
	 *            </ul>
	 *            Also, each MCU defines more parameters.
	 *            <p>
	 *            MCUFeatures are designed to execute an operation or sequence of
	 *            operation through this method. Some MCUFeatures might need to
	 *            use specific parameters to configure their performance. See
	 *            the MCUFeature documentation for additional information about
	 *            the operations and parameters supported.
	 * @throws MCUException
	 */
	@Override
	Object execute(Map<String, Object> params) throws MCUException;

	/**
	 * Stops the MCUFeature operation. Will finish the execute method called
	 * before.
	 * <p>
	 * It can be called from the same thread using the MCUFeature, or from
	 * another thread.
	 * <p>
	 * If the MCUFeature is using <code>execute</code> to run an operation that
	 * went into an infinite loop, the <code>stop</code> method can be used to
	 * stop the MCUFeature restoring the MCUFeature to it's default state using
	 * this method from another thread.
	 * 
	 * @throws MCUException
	 */
	@Override
	void stop() throws MCUException;

	/**
	 * Which of the Type kinds this feature is.
	 */
	Type getFeatureType();

	int getFeatureNumber();

	/**
	 * The Enum Type.
	 */
	public static enum Type {

		/** The GPO. */
		GPO,
		/** The GPI. */
		GPI,
		/** The sensor. */
		SENSOR,
		/** The buzzer. */
		BUZZER,
		/** The speaker. */
		SPEAKER
	}

}

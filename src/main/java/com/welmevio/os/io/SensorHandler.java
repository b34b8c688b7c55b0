package com.welmevio.os.io;

import com.welmevio.framework.spec.hw.Hysteresis;
import com.welmevio.util.MinMaxNumber;

import java.io.IOException;

/**
 * getId is the id handed to every SensorHandlerListener callback. startOnBoot decides whether
 * start runs when the system boots.
 */
public interface SensorHandler extends IOHandler {

	/**
	 * Sensor id
	 * 
	 * @return
	 */
	public String getId();

	public Sensor getSensor();

	/**
	 * Indicates if the associated I/O use case starts when the system is booted
	 * 
	 * @return True when the I/O handler starts when the system boots. False
	 *         otherwise
	 */
	public boolean startOnBoot();

	/**
	 * Inits I/O device resources.
	 */
	public void init() throws IOException;

	/**
	 * Initiates the I/O use case of this handler
	 */
	public void start() throws IOException;

	/**
	 * Stops the use case associated to this I/O handler
	 */
	public void stop() throws IOException;

	/**
	 * Each listener is registered together with a MinMaxNumber. Removal takes only the listener.
	 */
	public void registerListener(SensorHandlerListener l, MinMaxNumber minMax);

	public void removeListener(SensorHandlerListener l);

	/**
	 * Listeners of SensorHandler events
	 */
	public interface SensorHandlerListener {

		/**
		 * Invoked when a measure is processed
		 * 
		 * @param id
		 *            SensorHandler id
		 * @param measure
		 *            The sensor measure in the sensor scale units
		 */
		public void onMeasure(String id, float measure);

		/**
		 * Invoked when a sensor data processing error occurs
		 * 
		 * @param id
		 *            SensorHandler id
		 * @param error
		 */
		public void onError(String id, int error);

		/**
		 * Invoked when an hysteresis event occurs
		 * 
		 * @param event
		 */
		public void onHysteresis(Hysteresis.HysteresisStateEvent event);

	}

}

package com.welmevio.spec.device;

import net.ihg.util.xmap.XMLMarshallable;

/**
 * Represents the configuration for the device controller.
 * 
 */
public interface ControllerMode extends XMLMarshallable{

	/**
	 * Enum that describes the type of mode for the controller.
	 * 
	 */
	public enum Mode {
		SYNCH,

		ASYNCH,

		TRANSPARENT
	}

	/**
	 * Returns the current device controller {@link Mode}.
	 * 
	 * @return
	 */
	public Mode getMode();

	/**
	 * Returns true if controller must be started on boot.
	 * 
	 * @return
	 */
	public boolean startOnBoot();

	/**
	 * Unlike startOnBoot, restartOnError and keepRunning, this flag has no setter in
	 * ControllerModeSetter.
	 */
	public boolean connectOnBoot();

	/**
	 * Returns true if controller must issue a restart when some error occurs.
	 * 
	 * @return
	 */
	public boolean restartOnError();

	/**
	 * Amount of pause time in mseg that controller must do between the error and the restart.
	 * 
	 * @return
	 */
	public int getRestartTime();

	/**
	 * Returns true if controller must keep running.
	 * 
	 * @return
	 */
	public boolean keepRunning();

	/**
	 * Amount of time in mseg that controller must sleep at the end of the asynch cycle.
	 * 
	 * @return
	 */
	public long getAsynchCycleWaitTime();
	
}

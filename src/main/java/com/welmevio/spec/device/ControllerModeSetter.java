package com.welmevio.spec.device;

/**
 * Write side of three ControllerMode flags only. connectOnBoot, the restart time and the cycle
 * wait time cannot be set through it.
 */
public interface ControllerModeSetter {

	/**
    * Sets the config for startOnBoot.
    * @param startOnboot - startOnBoot config.
    */
	public void setStartOnBoot (boolean startOnboot);

	/**
	 * Sets the config for restartOnError.
	 * @param restartOnError - restartOnError config.
	 */
	public void setRestartOnError (boolean restartOnError);
	
	/**
	 * Sets the config for keepRunning.
	 * @param keepRunning - keepRunning config.
	 */
	public void setKeepRunning (boolean keepRunning);
	
}

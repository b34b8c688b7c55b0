package com.welmevio.spec.advannet;

/**
 * Kept apart from AdvanNetInstance, which only exposes the system state for reading.
 */
public interface AdvanNetStatusSetter {
	/**
	 * Updates AdvanNet software system state
	 * @param systemState
	 */
	public void updateSystemState(AdvanNetInstance.SystemState systemState);
}

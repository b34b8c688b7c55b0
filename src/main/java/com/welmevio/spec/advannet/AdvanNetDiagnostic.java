package com.welmevio.spec.advannet;

/**
 * AdvanNetDiagnostic interface
 * 
 *
 */
public interface AdvanNetDiagnostic {

	/**
	 * Notifies when system state changes
	 * @param systemState
	 */
	void notify(AdvanNetInstance.SystemState systemState);
	
	/**
	 * Shuts down the implementation of the diagnostic
	 */
	void shutdown();

}

package com.welmevio.spec.advannet;

import com.welmevio.framework.spec.event.EventListener;

/**
 * AdvanNetHook interface, represents a component
 * that receives messages and events received by AdvanNet
 *
 */
public interface AdvanNetHook extends EventListener {

	/**
	 * Hook method executed before loading configuration
	 */
	void onPreLoadConfig() throws Exception;

	/**
	 * Hook method executed before start
	 */
	void onPreStart() throws Exception;

	/**
	 * Hook method executed when AdvanNet stops
	 */
	void onStop() throws Exception;

	/**
	 * Hook method executed when  AdvanNet receives a message
	 */
	void onMessage(StateMessage message) throws Exception;

}

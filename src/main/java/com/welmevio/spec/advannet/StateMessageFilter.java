package com.welmevio.spec.advannet;

/**
 * Used by AdvanNetInstance.getMessages(filter), which returns only the messages for which accepts
 * returns true.
 */
public interface StateMessageFilter {
	/**
	 * Accepts a StatusMessage
	 * @param msg
	 */
	public boolean accepts(StateMessage msg);
}

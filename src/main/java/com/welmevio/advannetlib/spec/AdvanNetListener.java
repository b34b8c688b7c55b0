/*
 * Callback for library-wide events, with errors delivered through a separate method.
 */
package com.welmevio.advannetlib.spec;

import com.welmevio.spec.event.AdvanNetEvent;

public interface AdvanNetListener {
	void onEvent(AdvanNetEvent event);
	void onError(AdvanNetEvent event);
}

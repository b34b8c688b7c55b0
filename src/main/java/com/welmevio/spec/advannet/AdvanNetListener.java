/*
 * Callback interface through which registered components receive AdvanNetMessage objects.
 */
package com.welmevio.spec.advannet;

import com.welmevio.spec.message.AdvanNetMessage;

public interface AdvanNetListener {
    public void onMessage(AdvanNetMessage message);
}

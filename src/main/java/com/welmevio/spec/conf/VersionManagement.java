/*
 * Decides whether a library reporting the given version is accepted.
 */
package com.welmevio.spec.conf;

import net.ihg.util.GenericVersion;

public abstract interface VersionManagement {

	public boolean isLibAccepted(GenericVersion version);
}

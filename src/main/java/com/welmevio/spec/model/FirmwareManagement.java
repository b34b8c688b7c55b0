package com.welmevio.spec.model;

/**
 * Resolves the firmware image name for a requested target revision.
 */
public interface FirmwareManagement
{
	
	/**
	 * Get the firmware image name for the given target revision
	 * @param revision the target revision
	 * @return the name of the firmware image
	 */
	public String getFWImageName(String revision);
	
}

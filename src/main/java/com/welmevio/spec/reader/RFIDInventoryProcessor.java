package com.welmevio.spec.reader;

import com.welmevio.spec.model.LocatedTagData;

import java.util.List;

/**
 * Simple inventory processor specification.
 */
public interface RFIDInventoryProcessor {
	
	/**
	 * Resets the processor. In case the processor is polling a cache it
	 * must clear it.
	 */
	public void resetStatus();

	/**
	 * Processes the given list of reads.
	 * @param tags
	 */
	public void process(
			List<LocatedTagData> tags) throws Exception ;
	
}

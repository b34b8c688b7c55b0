package com.welmevio.spec.model;

import net.ihg.util.xmap.XMLMarshallable;

/**
 * Batch processor receiving an array of {@link TagDataX} together with the
 * number of valid entries in it.
 */

public interface TagDataXBatchProcessor extends XMLMarshallable{
	
	public void process(TagDataX[] batch, int length);
}

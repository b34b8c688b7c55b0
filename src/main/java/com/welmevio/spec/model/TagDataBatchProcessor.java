/*
 * Contract, marshallable to XML, for a consumer of tag batches given as an array plus a length,
 * with dispose and shutdown hooks.
 */
package com.welmevio.spec.model;

import net.ihg.util.xmap.XMLMarshallable;

public interface TagDataBatchProcessor extends XMLMarshallable{
	
	public void process(TagDataX[] batch, int length) throws Exception;
	
	public void dispose();
	
	public void shutdown();
}

/*
 * Contract, marshallable to XML, for a per-tag consumer with hooks to flush buffered output and to
 * synchronise.
 */
package com.welmevio.spec.model;

import net.ihg.util.xmap.XMLMarshallable;

public interface TagDataXProcessor extends XMLMarshallable{
	
	public void process(TagDataX tag);

	public void flushBuffers();

	public void synch();
}

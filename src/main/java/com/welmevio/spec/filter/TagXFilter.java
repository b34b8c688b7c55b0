/*
 * Contract, marshallable to XML, for a predicate that decides whether one piece of tag data is
 * accepted.
 */
package com.welmevio.spec.filter;

import com.welmevio.spec.model.TagDataX;

import net.ihg.util.xmap.XMLMarshallable;

public interface TagXFilter  extends XMLMarshallable{

	public boolean accepts(TagDataX tagData);
}

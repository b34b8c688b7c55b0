/*
 * Contract for tag filters that can also be serialized to and from maps.
 */
package com.welmevio.spec.filter;

import com.welmevio.spec.model.TagData;

import net.ihg.util.xmap.XMLMarshallable;

public interface TagFilter extends XMLMarshallable {

	public boolean accepts(TagData event);
}

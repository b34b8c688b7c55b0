package com.welmevio.spec.op;

import net.ihg.util.xmap.XMLMarshallable;

/**
 * The base interface of operations
 * 
 */
public interface Op extends XMLMarshallable {
}

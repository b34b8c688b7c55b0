/* Stand-in for com.welmevio.serializable.ByteArrayMarshallable (outside framework, not available): called members only. */
package com.welmevio.serializable;

public interface ByteArrayMarshallable {
}

package com.welmevio.util;

/** An object that can load its state from JSON text. */
public interface JSONMarshallable {
	void fromJSON(String json);
}

package com.welmevio.spec.advannet;

import net.ihg.util.xmap.XMLMarshallable;

/**
 * DiagnosticMessage
 * 
 *
 */
public interface DiagnosticMessage extends XMLMarshallable {

	/**
	 * Gets diagnostic message
	 * @return String
	 */
	public String getMessage();
}

/*
 * Contract for a diagnostic result: a State from UNKNOWN to FATAL, general and error message
 * lists, and string values keyed by OID.
 */
package com.welmevio.spec.diagnostic;

import com.welmevio.framework.spec.oid.OID;

import java.util.List;

public interface DiagnosticStatus {

	public State getState();
	public List<String> getMessages() ;
	public List<String> getErrorMessages() ;
	
	public String getOIDValue(OID key);
	
	public enum  State {
		UNKNOWN, OK, WARN, ERROR, FATAL
	}
}

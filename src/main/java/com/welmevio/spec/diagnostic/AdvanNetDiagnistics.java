/*
 * Contract that returns hardware and OS diagnostics; SystemDiagnistics exposes it through
 * getAdvanNet.
 */
package com.welmevio.spec.diagnostic;

public interface AdvanNetDiagnistics {

	
	public HWDiagnostic getHW() ;
	public OSDiagnostic getOS() ;
}

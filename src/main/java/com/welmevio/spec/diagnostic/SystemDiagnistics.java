/*
 * Top-level diagnostics contract that groups hardware, operating-system and AdvanNet diagnostic
 * views.
 */
package com.welmevio.spec.diagnostic;

public interface SystemDiagnistics {

	public HWDiagnostic getHW() ;
	public OSDiagnostic getOS() ;
	public AdvanNetDiagnistics getAdvanNet() ;
}

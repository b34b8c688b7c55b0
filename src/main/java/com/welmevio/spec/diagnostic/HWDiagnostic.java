/*
 * XML-marshallable hardware diagnostic that reports separate I/O and RF statuses.
 */
package com.welmevio.spec.diagnostic;

import net.ihg.util.xmap.XMLMarshallable;

public interface HWDiagnostic extends XMLMarshallable{

	public DiagnosticStatus getIOStatus();
	public DiagnosticStatus getRFStatus();
	
	
}

/*
 * XML-marshallable operating-system diagnostic that declares no methods of its own.
 */
package com.welmevio.spec.diagnostic;

import net.ihg.util.xmap.XMLMarshallable;

public interface OSDiagnostic extends XMLMarshallable{

}

/* Stand-in for com.welmevio.framework.spec.oid.OIDConstants (outside framework, not available): called members only. */
package com.welmevio.framework.spec.oid;

public class OIDConstants {
	/** .1.3.6.1.4.1 (iso.org.dod.internet.private.enterprises) */
	public static OID _enterprises = new OID(null, 1, "enterprises", OID.Type.OTHER, OID.DataType.ObjectIdentifier, OID.Accessibility.NOT_ACCESSIBLE);
}

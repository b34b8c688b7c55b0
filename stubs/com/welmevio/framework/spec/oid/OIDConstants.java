/* Stand-in for com.welmevio.framework.spec.oid.OIDConstants (outside framework, not available): called members only. */
package com.welmevio.framework.spec.oid;

public class OIDConstants {
	/** .1.3.6.1.4.1 (iso.org.dod.internet.private.enterprises) */
	public static OID _enterprises = node(node(node(node(node(node(null, 1, "iso"), 3, "org"), 6, "dod"), 1, "internet"), 4, "private"), 1, "enterprises");

	private static OID node(OID parent, int subId, String name) {
		return new OID(parent, subId, name, OID.Type.OTHER, OID.DataType.ObjectIdentifier, OID.Accessibility.NOT_ACCESSIBLE);
	}
}

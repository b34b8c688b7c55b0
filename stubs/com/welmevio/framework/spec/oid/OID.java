/* Stand-in for com.welmevio.framework.spec.oid.OID (outside framework, not available): called members only.
 * A node of the SNMP object tree (nothing of it is kept). */
package com.welmevio.framework.spec.oid;

public class OID {
	public OID(OID parent, int subId, String name, OID.Type type, OID.DataType dataType, OID.Accessibility accessibility) {
	}

	public enum Accessibility {
		NOT_ACCESSIBLE, READ_ONLY;
	}

	public enum DataType {
		ObjectIdentifier, Integer32, DisplayString;
	}

	public enum Type {
		OTHER, SCALAR;
	}
}

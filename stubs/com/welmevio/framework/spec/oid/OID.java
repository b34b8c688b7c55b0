/* Stand-in for com.welmevio.framework.spec.oid.OID (outside framework, not available): called members only.
 * A node of the SNMP object tree: its dotted id is the parent's id plus its sub-identifier (name and kinds are not kept). */
package com.welmevio.framework.spec.oid;

public class OID {
	private final String id;

	public OID(OID parent, int subId, String name, OID.Type type, OID.DataType dataType, OID.Accessibility accessibility) {
		this.id = (parent == null ? "" : parent.id) + "." + subId;
	}

	/** The dotted id, e.g. ".1.3.6.1.4.1". */
	@Override
	public String toString() {
		return id;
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

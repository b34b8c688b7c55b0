/*
 * Defines SNMP object identifiers for the enterprise subtree .1.3.6.1.4.1.85981 as static OID
 * fields, each built from its parent OID plus one arc number. The components (.1), systems (.2)
 * and cloud (.3) branches are NOT_ACCESSIBLE ObjectIdentifier nodes that only group children. The
 * AdvanNet branch ends in two read-only scalar leaves. Static initializers run in textual order,
 * so a parent field must be declared above any field that passes it as a parent.
 */
package com.welmevio.spec.monitor;

import com.welmevio.framework.spec.oid.OID;
import com.welmevio.framework.spec.oid.OIDConstants;

/**
 * Field initializers reference earlier fields, so moving a child above its parent would hand the
 * constructor a null parent during class initialization.
 */
public class WelmevioOIDConstants {

    /**
     * Enterprise OID		.1.3.6.1.4.1.85981
     */
    public static OID _welmevio = new OID(OIDConstants._enterprises, 85981, "welmevio", OID.Type.OTHER, OID.DataType.ObjectIdentifier,
            OID.Accessibility.NOT_ACCESSIBLE);

    /**
     * 		Components		.1.3.6.1.4.1.85981.1
     */
    public static OID _components = new OID(_welmevio, 1, "components", OID.Type.OTHER, OID.DataType.ObjectIdentifier,
            OID.Accessibility.NOT_ACCESSIBLE);
    /**
     * 			Operative System	.1.3.6.1.4.1.85981.1.1
     */
    public static OID _os = new OID(_components, 1, "os", OID.Type.OTHER, OID.DataType.ObjectIdentifier, OID.Accessibility.NOT_ACCESSIBLE);

    /**
     * 			AdvanNet		.1.3.6.1.4.1.85981.1.2
     */
    public static OID _advannet = new OID(_components, 2, "advannet", OID.Type.OTHER, OID.DataType.ObjectIdentifier, OID.Accessibility.NOT_ACCESSIBLE);

    /**
     * 			Hardware			.1.3.6.1.4.1.85981.1.3
     */
    public static OID _hw = new OID(_components, 3, "hw", OID.Type.OTHER, OID.DataType.ObjectIdentifier, OID.Accessibility.NOT_ACCESSIBLE);
    /**
     * 				I/O				.1.3.6.1.4.1.85981.1.3.1
     */
    public static OID _iohw = new OID(_hw, 1, "iohw", OID.Type.OTHER, OID.DataType.ObjectIdentifier, OID.Accessibility.NOT_ACCESSIBLE);
    /**
     * 				RF Modules		.1.3.6.1.4.1.85981.1.3.2
     */
    public static OID _rfhw = new OID(_hw, 2, "rfhw", OID.Type.OTHER, OID.DataType.ObjectIdentifier, OID.Accessibility.NOT_ACCESSIBLE);

    /**
     * Systems			.1.3.6.1.4.1.85981.2
     */
    public static OID _systems = new OID(_welmevio, 2, "systems", OID.Type.OTHER, OID.DataType.ObjectIdentifier, OID.Accessibility.NOT_ACCESSIBLE);
    /**
     * 		AdvanPay			.1.3.6.1.4.1.85981.2.1
     */
    public static OID _advanpay = new OID(_systems, 1, "advanpay", OID.Type.OTHER, OID.DataType.ObjectIdentifier, OID.Accessibility.NOT_ACCESSIBLE);
    /**
     * 		AdvanSafe			.1.3.6.1.4.1.85981.2.2
     */
    public static OID _advansafe = new OID(_systems, 2, "advansafe", OID.Type.OTHER, OID.DataType.ObjectIdentifier, OID.Accessibility.NOT_ACCESSIBLE);

    /**
     * Cloud				.1.3.6.1.4.1.85981.3
     */
    public static OID _advancloud = new OID(_welmevio, 3, "advancloud", OID.Type.OTHER, OID.DataType.ObjectIdentifier, OID.Accessibility.NOT_ACCESSIBLE);

    /**
     * AdvanNet				.1.3.6.1.4.1.85981.1.2
     */
    public static OID _advannetUptime = new OID(_advannet, 1, "_advannetUptime", OID.Type.SCALAR, OID.DataType.Integer32, OID.Accessibility.READ_ONLY);
    /**
     * Sits beside the uptime scalar under the AdvanNet node, so its full identifier is
     * .1.3.6.1.4.1.85981.1.2.2, while uptime is .1.2.1.
     */
    public static OID _advannetID = new OID(_advannet, 2, "_advannetID", OID.Type.SCALAR, OID.DataType.DisplayString, OID.Accessibility.READ_ONLY);
}

/* Stand-in for com.welmevio.framework.spec.oid.OID (outside framework, not available): called members only. */
package com.welmevio.framework.spec.oid;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class OID {
    public OID(OID a0, int a1, String a2, OID.Type a3, OID.DataType a4, OID.Accessibility a5) {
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

/* Stand-in for com.welmevio.framework.spec.oid.OIDConstants (outside framework, not available): called members only. */
package com.welmevio.framework.spec.oid;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class OIDConstants {
    public static OID _enterprises;
}

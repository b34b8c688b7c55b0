/* Stand-in for com.welmevio.framework.spec.AllowedValuesSet (outside framework, not available): called members only. */
package com.welmevio.framework.spec;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public interface AllowedValuesSet {
}

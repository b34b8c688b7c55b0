/* Stand-in for com.welmevio.framework.spec.event.EventBaseType (outside framework, not available): called members only. */
package com.welmevio.framework.spec.event;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public interface EventBaseType {
    boolean isErrorType();
}

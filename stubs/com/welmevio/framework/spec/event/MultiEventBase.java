/* Stand-in for com.welmevio.framework.spec.event.MultiEventBase (outside framework, not available): called members only. */
package com.welmevio.framework.spec.event;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public interface MultiEventBase<T> {
}

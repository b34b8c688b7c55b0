/* Stand-in for com.welmevio.serializable.ByteArrayMarshallable (outside framework, not available): called members only. */
package com.welmevio.serializable;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public interface ByteArrayMarshallable {
}

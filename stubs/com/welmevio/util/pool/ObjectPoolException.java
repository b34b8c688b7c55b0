/* Stand-in for com.welmevio.util.pool.ObjectPoolException (outside framework, not available): called members only. */
package com.welmevio.util.pool;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class ObjectPoolException extends Exception {
}

/* Stand-in for com.welmevio.framework.spec.ParamException (outside framework, not available): called members only. */
package com.welmevio.framework.spec;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class ParamException extends Exception {
}

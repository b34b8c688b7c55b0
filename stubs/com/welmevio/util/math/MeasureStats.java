/* Stand-in for com.welmevio.util.math.MeasureStats (outside framework, not available): called members only. */
package com.welmevio.util.math;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class MeasureStats {
}

/* Stand-in for com.welmevio.utils.epc.bc.BcApiData (outside framework, not available): called members only. */
package com.welmevio.utils.epc.bc;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class BcApiData {
}

/* Stand-in for com.welmevio.framework.spec.syndicate.SyndicateFeed (outside framework, not available): called members only. */
package com.welmevio.framework.spec.syndicate;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class SyndicateFeed {
}

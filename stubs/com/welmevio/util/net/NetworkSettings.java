/* Stand-in for com.welmevio.util.net.NetworkSettings (outside framework, not available): called members only. */
package com.welmevio.util.net;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class NetworkSettings {
  public InetAddress getAddress() { return null; }
    public enum Type {
        DHCP, STATIC, UNKNOWN;
    }
}

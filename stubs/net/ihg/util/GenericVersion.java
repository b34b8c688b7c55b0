/* Stand-in for net.ihg.util.GenericVersion (outside framework, not available): called members only. */
package net.ihg.util;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public interface GenericVersion {
    String getVersion();
    String getVersionMajor();
    String getVersionMinor();
}

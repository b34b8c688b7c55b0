/* Stand-in for net.ihg.util.ConfigurationSetter (outside framework, not available): called members only. */
package net.ihg.util;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public interface ConfigurationSetter {
    void setConfigurationValue(String a0, Object a1);
}

/* Stand-in for net.ihg.util.InitializableBase (outside framework, not available): called members only. */
package net.ihg.util;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class InitializableBase {
  protected ConfigurationHelper getConfigurationHelper() { return null; }
  public void onInit() { }
}

/* Stand-in for net.ihg.util.Application (outside framework, not available): called members only. */
package net.ihg.util;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class Application {
  public GenericVersion getVersion() { return null; }
}

/* Stand-in for net.ihg.util.xmap.XMapParser (outside framework, not available): called members only. */
package net.ihg.util.xmap;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class XMapParser {
  public Map loadFromInputStream(InputStream a0, boolean a1) throws XMapParseException, IOException { return null; }
  public void mapToStream(String a0, Map a1, OutputStream a2, String a3, boolean a4) throws XMapDumpException, IOException { }
  public String mapToString(String a0, Map a1, boolean a2) throws XMapDumpException { return null; }
}

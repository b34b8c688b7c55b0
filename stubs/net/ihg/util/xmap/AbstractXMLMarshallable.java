/* Stand-in for net.ihg.util.xmap.AbstractXMLMarshallable (outside framework, not available): called members only. */
package net.ihg.util.xmap;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;
import net.ihg.serializable.InvalidFormatException;

public abstract class AbstractXMLMarshallable implements XMLMarshallable {
  public void fromXMap(Map a0) throws InvalidFormatException { }
  public Map toXMap() { return null; }
}

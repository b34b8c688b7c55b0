/* Stand-in for net.ihg.framework.message.AbstractMessage (outside framework, not available): called members only. */
package net.ihg.framework.message;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;
import net.ihg.serializable.InvalidFormatException;

public abstract class AbstractMessage implements Message {
    protected Set<String> hiddenAttributes;
    protected String type;
    protected Date date;
    public AbstractMessage(String a0) {
    }
  public void addHiddenAttribute(String a0) { }
  protected void assertMessageType(String a0) { }
  public void fromXMap(Map a0) throws InvalidFormatException { }
  public String getType() { return null; }
  public Map toXMap() { return null; }
}

/* Stand-in for net.ihg.framework.message.MessageFactory (outside framework, not available): called members only. */
package net.ihg.framework.message;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class MessageFactory {
  public Message newInstance(String a0) throws MessageException { return null; }
}

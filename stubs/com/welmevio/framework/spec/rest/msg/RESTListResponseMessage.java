/* Stand-in for com.welmevio.framework.spec.rest.msg.RESTListResponseMessage (outside framework, not available): called members only. */
package com.welmevio.framework.spec.rest.msg;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;
import net.ihg.framework.message.AbstractMessage;
import net.ihg.util.xmap.XMLMarshallable;

public class RESTListResponseMessage extends AbstractMessage {
    protected String status;
    protected List items;
    public RESTListResponseMessage(String a0, String a1, String a2) {
        super(a0);
    }
  public void addItem(XMLMarshallable a0) { }
  protected XMLMarshallable getContent() { return null; }
  public String getStatus() { return null; }
  public void setOp(String a0) { }
  public void setTagName(String a0) { }
}

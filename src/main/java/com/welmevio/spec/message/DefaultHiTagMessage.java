/*
 * A tag message of type hiTag that uses AbstractTagMessage's item serialization without changes.
 */
package com.welmevio.spec.message;

public class DefaultHiTagMessage extends AbstractTagMessage implements HiTagMessage{
  
  public static String TYPE = "hiTag";

  public DefaultHiTagMessage() {
    super(TYPE);
  }
  
  
}

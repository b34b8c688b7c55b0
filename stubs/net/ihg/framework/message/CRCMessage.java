/* Stand-in for net.ihg.framework.message.CRCMessage (outside framework, not available): called members only. */
package net.ihg.framework.message;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public abstract class CRCMessage extends AbstractMessage {
    public CRCMessage(String a0) {
        super(a0);
    }
    protected abstract String crcValue();
}

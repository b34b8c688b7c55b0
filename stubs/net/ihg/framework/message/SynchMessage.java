/* Stand-in for net.ihg.framework.message.SynchMessage (outside framework, not available): called members only. */
package net.ihg.framework.message;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public interface SynchMessage {
}

/* Stand-in for net.ihg.framework.message.MessageException (outside framework, not available): called members only. */
package net.ihg.framework.message;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class MessageException extends Exception {
}

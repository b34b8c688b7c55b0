package com.welmevio.util;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;
import net.ihg.framework.message.Message;

public class MessageUtil {
  public static Message parseMessage(Map a0, boolean a1) { return null; }
}

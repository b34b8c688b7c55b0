/* Stand-in for com.welmevio.util.alias.TypeDefinition (outside framework, not available): called members only. */
package com.welmevio.util.alias;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class TypeDefinition {
  public static String getAlias(String a0) { return null; }
  public String getJavaClass() { return null; }
}

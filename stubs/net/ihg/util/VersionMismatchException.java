/* Stand-in for net.ihg.util.VersionMismatchException (outside framework, not available): called members only. */
package net.ihg.util;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class VersionMismatchException extends Exception {
}

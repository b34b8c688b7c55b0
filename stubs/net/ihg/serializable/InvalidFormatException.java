/* Stand-in for net.ihg.serializable.InvalidFormatException (outside framework, not available): called members only. */
package net.ihg.serializable;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class InvalidFormatException extends RuntimeException {
    public InvalidFormatException(String a0, Throwable a1) {
    }
    public InvalidFormatException(String a0) {
    }
}

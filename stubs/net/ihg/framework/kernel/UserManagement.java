/* Stand-in for net.ihg.framework.kernel.UserManagement (outside framework, not available): called members only. */
package net.ihg.framework.kernel;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public interface UserManagement {
}

/* Stand-in for net.ihg.util.xmap.XMLVerifiable (outside framework, not available): called members only. */
package net.ihg.util.xmap;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public interface XMLVerifiable {
}

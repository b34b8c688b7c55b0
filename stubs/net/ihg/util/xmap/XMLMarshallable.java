/* Stand-in for net.ihg.util.xmap.XMLMarshallable (outside framework, not available): called members only. */
package net.ihg.util.xmap;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;
import net.ihg.serializable.InvalidFormatException;

public interface XMLMarshallable {
    void fromXMap(Map a0) throws InvalidFormatException;
    Map toXMap();
}

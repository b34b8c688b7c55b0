/* Stand-in for net.ihg.util.ObjectCache (outside framework, not available): called members only. */
package net.ihg.util;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public interface ObjectCache<K, V> {
    V get(K a0);
    void put(K a0, V a1, int a2);
}

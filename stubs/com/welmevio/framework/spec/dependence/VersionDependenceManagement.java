/* Stand-in for com.welmevio.framework.spec.dependence.VersionDependenceManagement (outside framework, not available): called members only. */
package com.welmevio.framework.spec.dependence;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class VersionDependenceManagement {
    public interface DependenceNode {
    }
}

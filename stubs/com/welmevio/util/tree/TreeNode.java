/* Stand-in for com.welmevio.util.tree.TreeNode (outside framework, not available): called members only. */
package com.welmevio.util.tree;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public interface TreeNode<T> {
}

/* Stand-in for com.welmevio.util.tree.TreeNode (outside framework, not available): called members only. */
package com.welmevio.util.tree;

public interface TreeNode<T> {
}

/* Stand-in for net.ihg.util.VersionMismatchException (outside framework, not available): checked, named
 * only in throws clauses. */
package net.ihg.util;

public class VersionMismatchException extends Exception {
}

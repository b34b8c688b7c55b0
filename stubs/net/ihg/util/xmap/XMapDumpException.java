/* Stand-in for net.ihg.util.xmap.XMapDumpException (outside framework, not available). */
package net.ihg.util.xmap;

public class XMapDumpException extends Exception {
	public XMapDumpException(String message, Throwable cause) {
		super(message, cause);
	}
}

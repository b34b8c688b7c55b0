/* Stand-in for net.ihg.util.xmap.XMapParseException (outside framework, not available). */
package net.ihg.util.xmap;

public class XMapParseException extends Exception {
	public XMapParseException(String message, Throwable cause) {
		super(message, cause);
	}
}

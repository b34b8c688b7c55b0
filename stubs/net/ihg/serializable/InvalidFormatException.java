/* Stand-in for net.ihg.serializable.InvalidFormatException (outside framework, not available): unchecked,
 * thrown when an XMap or byte array is malformed. */
package net.ihg.serializable;

public class InvalidFormatException extends RuntimeException {
	public InvalidFormatException(String message, Throwable cause) {
		super(message, cause);
	}

	public InvalidFormatException(String message) {
		super(message);
	}
}

/* Stand-in for net.ihg.framework.message.MessageException (outside framework, not available): called members only. */
package net.ihg.framework.message;

public class MessageException extends Exception {
	public MessageException(String msg) {
		super(msg);
	}
}

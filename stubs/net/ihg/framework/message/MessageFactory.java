/* Stand-in for net.ihg.framework.message.MessageFactory (outside framework, not available): called members only.
 * Makes the message of a type; the caller supplies the factory. */
package net.ihg.framework.message;

public interface MessageFactory {
	Message newInstance(String type) throws MessageException;
}

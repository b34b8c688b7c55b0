/* Stand-in for net.ihg.framework.message.SynchMessage (outside framework, not available): called members only. */
package net.ihg.framework.message;

public interface SynchMessage {
}

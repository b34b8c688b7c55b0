/* Stand-in for net.ihg.framework.message.Message (outside framework, not available): called members only. */
package net.ihg.framework.message;

import net.ihg.util.xmap.XMLMarshallable;

public interface Message extends XMLMarshallable {
    String getType();
}

/* Stand-in for net.ihg.framework.kernel.UserManagement (outside framework, not available): called members only. */
package net.ihg.framework.kernel;

public interface UserManagement {
}

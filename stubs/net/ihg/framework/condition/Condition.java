/* Stand-in for net.ihg.framework.condition.Condition (outside framework, not available): called members only. */
package net.ihg.framework.condition;

public class Condition {
}

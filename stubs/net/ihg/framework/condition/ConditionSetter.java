/* Stand-in for net.ihg.framework.condition.ConditionSetter (outside framework, not available): called members only. */
package net.ihg.framework.condition;

public interface ConditionSetter {
    void setCondition(Condition condition);
}

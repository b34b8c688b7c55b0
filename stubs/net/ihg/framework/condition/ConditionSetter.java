/* Stand-in for net.ihg.framework.condition.ConditionSetter (outside framework, not available): called members only. */
package net.ihg.framework.condition;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public interface ConditionSetter {
    void setCondition(Condition a0);
}

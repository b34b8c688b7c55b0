/*
 * Constant holder whose only member is the AgentConfigMessageKeys status enum.
 */
package com.welmevio.spec.advannet;

public class AgentConstants { 
    
    public static enum AgentConfigMessageKeys {
        OK,APPLIED_NOT_PERSISTED,NOT_FOUND,NOT_APPLIED,INTERNAL_ERROR,INVALID_MESSAGE_TYPE,WITH_ERRORS;
    }
}

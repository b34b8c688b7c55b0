package com.welmevio.spec.op;

/**
 * GPIOOp
 * 
 * Direct GPIO Operations.
 * 
 */
public interface GPIOOp extends Op {
}

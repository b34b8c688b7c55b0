package com.welmevio.spec.op;

/**
 * RFIDOp
 * 
 * RFID Operations are for TAG Operations.
 */
public interface RFIDOp extends Op {
}

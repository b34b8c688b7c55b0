/*
 * Marks an inventory message as a bye-tag message and adds no methods.
 */
package com.welmevio.spec.message;

public interface ByeTagMessage extends InventoryMessage {
}

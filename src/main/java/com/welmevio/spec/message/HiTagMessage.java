package com.welmevio.spec.message;

/**
 * Marks an inventory message as a hi-tag message and adds no methods.
 */
public interface HiTagMessage extends InventoryMessage {
}

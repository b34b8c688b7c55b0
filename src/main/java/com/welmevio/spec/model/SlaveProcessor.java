/*
 * An inventory processor that also exposes a second InventoryProcessor through getSlave.
 */
package com.welmevio.spec.model;

public interface SlaveProcessor extends InventoryProcessor {
    public InventoryProcessor getSlave();
}

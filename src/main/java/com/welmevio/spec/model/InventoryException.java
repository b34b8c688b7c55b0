/*
 * Checked exception for inventory operations, built from a message or a wrapped cause.
 */
package com.welmevio.spec.model;

public class InventoryException extends Exception
{
	public InventoryException(String msg)
	{
		super(msg);
	}
	
	public InventoryException(Throwable t)
	{
		super(t);
	}
}

package com.welmevio.spec.reader;

/**
 * Reader command specification
 *
 */
public interface ReaderCommand {
	
	/**
	 * Gets the command name
	 * @return command name
	 */
	public String getName();

	/**
	 * Gets the command operation
	 * @return command operation
	 */
	public Object getRealCommand();
	
}

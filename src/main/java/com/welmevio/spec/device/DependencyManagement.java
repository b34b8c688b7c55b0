package com.welmevio.spec.device;

import com.welmevio.util.tree.TreeNode;

/**
 * Basic interface for dependency management.
 * 
 */
public interface DependencyManagement {
	
	/**
	 * Validates the dependencies on the device loaded by the dependency management.<br>
	 * User of this method will receive a message as response containing all the dependency problems
	 * detected. If the message is empty, then no error were detected.
	 * 
	 * @return - a message with the problems.
	 */
	public String validateDependencies ();
	
	/**
	 * Validates the dependencies on given device.
	 * @param device - device to be validated.
	 * @return messages with all the dependencies problem. 
	 */
	public String validateDependencies (Device device);
	
	/**
	 * Returns the dependency-chain for given source object.
	 * @return - dependency tree with all objects and dependencies for given source.
	 */
	public DependencyTree getDependencies (Object source);
	
	/**
	 * Models the dependency-chain amongst the different objects depending on a requested object.
	 */
	public interface DependencyTree extends TreeNode<Object>{}

}

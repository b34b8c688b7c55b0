package com.welmevio.spec.reader;

import com.welmevio.framework.spec.ParameterHandler;
import com.welmevio.spec.model.TagData;
import com.welmevio.spec.op.RFIDOp;

/**
 * Common validator validation set and unset of the SECURITY BIT or EAS BIT
 * of a Gen2 tag.
 */
public interface EASValidator extends ParameterHandler {
	
	/**
	 * Gets the validator name
	 * @return name validator name
	 */
	public String getName();
	
	/**
	 * Tells if the validator is active or not. When a validator is not active is still possible
	 * to monitor the EAS status.
	 * @return true if the validator is active and false otherwise
	 */
	public boolean isActive();
	
	/**
	 * Tells if a tag is enabled. Enabled means that the security Bit is not bloqued.
	 * @param tag tag to check
	 * @param reader reader that has read the tag
	 * @return true if the tag is enabled and false otherwise
	 */
	public boolean isEnabled(TagData tag, RFIDReader reader);
	
	/**
	 * Tells if a tag is disabled. Disabled means that the security Bit is bloqued.
	 * @param tag tag to check
	 * @param reader reader that has read the tag
	 * @return true if the tag is disabled and false otherwise
	 */
	public boolean isDisabled(TagData tag, RFIDReader reader);

	/**
	 * Enables the given tag (comunication should be through the given reader)
	 * @param tag tag to enable
	 * @param reader reader that has read the tag
	 * @return true if the operation succeed
	 */
	public boolean enable(TagData tag, RFIDReader reader);

	/**
	 * Disables the given tag (comunication should be through the given reader)
	 * @param tag tag to disable
	 * @param reader reader that has read the tag
	 * @return true if the operation succeed
	 */
	public boolean disable(TagData tag, RFIDReader reader);
	
	/**
	 * Gets validator parameter
	 * @param name parameter name
	 * @return parameter value
	 */
	public Object getParameter(String name);	
	
	/**
	 * In case the validator requires to do several tasks on enable 
	 * an embedded sequence can be provided and will be executed.
	 * @return enable embedded sequence
	 */
	public RFIDOp getEnableEmbeddedOp();
	
	/**
	 * In case the validator requires to do several tasks on disable 
	 * an embedded sequence can be provided and will be executed.
	 * @return disable embedded sequence
	 */
	public RFIDOp getDisableEmbeddedOp();
	
}

package com.welmevio.spec;

import java.util.Map;

import net.ihg.util.xmap.XMLMarshallable;

/**
 * A named operation that can be run with parameters, stopped, and marshalled to XML.
 */
public interface Feature extends XMLMarshallable {

	/**
	 * The parameters map is keyed by parameter name, and the required names are those from
	 * getParameters. Any exception reaches the caller unchanged.
	 */
	public Object execute(Map<String, Object> parameters) throws Exception;

	/**
	 * Ends a running execute; it may throw any exception.
	 */
	public void stop() throws Exception;

	/**
	 * This is the internal & unique code identifying this feature
	 * 
	 * @return This Feature internal code
	 */
	public String getId();

	/**
	 * Return the class of objects managed by this feature to get and set this
	 * object information through the Adapter interface.
	 * 
	 * @return This feature scope class.
	 */
	public Class getFeatureClass();

	/**
	 * Feature parameters that are required when this feature is invoked
	 * 
	 * @return The parameters
	 */
	public String[] getParameters();

	/**
	 * Used to get the available options for a Feature parameter during runtime.
	 * This method must be invoked for each parameter of the Feature.
	 * <p>
	 * For example, a Feature having two Strings "plate" and "country" may have
	 * particular values for "plate". In that case, this method is invoked with
	 * "plate" as the paramName parameter of the method and all the possible
	 * values returned.
	 * 
	 * @param paramName
	 *            The parameter name, i.e. plate or country as described
	 *            before.
	 * @return All possible values for the paramName parameter
	 */
	public Object[] getOptions(String paramName);

}

/*
 * Parameter path prefixes, with regexes that pull the id and field segments out of full paths.
 */
package com.welmevio.spec;

import com.welmevio.framework.spec.Param;

import java.util.regex.Pattern;

public interface AdvanNetParam extends Param {

	public static final int SPEAKER_DEF_SOUND = 1000;

	public static final String PROCESSOR = "/advannet/processor/byId";
	/**
	 * For "/advannet/processor/byId/p1/name", PROCESSOR_ID captures "p1" and PROCESSOR_FIELD
	 * captures "name"; ids may contain only letters, digits and underscore.
	 */
	public static final Pattern PROCESSOR_ID = Pattern.compile("" + PROCESSOR
			+ "/([A-Za-z0-9_]+)/.*");
	public static final Pattern PROCESSOR_FIELD = Pattern.compile(""
			+ PROCESSOR + "/[A-Za-z0-9_]+/(.*)");

	public static final String CONTROLLER = "/advannet/controller";
	/**
	 * Captures everything after the controller prefix and its following slash.
	 */
	public static final Pattern CONTROLLER_FIELD = Pattern.compile(""
			+ CONTROLLER + "/(.*)");

	public static final String SERVICES = "/advannet/services/byId";
	public static final Pattern SERVICES_ID = Pattern.compile(""
			+ SERVICES + "/([A-Za-z0-9_]+)/.*");
	public static final Pattern SERVICES_FIELD = Pattern.compile(""
			+ SERVICES + "/[A-Za-z0-9_]+/(.*)");

}

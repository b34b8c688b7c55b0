/* Stand-in for net.ihg.util.xmap.XMapManager (outside framework, not available): gives the XML <-> XMap codec. */
package net.ihg.util.xmap;

public class XMapManager {
	private static final XMapParser parser = new XMapParser();

	public static XMapParser getDefaultParser() {
		return parser;
	}
}

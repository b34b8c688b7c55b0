/* Stand-in for net.ihg.util.GenericVersionSupport (outside framework, not available): a configured version
 * ("version", "revision", "date" entries) that subclasses read through the setters they override. */
package net.ihg.util;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.xmap.XMLMarshallableUtil;

public class GenericVersionSupport extends InitializableBase implements GenericVersion {
	protected String version;
	protected String minorRevision;
	protected Date date;
	private String versionMajor;
	private String versionMinor;

	public void onInit() {
		super.onInit();
		ConfigurationHelper ch = getConfigurationHelper();
		if (ch.getString("version") != null)
			setVersion(ch.getString("version"));
		if (ch.getString("revision") != null)
			setRevision(ch.getString("revision"));
	}

	protected void setVersion(String v) {
		version = v;
	}

	protected void setRevision(String r) {
		minorRevision = r;
		parseVersionParts(version + "." + r);
	}

	protected void setDate(Date d) {
		date = d;
	}

	public void parseVersionParts(String dotted) {
		versionMajor = StringUtil.getFirstPart(dotted, ".");
		versionMinor = StringUtil.getSecondPart(dotted, ".");
	}

	public String getVersion() {
		return minorRevision == null ? version : version + "." + minorRevision;
	}

	public String getVersionMajor() {
		return versionMajor != null ? versionMajor : version;
	}

	public String getVersionMinor() {
		return versionMinor != null ? versionMinor : minorRevision;
	}

	public Map toXMap() {
		Map m = new HashMap();
		XMLMarshallableUtil.setString(m, "version", version);
		XMLMarshallableUtil.setString(m, "revision", minorRevision);
		if (date != null)
			XMLMarshallableUtil.setLong(m, "date", date.getTime());
		return m;
	}

	public void fromXMap(Map m) throws InvalidFormatException {
		if (XMLMarshallableUtil.getString(m, "version") != null)
			setVersion(XMLMarshallableUtil.getString(m, "version"));
		if (XMLMarshallableUtil.getString(m, "revision") != null)
			setRevision(XMLMarshallableUtil.getString(m, "revision"));
		if (m.get("date") != null)
			setDate(new Date(XMLMarshallableUtil.getLong(m, "date")));
	}
}

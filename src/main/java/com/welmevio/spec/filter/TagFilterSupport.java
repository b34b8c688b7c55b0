package com.welmevio.spec.filter;

import com.welmevio.spec.protocol.EpcGen2;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.ClassFactoryUtil;
import net.ihg.util.InitializableBase;
import net.ihg.util.xmap.XMLMarshallableUtil;

public abstract class TagFilterSupport extends InitializableBase implements
		TagFilter, EpcGen2.Select {

	public Map toXMap() {
		// LinkedHashMap keeps insertion order, so "class" comes first and each subclass's fields
		// follow once it calls super.toXMap.
		Map m = new LinkedHashMap();

		XMLMarshallableUtil.setString(m, "class",
				ClassFactoryUtil.getJavaClassnameAlias(this));

		return m;
	}

	/**
	 * Reads nothing; subclasses call it first and then restore their own fields.
	 */
	public void fromXMap(Map m) throws InvalidFormatException {

	}

	/**
	 * Adds a property to be hidden when the class is serialized
	 * 
	 * @param att
	 */
	public void addHiddenAttribute(String att) {

	}

	/**
	 * Adds list of properties to be hidden when the class is serialized
	 * 
	 * @param atts
	 */
	public void addHiddenAttributes(Collection<String> atts) {

	}

}

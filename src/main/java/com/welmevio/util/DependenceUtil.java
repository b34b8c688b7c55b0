package com.welmevio.util;

import com.welmevio.spec.model.FirmwareInfo;

public class DependenceUtil {

	/**
	 * The id of a firmware: its Welmevio code, version and revision, e.g. "XC0000_3.7". Null for
	 * null.
	 */
	public static String getUniqueId(FirmwareInfo fi) {
		if (fi == null)
			return null;
		return fi.getWelmevioCode() + "_" + fi.getFirmwareVersion() + "." + fi.getFirmwareRevision();
	}
}

package com.welmevio.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

/**
 * JSON text for plain values, through gson: fromJSON gives Maps, Lists, Strings, Numbers (Long
 * for whole numbers, Double otherwise), Booleans or null; toJSON writes such values back.
 */
public class JSONUtil {

	private static final Gson GSON = new GsonBuilder().serializeNulls()
			.setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

	/** The value of the JSON text; null for null text. Malformed text throws com.google.gson.JsonSyntaxException. */
	public static Object fromJSON(String json) {
		if (json == null)
			return null;
		return GSON.fromJson(json, Object.class);
	}

	/** The JSON text of value ("null" for null). */
	public static String toJSON(Object value) {
		return GSON.toJson(value);
	}
}

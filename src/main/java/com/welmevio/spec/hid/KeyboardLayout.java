package com.welmevio.spec.hid;

import java.util.List;
import java.util.Map;

public enum KeyboardLayout {
	IT,
	FR,
	ES,
	US;
	
	/**
	 * Map the passed in ASCII character to the representative key in the defined keyboard layout
	 * @param original ASCII character to map
	 * @return char mapped on keyboard layout
	 */
	public char getKey(char original) {
		// A layout with a null map, such as US, leaves every character unchanged.
		Map<Character, Object[]> map = KeyboardLayoutConstants.layouts.get(this);
		
		if (map == null)
			return original;
		
		Object[] entry = map.get(original);
		// Slot 0 holds the character to send instead.
		return entry != null? (char)entry[0] : original;
	}
		
	
	/**
	 * Retrieve the modifiers for the passed in ASCII character on the defined keyboard layout
	 * If you should use the mapped character using the getKey() method instead of the ASCII one
	 * you should press those modifiers along with the former
	 * @param original ASCII character to map
	 * @return List of modifiers to press for a mapped character or null if there is no mapping for the new character (the latter or given ASCII one)
	 * @see #getKey(char)
	 */
	@SuppressWarnings("unchecked")
	public List<Sendable.Modifiers> getModifiers(char original) {
		// Null comes back both for unmapped characters and for entries stored with no modifiers,
		// e.g. '-' on IT.
		Map<Character, Object[]> map = KeyboardLayoutConstants.layouts.get(this);		
		if (map == null)
			return null;
		
		Object[] entry = map.get(original);				
		return entry != null? (List<Sendable.Modifiers>)entry[1] : null;
	}
}

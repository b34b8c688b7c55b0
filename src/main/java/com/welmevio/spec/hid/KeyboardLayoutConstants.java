/*
 * Builds a static table that tells KeyboardLayout which key, and which modifier keys, produce a
 * given character on the IT, ES and FR layouts. KeyboardLayout.getKey and getModifiers look up
 * their own layout here. A missing layout or character leaves the character unchanged with null
 * modifiers, and so does the US layout, which is mapped to null. The table is filled once, by the
 * static initializer, when the class is loaded.
 */
package com.welmevio.spec.hid;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

class KeyboardLayoutConstants {
	
	/**
	 * Each value maps a wanted character to an Object[] pair: index 0 is the Character to press,
	 * index 1 a List of Sendable.Modifiers or null. KeyboardLayout casts both slots, so new
	 * entries must keep this order and these types. The lists come from Arrays.asList and are
	 * fixed-size.
	 */
	static Map<KeyboardLayout, Map<Character, Object[]>> layouts = new HashMap<KeyboardLayout, Map<Character,Object[]>>();
	
	static {
		
		//default --> us
		layouts.put(KeyboardLayout.US, null);	
		
		// The variable is reused, but each layout gets a fresh HashMap before it is filled and
		// stored.
		Map<Character, Object[]> map = null;		
		
		//it
		map = new HashMap<Character, Object[]>();
		// On IT, getKey(':') gives '.', and Sendable.fromList on its modifier list gives 0x81, the
		// SHIFT_LEFT code.
		map.put(':', new Object[] {'.', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		map.put(';', new Object[] {',', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		// A null modifier slot means the key is pressed alone, and getModifiers then returns null,
		// as it does for an unmapped character.
		map.put('-', new Object[] {'/', null});
		
		// Each symbol maps to the digit key it shares with SHIFT_LEFT, e.g. '!' to '1'.
		map.put('!', new Object[] {'1', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		map.put('"', new Object[] {'2', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		map.put('$', new Object[] {'4', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		map.put('%', new Object[] {'5', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		map.put('&', new Object[] {'6', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		map.put('/', new Object[] {'7', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		map.put('(', new Object[] {'8', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		map.put(')', new Object[] {'9', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		map.put('=', new Object[] {'0', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		
		layouts.put(KeyboardLayout.IT, map);
		
		//es
		map = new HashMap<Character, Object[]>();
		// Repeats the IT entries and adds '·' on the '3' key.
		map.put(':', new Object[] {'.', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		map.put(';', new Object[] {',', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		map.put('-', new Object[] {'/', null});
		
		map.put('!', new Object[] {'1', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		map.put('"', new Object[] {'2', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		map.put('·', new Object[] {'3', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		map.put('$', new Object[] {'4', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		map.put('%', new Object[] {'5', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		map.put('&', new Object[] {'6', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		map.put('/', new Object[] {'7', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		map.put('(', new Object[] {'8', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		map.put(')', new Object[] {'9', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		map.put('=', new Object[] {'0', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		
		layouts.put(KeyboardLayout.ES, map);
		
		//fr
		map = new HashMap<Character, Object[]>();
		// Lower case maps with no modifier and upper case adds SHIFT_LEFT: getKey('A') gives 'q'
		// with [SHIFT_LEFT].
		map.put('a', new Object[] {'q', null});
		map.put('A', new Object[] {'q', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		map.put('m', new Object[] {';', null});
		map.put('M', new Object[] {';', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		map.put('q', new Object[] {'a', null});
		map.put('Q', new Object[] {'a', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		map.put('w', new Object[] {'z', null});
		map.put('W', new Object[] {'z', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		map.put('z', new Object[] {'w', null});
		map.put('Z', new Object[] {'W', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		
		map.put('ù', new Object[] {'\'', null});
		map.put('%', new Object[] {'\'', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		// Maps to itself, so getKey changes nothing, but the entry exists and getModifiers returns
		// null.
		map.put('*', new Object[] {'*', null});
		map.put('µ', new Object[] {'*', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		map.put('<', new Object[] {'\\', null});
		map.put('>', new Object[] {'\\', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		map.put(',', new Object[] {'m', null});
		map.put('?', new Object[] {'m', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		map.put(';', new Object[] {',', null});
		map.put('.', new Object[] {',', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		map.put(':', new Object[] {'.', null});
		map.put('/', new Object[] {'.', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		map.put('!', new Object[] {'/', null});
		map.put('§', new Object[] {'/', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		
		map.put('-', new Object[] {'6', null});
		// Digits keep their own key but need SHIFT_LEFT: getKey('5') returns '5' and
		// getModifiers('5') returns [SHIFT_LEFT].
		map.put('0', new Object[] {'0', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		map.put('1', new Object[] {'1', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		map.put('2', new Object[] {'2', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		map.put('3', new Object[] {'3', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		map.put('4', new Object[] {'4', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		map.put('5', new Object[] {'5', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		map.put('6', new Object[] {'6', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		map.put('7', new Object[] {'7', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		map.put('8', new Object[] {'8', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		map.put('9', new Object[] {'9', Arrays.asList(Sendable.Modifiers.SHIFT_LEFT)});
		map.put('&', new Object[] {'1', null});
		map.put('é', new Object[] {'2', null});
		map.put('"', new Object[] {'3', null});
		map.put('\'', new Object[] {'4', null});
		map.put('(', new Object[] {'5', null});
		// '-' was already put with the same value, and HashMap.put replaces it, so the entry stays
		// '6' with no modifiers.
		map.put('-', new Object[] {'6', null});
		map.put('è', new Object[] {'7', null});
		map.put('_', new Object[] {'8', null});
		map.put('ç', new Object[] {'9', null});
		map.put('à', new Object[] {'0', null});
		map.put(')', new Object[] {'-', null});
		
		layouts.put(KeyboardLayout.FR, map);		
	}
}

package com.welmevio.spec.hid;

import java.util.List;

public interface Sendable {
	
	public enum Modifiers {
		/**
		 * NONE alone is invalid; the other modifiers use codes 0x80 to 0x87.
		 */
		NONE(false, 0x00),
		CTRL_LEFT(true, 0x80),
		SHIFT_LEFT(true, 0x81),
		ALT_LEFT(true, 0x82),
		GUI_LEFT(true, 0x83),
		CTRL_RIGHT(true, 0x84),
		SHIFT_RIGHT(true, 0x85),
		ALT_RIGHT(true, 0x86),
		GUI_RIGHT(true, 0x87),
		;
		
		private boolean isValid;
		private int hex;
		
		private Modifiers(boolean isValid, int hex) {
			this.isValid = isValid;
			this.hex = hex;
		}
		
		public boolean isValid() {
			return isValid;
		}
		
		public int getCode() {
			return hex;
		}
	}
	
	public void clear();
	public void addUnit(SendableUnit unit);
	public List<SendableUnit> getUnits();
	
	public interface SendableUnit {
		/**
		 * Get the represented text
		 */
		public String getText();
		
		/**
		 * Get the list of modifiers to press to simulate the defined textual unit
		 */
		public List<Modifiers> getModifiers();				
	}
		
	/**
	 * Return integer combining all the modifiers that can be pressed along a key to combine them to a HID device
	 */
	public static int fromList(List<Modifiers> mods) {
		// Packs one byte per modifier, the first in the lowest byte: [SHIFT_LEFT, ALT_LEFT] gives
		// 0x8281. A null or empty list gives 0. A fifth modifier wraps onto byte 0, because int
		// shifts use the count mod 32.
		int value = 0;
		if (mods != null && mods.size() > 0) {
			int index = 0;
			for (Modifiers m : mods) {
				value |= (m.getCode() & 0xff) << (index++ * 8);				
			}			
		}
		return value;
	}
}

package com.welmevio.spec.reader;

import com.welmevio.spec.model.ReadEvent;
import com.welmevio.spec.model.ReadEventDistance;
import com.welmevio.spec.model.ReadHistory;

/**
 * Decides whether a read means the tag moved, with or without an explicit read history.
 */
public interface MovementResolver {

	
	/**
	 * Gets the resolution related to tag movement
	 * @param readHistory
	 * @param read
	 * @param keyResolver
	 * @return movement resolution
	 */
	public MovementResolution resolve(ReadHistory readHistory, ReadEvent read, ReadHistory.KeyResolver keyResolver);
	
	/**
	 * Gets the resolution related to tag movement
	 * @param read
	 * @param keyResolver may be previous resolver used in the filter
	 * @return movement resolution
	 */
	public MovementResolution resolve(ReadEvent read, ReadHistory.KeyResolver keyResolver);
	
	/**
	 * The distance overloads mirror resolve: one takes a ReadHistory and one does not.
	 */
	public ReadEventDistance resolveDistance(ReadHistory readHistory, ReadEvent read, ReadHistory.KeyResolver resolver);
	
	public ReadEventDistance resolveDistance(ReadEvent read, ReadHistory.KeyResolver resolver);
	
	/**
	 * Pairs the moved flag with the distance that produced it.
	 */
	public interface MovementResolution {
		public boolean hasMoved();
		public ReadEventDistance getDistance();
	}
	
}

package com.welmevio.spec.reader;

import com.welmevio.spec.model.LocatedTagData;
import com.welmevio.spec.model.ReadEvent;

import java.util.List;

/**
 * Inventory results resolution.
 */
public interface InventoryResolver {
	
	/**
	 * Resolves the given set of reads.
	 * @param reads list to resolve
	 * @return resolve list
	 */
	public List<LocatedTagData> resolve(List<ReadEvent> reads);

}

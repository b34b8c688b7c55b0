/*
 * Keeps past reads up to a maximum size and looks them up by EPC, either by position, by time or
 * over a time range. The ReadEvent-based variants take a KeyResolver that derives the lookup key
 * and EPC from a read. The update methods record a single read or a whole inventory at a given
 * time.
 */
package com.welmevio.spec.model;

import java.util.List;

public interface ReadHistory {
	public int getMaxSize();

	public ReadEvent getRead(String epc, int pos);

	public ReadEvent getRead(String epc, long time);

	public List<ReadEvent> getRead(String epc, long since, long until);

	public ReadEvent getRead(ReadEvent re, int pos, KeyResolver kr);

	public ReadEvent getRead(ReadEvent re, long time, KeyResolver kr);

	public List<ReadEvent> getRead(ReadEvent re, long since, long until, KeyResolver kr);

	public void update(ReadEvent re, long time, KeyResolver kr);

	public void update(Inventory inv, long time, KeyResolver kr);

	public void update(Inventory inv, long time);

	public interface KeyResolver {
		public String resolve(ReadEvent read);
		public String getEpc(ReadEvent read);
	}
}

/*
 * Write-side counterpart of TagData. It sets the EPC bytes and text, values by id in a given
 * layer, and memory content. It appends layers built from the fixed read fields plus extra values,
 * or merges another TagData. addNewLayer can throw TagDataException.
 */
package com.welmevio.spec.model;

import java.util.Map;

public interface TagDataSetter {

	public void setTagEPC(byte[] epc, String str);

	public void setDataInLayer(final int layer, TagDataValueId id, Object val);

	public void setDataInLayer(final int layer, TagDataValueId[] ids, Object[] vals);

	public void setMemory(EPCgen2Memory memory);

	public void addNewLayer(final long timestamp, final int rdCount, final int rssi, final int phase, final int antenna, final int mux1,
			final int mux2, final int freq, final Map<TagDataValueId, Object> ext) throws TagDataException;

	public void addTagData(final TagData tagData);

	public void makeImmutable();
}

/*
 * Contract for a tag event that is both a device event and an EPC event, carrying tag data, a raw
 * EPC and old and new EPC strings.
 */
package com.welmevio.spec.event;

import com.welmevio.spec.model.TagDataX;

public interface TagEventX extends DeviceEvent, EPCEvent{

	public TagDataX getTagData();
	public void setTagDataX(TagDataX epcData) ;
	public void setEPC(byte[] epc);
	public void setOldEpc(String oldEpc);
	public String getOldEpc();
	public void setNewEpc(String newEpc);
	public String getNewEpc();
}

/*
 * Write-side counterpart of ReadEvent. It sets the EPC as text or bytes, the device id and IP, the
 * decoded form, tag data and located data. Both addTagData variants can throw TagDataException.
 */
package com.welmevio.spec.model;

import com.welmevio.spec.epc.EPCDecoded;

import java.util.Collection;

public interface ReadEventSetter {
    
    public void setEPC(String epc);

    public void setEPCBytes(byte[] bytes);
    
    public void setDeviceId(String deviceId);
    
    public void setDeviceIp(String deviceIp);
  
    public void setTagData(TagData tagdata);
    
    public void setDecoded(EPCDecoded decoded);
    
    public void addTagData(TagData tagdata) throws TagDataException;
    
    public void addTagData(Collection<TagData> tagdata) throws TagDataException;
    
    public void setLocatedData(LocatedTagData lad);
    
    public void makeImmutable();
    


}

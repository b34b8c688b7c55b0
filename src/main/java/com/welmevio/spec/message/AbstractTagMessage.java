/*
 * Serializes a device message that carries an inventory into a nested map. The parent's fields
 * come first, then a class alias, then an "items" map with one "item" child per read event holding
 * its EPC, a timestamp and, when known, its position. The inventory must be set with setInventory
 * before toXMap or addInventory is called, because both use inv directly. Reading back from a map
 * is not supported and throws a RuntimeException.
 */
package com.welmevio.spec.message;

import com.welmevio.spec.model.Inventory;
import com.welmevio.spec.model.InventoryException;
import com.welmevio.spec.model.ReadEvent;

import java.util.HashMap;
import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.ClassFactoryUtil;
import net.ihg.util.log.ClassLog;
import net.ihg.util.xmap.XMLMarshallableUtil;
import net.ihg.util.xmap.XMapUtil;

public abstract class AbstractTagMessage extends DeviceMessageSupport {
    private static final ClassLog log = ClassLog.getClassLog("[MESSAGE]");
	
	protected Inventory inv;
	protected String location;
	
	public AbstractTagMessage(String type){
		super(type);
	}
	
	@Override
	public Map toXMap() {
		Map result = super.toXMap();
		// The top-level class alias is always written, even when "class" is a hidden attribute.
		result.put("class", ClassFactoryUtil.getJavaClassnameAlias(this.getClass().getName()));

		Map items = new HashMap();
        // Items are emitted in the iteration order of the inventory's item map.
        for (ReadEvent re: this.inv.getItems().values()){
            Map tmp = new HashMap();
        	// The per-item class alias is written only when "class" is not hidden.
        	if(!hiddenAttributes.contains("class")){
        		XMLMarshallableUtil.setString(tmp, "class", ClassFactoryUtil.getJavaClassnameAlias(re.getClass().getName()));
        	}
            XMLMarshallableUtil.setString(tmp, "epc", re.getEPC());
            // The timestamp is the message's inherited date, not the read's own time, so every
            // item in one message carries the same ts value.
            XMLMarshallableUtil.setLong(tmp, "ts", date.getTime());
            // The position is written only when located data exists, as the three coordinates
            // joined by commas in x,y,z order.
            if(re.getLocatedData()!=null){
            	XMLMarshallableUtil.setString(tmp, "location-pos", re.getLocatedData().getLocation().getX() + "," + re.getLocatedData().getLocation().getY() + "," + re.getLocatedData().getLocation().getZ());
            }
            
            
            XMapUtil.addMultipleChild(items, "item", tmp);
        }
        result.put("items", items);
        return result;
	}
	
	@Override
	public void fromXMap(Map m) throws InvalidFormatException {
		throw new RuntimeException("NOT_IMPLEMENTED");
	}

	public void setInventory(Inventory inv){
		this.inv=inv;
	}
	public Inventory getInventory(){
		return this.inv;
	}
	
	public void addInventory(Inventory inv) throws InventoryException {
		this.inv.addInventory(inv);
	}
}

/*
 * Groups inventories and read events by device id, merges groups back into single inventories
 * through the global WelmevioObjectFactory, filters an inventory against a cache of already-seen
 * EPCs, and formats an inventory's time stamps as text.
 */
package com.welmevio.util;

import com.welmevio.spec.model.Inventory;
import com.welmevio.spec.model.InventoryException;
import com.welmevio.spec.model.WelmevioObjectFactory;
import com.welmevio.spec.model.ReadEvent;
import com.welmevio.spec.model.TagDataValueId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.ihg.mutil.StringUtil;
import net.ihg.util.ObjectCache;

public class InventoryUtil {

	/**
	 * Each device id becomes a HashMap key whose list keeps the input order; a null device id is a
	 * valid key, and an empty input gives an empty map.
	 */
	public static Map<String, Collection<Inventory>> breakDownByDevice(Collection<Inventory> l) throws InventoryException { 
        Map<String,Collection<Inventory>> col = new HashMap<String, Collection<Inventory>>();
        for(Inventory i : l){
            Collection<Inventory> tmp = col.get(i.getDeviceId());
            if(tmp==null){
                tmp = new ArrayList<Inventory>();
                col.put(i.getDeviceId(), tmp);
            }
            tmp.add(i);
        }
        
        return col;
    }

	public static Map<String, Collection<ReadEvent>> breakDownReadEventByDevice(Collection<ReadEvent> l) throws InventoryException {
        Map<String,Collection<ReadEvent>> col = new HashMap<String, Collection<ReadEvent>>();
        for(ReadEvent re : l){
            Collection<ReadEvent> tmp = col.get(re.getDeviceId());
            if(tmp==null){
                tmp = new ArrayList<ReadEvent>();
                col.put(re.getDeviceId(), tmp);
            }
            tmp.add(re);
        }
        
        return col;
    }

	/**
	 * Produces one Inventory per inner collection, in the iteration order of c, so the output size
	 * equals c.size().
	 */
	public static Collection<Inventory> consolidate(Collection<Collection<Inventory>> c) {
		Collection<Inventory> ret = new ArrayList<Inventory>();
		for(Collection<Inventory> devInvs : c) {
			ret.add(WelmevioObjectFactory.getGlobal().createInventory(devInvs));
		}
		return ret;
	}
	
	//keep only EPCs not seen before; seen EPCs are remembered in the cache
    public static void emulateS1(Inventory inv, ObjectCache<String, String> s1Cache){
        // Removes entries through the key-set iterator, which avoids a
        // ConcurrentModificationException while looping over the same map.
        Iterator<String> epcs = inv.getItems().keySet().iterator();
        while(epcs.hasNext()) {
            String epc = epcs.next();
            if (s1Cache.get(epc) == null) { 
            	s1Cache.put(epc, "", 0); 
            }
            else
                epcs.remove();
        }
    }
	
    public static String printInv(Inventory inv)  {
        StringBuffer sb = new StringBuffer("Inventory[" + inv.getItems().size() + "]" + StringUtil.NEW_LINE);
        for(String epc : inv.getItems().keySet()){
        	ReadEvent re = inv.getItems().get(epc);
        	sb.append(epc + ":");
        	// Prints every TIME_STAMP value held by the event's first entry, for indexes 0 to
        	// getLength()-1, each followed by a comma.
        	int n = re.getFirst().getLength(); 
        	for (int i = 0; i < n; i++)
        		sb.append(re.getFirst().getLongDataForId(TagDataValueId.TIME_STAMP, i) + ",");
        	sb.append(StringUtil.NEW_LINE);
        }
        return sb.toString();
	}

}

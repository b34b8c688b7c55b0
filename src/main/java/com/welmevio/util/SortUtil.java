/*
 * Copies an inventory's read events, or a collection of tag data, into a TreeSet ordered by the
 * caller's comparator and returns that set as an unmodifiable view.
 */
package com.welmevio.util;

import com.welmevio.spec.model.Inventory;
import com.welmevio.spec.model.ReadEvent;
import com.welmevio.spec.model.TagData;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Set;
import java.util.TreeSet;

public class SortUtil {

    public static Set<ReadEvent> sort (Inventory i, Comparator<? super ReadEvent> comparator){
        // Any two elements for which the comparator returns 0 are kept only once, so the result
        // can hold fewer items than the input.
        Set<ReadEvent> tmp = new TreeSet<ReadEvent>(comparator);
        for( ReadEvent re : i.getItems().values()){
            tmp.add(re);
        }
        return Collections.unmodifiableSet(tmp);
    }

    public static Collection<TagData> sort (Collection<TagData> l , Comparator<? super TagData> comparator){
        Set<TagData> tmp = new TreeSet<TagData>(comparator);
        for( TagData re : l){
            tmp.add(re);
        }
        return Collections.unmodifiableSet(tmp);
    }
}

/*
 * Enumerates the kinds of values a tag read can carry, each tied to the Java class of its values.
 * toXMap writes that class and the constant name. fromXMap resolves a type name through the global
 * class factory and replaces the constant's class.
 */
package com.welmevio.spec.model;

import com.welmevio.spec.gps.GPSTime;
import com.welmevio.util.alias.TypeDefinition;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.ClassFactoryManager;
import net.ihg.util.xmap.XMLMarshallable;
import net.ihg.util.xmap.XMLMarshallableUtil;

public enum TagDataValueId implements XMLMarshallable {
	/**
	 * new byte[0].getClass() is byte[].class, so EPC and the bank ids hold raw byte arrays.
	 */
	EPC(new byte[0].getClass()), 
	TID(String.class), 
									
	TIME_STAMP(Long.class), 
	READ_COUNT(Integer.class),
	RSSI(Integer.class), 
									
	RF_PHASE(Integer.class), 
	ANTENNA_PORT(Integer.class), 
	MUX1(Integer.class), 
	MUX2(Integer.class),
	BANK_RESERVED(new byte[0].getClass()),
	BANK_EPC(new byte[0].getClass()),
	BANK_USER(new byte[0].getClass()),
	BANK_TID(new byte[0].getClass()),
	FREQ(Integer.class),
	GPS_TIME(GPSTime.class),
	GPS_LOCATION(Collection.class),
	EXT(Map.class);

	private Class<?> clazz;

	private TagDataValueId() {
	}

	private TagDataValueId(Class<?> clazz) {
		this.clazz = clazz;
	}

	public Class<?> getDataClass() {
		return clazz;
	}

	public Map toXMap() {
		Map m = new LinkedHashMap();
		// For RSSI the class name is java.lang.Integer; the type entry is that name itself when
		// TypeDefinition knows no alias for it.
		String alias = TypeDefinition.getAlias(clazz.getName());
		XMLMarshallableUtil.setString(m, "type", (alias != null) ? alias : clazz.getName());
		XMLMarshallableUtil.setString(m, "enum", this.toString());
		return m;
	}
    
    public void fromXMap(Map m) throws InvalidFormatException {
		try {
			String type = XMLMarshallableUtil.getString(m, "type");
			// The type must name a TypeDefinition registered with the global class factory. A null
			// result is turned into ClassNotFoundException and handled with the loading failure
			// below.
			TypeDefinition obj = (TypeDefinition) ClassFactoryManager.getGlobal().getInstance(type);
            if (obj == null){
                throw new ClassNotFoundException();
            }else{      
                // Enum constants are single shared instances, so this changes the data class seen
                // by every user of this constant.
                this.clazz = Class.forName(obj.getJavaClass());
            }
                                
		} catch (ClassNotFoundException e) {
			// Both a missing type definition and a class that cannot be loaded surface as this
			// unchecked exception, carrying the whole map.
			throw new RuntimeException("Error instantiating class from xmap: " + m, e);
		}
	}
    
    public void addHiddenAttribute(String att) {
			}

	public void addHiddenAttributes(Collection<String> atts) {		

	}
    
}

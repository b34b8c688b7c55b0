/*
 * Combines several Inditex EPC criteria into one filter: a required version plus optional sets of
 * types, sections and brands and an optional active flag. The sets are filled through the typed
 * add methods or from comma-separated code strings, where unknown or non-numeric codes are logged
 * and skipped. accepts applies AND across criteria and OR within each set, and an empty set or
 * unset flag places no constraint.
 */
package com.welmevio.spec.inditex;

import java.util.EnumSet;
import java.util.List;

import net.ihg.util.ObjectHelper;
import net.ihg.util.StringUtil;
import net.ihg.util.log.ClassLog;
import net.ihg.util.log.ClassLogFactory;

public class InditexMultiFilter implements InditexEPCFilter{
	
	protected static ClassLog log = ClassLogFactory.getLog("[ADTR_TRACK]");
	
	private EnumSet<Section> sections; 
	private EnumSet<Brand> brands; 
	private EnumSet<Type> types;
	
	/**
	 * Three states: null ignores the active bit, while true or false must equal the tag's bit.
	 */
	private Boolean isActive;
	
	private Version version;
	
	/**
	 * The version is stored as given; a null version makes accepts throw NullPointerException.
	 */
	public InditexMultiFilter(Version version){
		sections = EnumSet.noneOf(Section.class);
		brands = EnumSet.noneOf(Brand.class);
		types = EnumSet.noneOf(Type.class);
		isActive = null;
		
		this.version = version;
	}

	/**
	 * Resolves the number to a Version constant and throws for any number without one, for example
	 * 2.
	 */
	public InditexMultiFilter(int version) {
		sections = EnumSet.noneOf(Section.class);
		brands = EnumSet.noneOf(Brand.class);
		types = EnumSet.noneOf(Type.class);
		
		isActive = null;
		
		this.version = Version.getByVersion(version);
		if (this.version == null) {
			throw new IllegalArgumentException();
		}
	}
	
	public void addSection(Section section){
		if (section!=null) sections.add(section);
	}
	
	public void addBrand(Brand brand){
		if (brand!=null) brands.add(brand);
	}
	
	public void addType(Type type){
		if (type!=null) types.add(type);
	}
	
	
	/**
	 * Until this is called the active bit is not checked. True requires active tags; false
	 * requires inactive ones.
	 */
	public void setIsEnabled(boolean isEnabled) {
		this.isActive = isEnabled;
	}
	
	public boolean accepts(InditexEPC_V1 epc) {
		// A version mismatch rejects the tag before any other field is decoded.
		if (version.getVersion() != epc.getVersion()) {			
			return false;
		}
		
		
		// Any one matching code is enough; for example, types {Clothes, Shoes} accept a tag whose
		// type is 0 or 1, and reject type 6.
		if (types.size() > 0) {
			boolean found = false;
			for (Type type : types) {
				if (epc.getType() == type.getCode()) {
					found = true;
					break;
				}
			}
			
			if (!found) return false;
		}
		
		if (sections.size() > 0) {
			boolean found = false;
			for (Section section : sections) {
				if (epc.getSection() == section.getCode()) {
					found = true;
					break;
				}
			}
			
			if (!found) return false;
		}
		
		if (brands.size() > 0) {
			boolean found = false;
			for (Brand brand : brands) {
				if (epc.getBrand() == brand.getCode()) {
					found = true;
					break;
				}
			}
			
			if (!found) return false;
		}
		
		// Passes only when the tag's active bit equals isActive.
		if (isActive != null) {
			if (epc.isActive() != isActive) return false;
		}
		
		return true;
	}

	/**
	 * Splits on commas with StringUtil.toList; for example, "1,3,x" adds Zara, logs 3 as
	 * non-existent and logs x as invalid, without throwing.
	 */
	public void addBrands(String brands) {
		if (ObjectHelper.isNotVoid(brands)) {
			List<String> list = StringUtil.toList(brands, ",", true);
			for (String s : list) {
				try {
					Brand b = InditexEPCFilter.Brand.getByCode(Integer.parseInt(s));
					
					if (b != null) {
						addBrand(b);
					}
					else {
						log.info("Non-existant brand for: " + s);
					}					
				}
				catch (NumberFormatException e) {
					log.info("Invalid brand definition: " + s);
				}
			}			
		}
	}
	
	
	/**
	 * Same parsing as addBrands, resolving section codes, of which only 1 to 3 exist.
	 */
	public void addSection(String sections) {
		if (ObjectHelper.isNotVoid(sections)) {
			List<String> list = StringUtil.toList(sections, ",", true);
			for (String s : list) {
				try {
					Section b = InditexEPCFilter.Section.getByCode(Integer.parseInt(s));
					
					if (b != null) {
						addSection(b);
					}
					else {
						log.info("Non-existant section for: " + s);
					}					
				}
				catch (NumberFormatException e) {
					log.info("Invalid section definition: " + s);
				}
			}			
		}
	}
	
	
	/**
	 * Same parsing as addBrands, resolving type codes, of which only 0 and 1 exist.
	 */
	public void addTypes(String types) {
		if (ObjectHelper.isNotVoid(types)) {
			List<String> list = StringUtil.toList(types, ",", true);
			for (String s : list) {
				try {
					Type b = InditexEPCFilter.Type.getByCode(Integer.parseInt(s));
					
					if (b != null) {
						addType(b);
					}
					else {
						log.info("Non-existant type for: " + s);
					}					
				}
				catch (NumberFormatException e) {
					log.info("Invalid type definition: " + s);
				}
			}			
		}
	}
}

/*
 * Predicate over a decoded Inditex EPC, with nested enums that each test one field: enabled flag,
 * brand, type, section and version. Each constant stores its numeric code as a byte and compares
 * it with the matching InditexEPC_V1 getter. The getByCode and getByVersion lookups scan values()
 * in order and return null for a code with no constant, so callers must check for null. The single
 * abstract method also lets a lambda serve as a filter.
 */
package com.welmevio.spec.inditex;

@FunctionalInterface
public interface InditexEPCFilter {

	enum Enable implements InditexEPCFilter{
		
				Disabled(0),
				Enabled(1);
		
		private byte status; 
		
		Enable(int status){
			this.status = (byte)status;
		}
		
		public boolean accepts(InditexEPC_V1 epc) {
			// Disabled accepts nothing, because status must be 1; Enabled accepts only tags whose
			// active bit is set.
			return epc.isActive() && this.status==1;
		}
		
		public byte getStatus() {
			return status;
		}

	}

	enum Brand implements InditexEPCFilter{
		
				Zara(1),
				PullBear(2),
				Bershka(4),
				Stradivarius(6),
				Oysho(7),
				MassimoDutti(11),
				ZaraHome(14),
				ZaraSur(16),
				Lefties(17),
				Uterque(18);
		
		private byte code; 
		
		Brand(int code){
			this.code = (byte)code;
		}
		
		public boolean accepts(InditexEPC_V1 epc) {
			// Brand codes have gaps (for example 3 and 5 have no constant), so a tag carrying such
			// a code matches no Brand constant.
			return epc.getBrand() == this.code;
		}
		
		public byte getCode() {
			return code;
		}
		
		public static InditexEPCFilter.Brand getByCode(int code) {
			for (InditexEPCFilter.Brand b : InditexEPCFilter.Brand.values()) {
				// The byte code widens to int for the comparison; a code outside the listed
				// constants, such as 3 or 200, yields null.
				if (b.code == code)	return b;
			}
			
			return null;
		}
	}
	
	
	enum Type implements InditexEPCFilter{
		Clothes(0),
		Shoes(1);
		
		private byte code; 
		
		Type(int code){
			this.code = (byte)code;
		}
		
		public boolean accepts(InditexEPC_V1 epc) {
			return epc.getType() == this.code;
		}
		
		public byte getCode() {
			return code;
		}
		
		public static InditexEPCFilter.Type getByCode(int code) {
			for (InditexEPCFilter.Type b : InditexEPCFilter.Type.values()) {
				if (b.code == code)	return b;
			}
			
			return null;
		}
	}
	
	
	enum Section implements InditexEPCFilter{
		Lady(1),
		Gentelment(2),
		Children(3);

		
		private byte code; 
		
		Section(int code){
			this.code = (byte)code;
		}
		
		public boolean accepts(InditexEPC_V1 epc) {
			return epc.getSection() == this.code;
		}
		
		public byte getCode() {
			return code;
		}
		
		public static InditexEPCFilter.Section getByCode(int code) {
			for (InditexEPCFilter.Section b : InditexEPCFilter.Section.values()) {
				if (b.code == code)	return b;
			}
			
			return null;
		}
	}
	
	
	enum Version implements InditexEPCFilter{
			V1(1);

			private byte version; 
			
			Version(int version){
				this.version = (byte)version;
			}
			
			public boolean accepts(InditexEPC_V1 epc) {
				return epc.getVersion() == this.version;
			}
			
			public byte getVersion() {
				return version;
			}
			
			public static InditexEPCFilter.Version getByVersion(int version) {
				for (InditexEPCFilter.Version b : InditexEPCFilter.Version.values()) {
					if (b.version == version)	return b;
				}
				
				return null;
			}
		}
	
	/**
	 * The one abstract method; every nested enum constant implements it by comparing one decoded
	 * field.
	 */
	public boolean accepts(InditexEPC_V1 epc);
}

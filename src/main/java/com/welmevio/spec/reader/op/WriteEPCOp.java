/*
 * Carries a new EPC as hex text, an antenna port and the inherited access password, with the EPC
 * stored under the map key "epc". The antenna port is set only by the three-argument constructor
 * or by fromXMap, because onInit reads just "hexEPC".
 */
package com.welmevio.spec.reader.op;

import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.ClassFactoryUtil;
import net.ihg.util.ConfigurationHelper;
import net.ihg.util.xmap.XMLMarshallableUtil;
import net.ihg.util.xmap.XMapManager;

public class WriteEPCOp extends PasswordOpSupport {
	private String hexEPC;

	private int antennaPort;

	/**
	 * Chains to a null EPC and password 0, leaving the antenna port at 0.
	 */
	public WriteEPCOp ( ) {
		this( null);
	}
	
	@Override
	public void onInit() {
		super.onInit();
		ConfigurationHelper ch = getConfigurationHelper();
		hexEPC = ch.getString("hexEPC");
	}
	public WriteEPCOp (String hexEPC) {
		this( hexEPC, 0 );
	}
	
	public WriteEPCOp (String hexEPC, int password) {
		super ( password );
		this.hexEPC =  hexEPC; 
	}

	public WriteEPCOp (String newEPC, int password, int antennaPort) {
		super ( password );
		hexEPC =  newEPC; 
		this.antennaPort = antennaPort;
	}

	public String getHexEPC( ) {
		return hexEPC;
	}

	public int getAntennaPort() {
		return antennaPort;
	}


	public Map toXMap( ) {
		Map m = super.toXMap( );
		XMLMarshallableUtil.setString( m, "class", ClassFactoryUtil.getJavaClassnameAlias( this ) );
		XMLMarshallableUtil.setString( m, "epc", hexEPC );
		XMLMarshallableUtil.setInt( m, "antennaPort", antennaPort );
		return m;
	}

	public void fromXMap( Map m ) throws InvalidFormatException {
		super.fromXMap( m );
		hexEPC = XMLMarshallableUtil.getString( m, "epc" );
		antennaPort = XMLMarshallableUtil.getInt( m, "antennaPort" );
	}
	
	public static void main( String args[ ] ) {
		try {
			WriteEPCOp op = new WriteEPCOp( "0x435345345345345", 0x12345678 );
			// Builds a sample op and prints its map as rendered by the default XMapManager parser
			// under the name "Op".
			System.out.println( XMapManager.getDefaultParser( ).mapToString( "Op", op.toXMap( ), true ) );
		} catch ( Exception e ) {
			e.printStackTrace( );
		}
	}
}

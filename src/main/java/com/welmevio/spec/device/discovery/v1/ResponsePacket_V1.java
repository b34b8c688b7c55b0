package com.welmevio.spec.device.discovery.v1;

import com.welmevio.spec.device.discovery.ProtocolConstants;
import com.welmevio.spec.device.discovery.ProtocolException;
import com.welmevio.util.net.NetworkSettings;

import net.ihg.util.GenericVersion;
import net.ihg.util.SoftwareVersion;
import net.ihg.util.StringUtil;

/** 
 * The Class ResponsePacket_V1.
 * A response packet is sent from the device hardware back the Initializer/Library the parameter of the network
 * of the device in consideration to the issuing of a request packet.
 */
public class ResponsePacket_V1 extends Packet_V1 {

	/** The Constant PACKET_LENGHT. */
	private static final int PACKET_LENGHT = PROTOCOL_OFFSET + 1 + 6 + 4 + 4 + 1 + 1 + 2;

	/** The Constant MAC_OFFSET. */
	private static final int MAC_OFFSET = PROTOCOL_OFFSET + 1;

	/** The Constant IP_OFFSET. */
	private static final int IP_OFFSET = MAC_OFFSET + 6;

	/** The Constant GW_OFFSET. */
	private static final int GW_OFFSET = IP_OFFSET + 4;

	/** The Constant TYPE_OFFSET. */
	private static final int TYPE_OFFSET = GW_OFFSET + 4;

	/** The Constant STATUS_OFFSET. */
	private static final int STATUS_OFFSET = TYPE_OFFSET + 1;

	/** The Constant ADVANNET_OFFSET. */
	private static final int ADVANNET_OFFSET = STATUS_OFFSET + 1;

	/** The ad major. */
	private int adMajor;

	/** The ad minor. */
	private int adMinor;

	/** The ad revision. */
	private int adRevision;

	/** The mac. */
	private byte[]	mac;

	/** The address. */
	private byte[] address;

	/** The gw. */
	private	byte[] gw;

	/** The type. */
	private NetworkSettings.Type type;

	/** The status. */
	private int	status;

	/** The version. */
	private GenericVersion version;

	/**
	 * Instantiates a new response packet_ v1.
	 */
	public ResponsePacket_V1(){
		// Total length is 27 bytes. The header is at 0-7, the protocol version at 8, the mac at
		// 9-14, the ip at 15-18, the gateway at 19-22, the type at 23, the status at 24 and the
		// library version at 25-26.
		super(PACKET_LENGHT);
	}

	/**
	 * Instantiates a new response packet_ v1.
	 * 
	 *@param bytes the bytes
	 *@throws ProtocolException if erro on the packet verification
	 */
	public ResponsePacket_V1(final byte[] bytes) throws ProtocolException {
		super(bytes);
		// The header and protocol version are checked before the fields are copied out, so a
		// foreign packet is rejected before any field is set.
		int i;

		// Validate header
		verifyHeader();
		//Validate protocol version
		verifyProtocolVersion();
		// Get mac address.
		mac = getBytes(MAC_OFFSET, 6);

		// Get IP address.
		address = getBytes(IP_OFFSET, 4);
		gw = getBytes(GW_OFFSET, 4);

		// Get network Type and Status.
		i = getu8(TYPE_OFFSET);
		// 0 maps to DHCP and 1 maps to STATIC. Any other value, including TYPE_OTHER (2), maps to
		// UNKNOWN.
		if (i == ProtocolConstants.TYPE_DHCP){
			type = NetworkSettings.Type.DHCP;
		} else if (i == ProtocolConstants.TYPE_STATIC) {
			type = NetworkSettings.Type.STATIC;
		} else {
			type = NetworkSettings.Type.UNKNOWN;
		}
		// The status is the raw byte, to be compared with the RESPONSE_* constants in
		// ProtocolConstants.
		status = getu8(STATUS_OFFSET);

		// Get AdvanNet Library version.
		i = getu8(ADVANNET_OFFSET);
		// These locals shadow the adMajor, adMinor and adRevision fields, so those fields are
		// filled only by setVersion().
		int adMajor = (i >> 4) & 0x0F;
		int adMinor = i & 0x0F;
		i = getu8(ADVANNET_OFFSET + 1);
		// Bytes 0x21 and 0x0C at offsets 25-26 give version "2.1.3".
		int adRevision = (i >> 2);

		version = new SoftwareVersion(adMajor + "." + adMinor + "." + adRevision,null);
	}

	/**
	 * Sets the mac address.
	 * 
	 *@param mac the mac
	 *@throws ProtocolException if there is a problem with the mac address size.
	 */
	public void setMacAddress(final byte[] mac) throws ProtocolException {
		this.mac = mac;
		// Callers pass 6 bytes. The field spans offsets 9-14 and the ip field starts at 15.
		setBytes(MAC_OFFSET, mac, 0, mac.length);
	}

	/**
	 * Gets the mac address.
	 * 
	 *@return the mac address
	 */
	public byte[] getMacAddress() {
		return mac;
	}

	/**
	 * Gets the address.
	 * 
	 *@return the address
	 */
	public byte[] getAddress() {
		return address;
	}

	/**
	 * Sets the address.
	 * 
	 *@param address the address
	 */
	public void setAddress(byte[] address) {
		this.address = address;
		// The ip field spans 4 bytes at offsets 15-18.
		setBytes(IP_OFFSET, address, 0, address.length);
	}

	/**
	 * Gets the gateway.
	 * 
	 *@return the gateway
	 */
	public byte[] getGateway() {
		return gw;
	}

	/**
	 * Sets the gateway.
	 * 
	 *@param address the new gateway
	 */
	public void setGateway(byte[] address) {
		gw = address;
		// The gateway field spans 4 bytes at offsets 19-22.
		setBytes(GW_OFFSET, address, 0, address.length);
	}

	/**
	 * Gets the type.
	 * 
	 *@return the type
	 */
	public NetworkSettings.Type getType() {
		return type;
	}

	/**
	 * Sets the type.
	 * 
	 *@param type the new type
	 */
	public void setType(NetworkSettings.Type type) {
		// Calling equals on the constant lets a null type reach the else branch. Null and UNKNOWN
		// both write TYPE_OTHER, which reads back as UNKNOWN.
		if (NetworkSettings.Type.DHCP.equals(type)){
			setu8(TYPE_OFFSET, ProtocolConstants.TYPE_DHCP);
		} else if (NetworkSettings.Type.STATIC.equals(type)) {
			setu8(TYPE_OFFSET, ProtocolConstants.TYPE_STATIC);
		} else {
			setu8(TYPE_OFFSET, ProtocolConstants.TYPE_OTHER);
		}
		this.type = type;
	}

	/**
	 * Gets the status.
	 * 
	 *@return the status
	 */
	public int getStatus(){
		return status;
	}

	/**
	 * Sets the status.
	 * 
	 *@param status the new status
	 */
	public void setStatus(int status){
		// The status takes a single byte on the wire at offset 24.
		setu8(STATUS_OFFSET, status);
		this.status = status;
	}
	
	/**
	 * Device firmware version
	 * @param version Firmware Version
	 */
	public void setVersion(GenericVersion version) throws ProtocolException {
		try {
			// If any part fails to parse, the exception is thrown before anything is stored, so
			// both the field and the packet bytes keep their old version.
			adMajor = Integer.parseInt(StringUtil.getFirstPart(version.getVersion(), "."));
			adMinor = Integer.parseInt(StringUtil.getSecondPart(version.getVersion(), "."));
			adRevision = Integer.parseInt(StringUtil.getLastPart(version.getVersion(), "."));
		}catch(NumberFormatException nfe){
			throw new ProtocolException(ProtocolConstants.ERROR_PARSING_VERSION);
		}

		this.version = version;

		// The same nibble and 6-bit layout that the reading constructor decodes. "2.1.3" is
		// written as 0x21 and 0x0C.
		setu8(ADVANNET_OFFSET, (adMajor << 4) | (adMinor));
		setu8(ADVANNET_OFFSET + 1, (adRevision << 2));
	}

	/**
	 * Device file version.
	 * 
	 *@return Firmware Version
	 */
	public GenericVersion getVersion() {
		return version;
	}
}

package com.welmevio.spec.device.discovery.v1;

import com.welmevio.spec.device.discovery.ProtocolConstants;
import com.welmevio.spec.device.discovery.ProtocolException;
import com.welmevio.util.ByteArray;
import com.welmevio.util.ByteUtil;

import net.ihg.util.GenericVersion;
import net.ihg.util.SoftwareVersion;

/**
 * Version 1.0 protocol.
 * Creates an abstract version to hold the generic packet methods base on the specification.
 * Creates the version and construction of the header.
 * Base methods to get the parts of the
 * incoming packet.
 */
public abstract class Packet_V1 extends ByteArray {

	/** The Constant PROTOCOL_OFFSET (right after the 8-byte header). */
	protected static final int PROTOCOL_OFFSET = 8;

	/** The p version. */
	private SoftwareVersion pVersion;

	/**
	 * Instantiates a new packet_ v1.
	 * 
	 *@param length the length
	 */
	public Packet_V1(final int length) {
		super(length);
		// The header goes at offset 0 and fills bytes 0-7. PROTOCOL_OFFSET assumes this 8-byte
		// length.
		setBytes(ProtocolConstants.HEADER);
		// Major goes in the high nibble and minor in the low nibble. For version 1.0 the byte is
		// (1 << 4) | 0 = 0x10.
		setu8(PROTOCOL_OFFSET, ((ProtocolConstants.VERSION_V1_MAJOR << 4) | ProtocolConstants.VERSION_V1_MINOR));
		pVersion = new SoftwareVersion(ProtocolConstants.VERSION_V1_MAJOR + "." + ProtocolConstants.VERSION_V1_MINOR + ".", null);
	}

	/**
	 * Instantiates a new packet_ v1.
	 * 
	 *@param receivedFirm the received firm
	 */
	public Packet_V1(final byte[] receivedFirm) {
		// The whole array is wrapped and pVersion is not set, so getProcotolVersion() returns null
		// for received packets.
		super(receivedFirm, 0, receivedFirm.length);
	}

	/**
	 * Gets the procotol version.
	 * 
	 *@return the procotol version
	 */
	public GenericVersion getProcotolVersion() {
		return pVersion;
	}

	/**
	 * Gets the procotol major.
	 * 
	 *@return the procotol major
	 */
	public int getProcotolMajor() {
		return ProtocolConstants.VERSION_V1_MAJOR;
	}

	/**
	 * Gets the procotol minor.
	 * 
	 *@return the procotol minor
	 */
	public int getProcotolMinor() {
		return ProtocolConstants.VERSION_V1_MINOR;
	}

	/**
	 * Verify protocol version.
	 * Ensures that the protocol responded version matches the one requested by the driver.
	 * 
	 *@throws ProtocolException if the packet type is not version 1
	 */
	protected void verifyProtocolVersion() throws ProtocolException {
		int tmp = getu8(PROTOCOL_OFFSET);
		// Reading 0x10 gives major 1 and minor 0. Only the major is compared, so a packet with
		// major 1 passes whatever its minor.
		int major = (tmp >> 4) & 0x0F;
		int minor = tmp & 0x0F;

		if (major != ProtocolConstants.VERSION_V1_MAJOR) {
			throw new ProtocolException(ProtocolConstants.ERROR_VERSION_MISMATCH);
		}
	}

	/**
	 * Verify the header to check if the packet type is from the advannet protocol.
	 * 
	 *@throws ProtocolException if the packet type is not the right one
	 */
	protected void verifyHeader() throws ProtocolException {
		// Compares the first 8 bytes with HEADER. Any other prefix throws ERROR_HEADER.
		if (!ByteUtil.isEquals(ProtocolConstants.HEADER, getBytes(ProtocolConstants.HEADER.length))) {
			throw new ProtocolException(ProtocolConstants.ERROR_HEADER);
		}
	}
}

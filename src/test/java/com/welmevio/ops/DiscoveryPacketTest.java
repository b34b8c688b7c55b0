/*
 * Checks the v1 discovery request and response packets byte for byte. A packet built from setters
 * must serialize to a hand-built array, and parsing that array must give the fields back. Each
 * packet begins with an 8-byte ASCII header followed by a protocol version byte, and packet()
 * builds such arrays. A bad header or a different major protocol version must raise
 * ProtocolException with the matching message.
 */
package com.welmevio.ops;

import static org.junit.jupiter.api.Assertions.*;

import com.welmevio.spec.device.discovery.DeviceConnectException;
import com.welmevio.spec.device.discovery.ProtocolConstants;
import com.welmevio.spec.device.discovery.ProtocolException;
import com.welmevio.spec.device.discovery.v1.RequestPacket_V1;
import com.welmevio.spec.device.discovery.v1.ResponsePacket_V1;
import com.welmevio.util.net.NetworkSettings;

import java.nio.charset.StandardCharsets;

import net.ihg.util.SoftwareVersion;
import org.junit.jupiter.api.Test;

/** Discovery protocol v1: the byte layouts of the request and response packets, both ways. */
class DiscoveryPacketTest {
	static final byte[] HEADER = "ADVANNET".getBytes(StandardCharsets.US_ASCII);

	/**
	 * Each int is cast to a byte, so 192 is stored as (byte) 0xC0.
	 */
	static byte[] packet(int... rest) {
		byte[] b = new byte[HEADER.length + rest.length];
		System.arraycopy(HEADER, 0, b, 0, HEADER.length);
		for (int i = 0; i < rest.length; i++)
			b[HEADER.length + i] = (byte) rest[i];
		return b;
	}

	@Test
	void requestPacket() throws Exception {
		RequestPacket_V1 req = new RequestPacket_V1();
		req.setAdvanNetLibVersion(new SoftwareVersion("2.4.13", null));
		// After the header come protocol byte 0x10, then library version 2.4.13 as 0x24 and 13 <<
		// 2 = 52, then 0, for 8 + 4 = 12 bytes.
		byte[] wire = packet(0x10, 0x24, 13 << 2, 0);
		assertEquals(12, wire.length);
		assertArrayEquals(wire, req.getBytes(12));

		RequestPacket_V1 in = new RequestPacket_V1(wire, 0, wire.length);
		assertEquals("2.4.13", in.getAdvanNetLibVersion().getVersion());
		// The packet is placed at offset 3 with 2 spare bytes after it, so parsing must honour the
		// offset and length.
		byte[] framed = new byte[wire.length + 5];
		System.arraycopy(wire, 0, framed, 3, wire.length);
		assertEquals("2.4.13", new RequestPacket_V1(framed, 3, wire.length).getAdvanNetLibVersion().getVersion(), "a packet inside a larger buffer");
		assertNotEquals(DeviceConnectException.BUSY, DeviceConnectException.UNKNOWN);
		// only the major protocol version is checked
		assertEquals("2.4.13", new RequestPacket_V1(packet(0x1F, 0x24, 13 << 2, 0), 0, 12).getAdvanNetLibVersion().getVersion());

		// A non-numeric version component is rejected when it is set, not when the bytes are
		// built.
		ProtocolException e = assertThrows(ProtocolException.class, () -> req.setAdvanNetLibVersion(new SoftwareVersion("2.x.1", null)));
		assertEquals(ProtocolConstants.ERROR_PARSING_VERSION, e.getMessage());
	}

	@Test
	void responsePacket() throws Exception {
		ResponsePacket_V1 res = new ResponsePacket_V1();
		res.setMacAddress(new byte[] { 0x00, 0x1A, 0x2B, 0x3C, 0x4D, 0x5E });
		res.setAddress(new byte[] { (byte) 192, (byte) 168, 1, 20 });
		res.setGateway(new byte[] { (byte) 192, (byte) 168, 1, 1 });
		res.setType(NetworkSettings.Type.STATIC);
		res.setStatus(ProtocolConstants.RESPONSE_ERROR_LIBRARY_VERSION_MISMATCH);
		res.setVersion(new SoftwareVersion("2.3.1", null));
		// After the header: protocol 0x10, the 6-byte MAC, 4-byte address, 4-byte gateway, type 1
		// for STATIC, status 2, then version 2.3.1 as 0x23 and 1 << 2. That gives 8 + 19 = 27
		// bytes.
		byte[] wire = packet(0x10, 0x00, 0x1A, 0x2B, 0x3C, 0x4D, 0x5E, 192, 168, 1, 20, 192, 168, 1, 1, 1, 2, 0x23, 1 << 2);
		assertEquals(27, wire.length);
		assertArrayEquals(wire, res.getBytes(27));

		ResponsePacket_V1 in = new ResponsePacket_V1(wire);
		assertArrayEquals(new byte[] { 0x00, 0x1A, 0x2B, 0x3C, 0x4D, 0x5E }, in.getMacAddress());
		assertArrayEquals(new byte[] { (byte) 192, (byte) 168, 1, 20 }, in.getAddress());
		assertArrayEquals(new byte[] { (byte) 192, (byte) 168, 1, 1 }, in.getGateway());
		assertEquals(NetworkSettings.Type.STATIC, in.getType());
		// The version-mismatch response status is carried as the byte 2.
		assertEquals(2, in.getStatus());
		assertEquals("2.3.1", in.getVersion().getVersion());

		res.setType(NetworkSettings.Type.DHCP);
		assertEquals(NetworkSettings.Type.DHCP, new ResponsePacket_V1(res.getBytes(27)).getType());
		// A null type is written as a byte that parses back as UNKNOWN.
		res.setType(null);
		assertEquals(NetworkSettings.Type.UNKNOWN, new ResponsePacket_V1(res.getBytes(27)).getType());
	}

	@Test
	void wrongHeaderOrVersionFails() {
		byte[] wire = packet(0x10, 0x24, 4, 0);
		// Index 3 lies inside the header, so the header check fails before the version is looked
		// at.
		wire[3] = 'X';
		ProtocolException e = assertThrows(ProtocolException.class, () -> new RequestPacket_V1(wire, 0, wire.length));
		assertEquals(ProtocolConstants.ERROR_HEADER, e.getMessage());
		e = assertThrows(ProtocolException.class, () -> new RequestPacket_V1(packet(0x20, 0x24, 4, 0), 0, 12));
		assertEquals(ProtocolConstants.ERROR_VERSION_MISMATCH, e.getMessage());
		byte[] res = new byte[27];
		System.arraycopy(HEADER, 0, res, 0, 8);
		// A response whose version byte is 0 fails the version check even though its header is
		// right.
		res[8] = 0x00;
		e = assertThrows(ProtocolException.class, () -> new ResponsePacket_V1(res));
		assertEquals(ProtocolConstants.ERROR_VERSION_MISMATCH, e.getMessage());
	}
}

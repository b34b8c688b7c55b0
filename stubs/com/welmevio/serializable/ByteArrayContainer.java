/* Stand-in for com.welmevio.serializable.ByteArrayContainer (outside framework, not available): called members only.
 * Named entries (text, dates, objects) encoded as bytes. Format "1": the version (UTF), the entry count (int), then per
 * entry its name (UTF), a kind byte and the value: 'S' UTF-8 text (int length + bytes), 'D' millis (long), 'O' an object
 * as XML text of its XMap with its "class" (int length + UTF-8 bytes), 'N' null. */
package com.welmevio.serializable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.ClassFactoryUtil;
import net.ihg.util.xmap.XMLMarshallable;
import net.ihg.util.xmap.XMapDumpException;
import net.ihg.util.xmap.XMapManager;

public class ByteArrayContainer {
	static final String VERSION_1 = "1";
	static final String OBJECT_ROOT = "object";

	/** An object entry: the XML text of its XMap. */
	static final class XMLText {
		final String xml;

		XMLText(String xml) {
			this.xml = xml;
		}
	}

	private final String version;
	// values: String, Date, XMLText or null
	final Map<String, Object> entries = new LinkedHashMap<String, Object>();

	ByteArrayContainer(String version) {
		this.version = version;
	}

	public void put(String key, String value) {
		entries.put(key, value);
	}

	public void put(String key, Date value) {
		entries.put(key, value == null ? null : new Date(value.getTime()));
	}

	/** The object must be an XMLMarshallable: it is kept as the XML text of its toXMap() plus its "class". */
	public void put(String key, ByteArrayMarshallable value) {
		if (value == null) {
			entries.put(key, null);
			return;
		}
		if (!(value instanceof XMLMarshallable)) {
			throw new IllegalArgumentException("NOT_XML_MARSHALLABLE: " + value.getClass().getName());
		}
		Map m = new LinkedHashMap(((XMLMarshallable) value).toXMap());
		m.put("class", ClassFactoryUtil.getJavaClassnameAlias(value.getClass().getName()));
		try {
			entries.put(key, new XMLText(XMapManager.getDefaultParser().mapToString(OBJECT_ROOT, m, true)));
		} catch (XMapDumpException ex) {
			throw new IllegalArgumentException("CANNOT_ENCODE[" + key + "]", ex);
		}
	}

	public byte[] toByteArray() {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try (DataOutputStream out = new DataOutputStream(bos)) {
			out.writeUTF(version);
			out.writeInt(entries.size());
			for (Map.Entry<String, Object> e : entries.entrySet()) {
				out.writeUTF(e.getKey());
				Object v = e.getValue();
				if (v == null) {
					out.writeByte('N');
				} else if (v instanceof Date) {
					out.writeByte('D');
					out.writeLong(((Date) v).getTime());
				} else if (v instanceof XMLText) {
					out.writeByte('O');
					writeText(out, ((XMLText) v).xml);
				} else {
					out.writeByte('S');
					writeText(out, (String) v);
				}
			}
		} catch (IOException ex) {
			throw new IllegalStateException(ex);
		}
		return bos.toByteArray();
	}

	/** Replaces the entries with those encoded in bytes[offset, offset+length). */
	public void fromByteArray(byte[] bytes, int offset, int length) {
		Map<String, Object> read = new LinkedHashMap<String, Object>();
		try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes, offset, length))) {
			String v = in.readUTF();
			if (!version.equals(v)) {
				throw new InvalidFormatException("CONTAINER_VERSION_MISMATCH: expected[" + version + "] found[" + v + "]");
			}
			int n = in.readInt();
			if (n < 0) {
				throw new InvalidFormatException("INVALID_ENTRY_COUNT: " + n);
			}
			for (int i = 0; i < n; i++) {
				String key = in.readUTF();
				int kind = in.readByte();
				switch (kind) {
				case 'N':
					read.put(key, null);
					break;
				case 'D':
					read.put(key, new Date(in.readLong()));
					break;
				case 'O':
					read.put(key, new XMLText(readText(in)));
					break;
				case 'S':
					read.put(key, readText(in));
					break;
				default:
					throw new InvalidFormatException("INVALID_ENTRY_KIND[" + key + "]: " + kind);
				}
			}
		} catch (IOException ex) {
			throw new InvalidFormatException("INVALID_CONTAINER", ex);
		}
		entries.clear();
		entries.putAll(read);
	}

	private static void writeText(DataOutputStream out, String s) throws IOException {
		byte[] b = s.getBytes(StandardCharsets.UTF_8);
		out.writeInt(b.length);
		out.write(b);
	}

	private static String readText(DataInputStream in) throws IOException {
		int len = in.readInt();
		if (len < 0 || len > in.available()) {
			throw new InvalidFormatException("INVALID_TEXT_LENGTH: " + len);
		}
		byte[] b = new byte[len];
		in.readFully(b);
		return new String(b, StandardCharsets.UTF_8);
	}
}

/* Stand-in for the XML <-> XMap codec of the outside framework (not available; the framework does not
 * name its type): an XMap is a Map tree, element -> key, text -> String value, child elements -> nested
 * LinkedHashMap, a repeated element -> List of its values; attributes become keys too. Uses the JDK's
 * XML parser and transformer. */
package net.ihg.util.xmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class XMapParser {

	/** Parses an XML document; the root element is dropped and its content returned. */
	public Map loadFromInputStream(InputStream in, boolean trim) throws XMapParseException, IOException {
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document doc = f.newDocumentBuilder().parse(in);
			Object v = toValue(doc.getDocumentElement(), trim);
			return v instanceof Map ? (Map) v : new LinkedHashMap();
		} catch (SAXException | ParserConfigurationException e) {
			throw new XMapParseException("Cannot parse XML: " + e.getMessage(), e);
		}
	}

	private Object toValue(Element e, boolean trim) {
		Map m = new LinkedHashMap();
		NamedNodeMap atts = e.getAttributes();
		for (int i = 0; i < atts.getLength(); i++)
			m.put(atts.item(i).getNodeName(), atts.item(i).getNodeValue());
		StringBuilder text = new StringBuilder();
		NodeList children = e.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node n = children.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				String key = n.getNodeName();
				Object v = toValue((Element) n, trim);
				Object old = m.get(key);
				if (old == null && !m.containsKey(key)) {
					m.put(key, v);
				} else if (old instanceof RepeatedList) {
					((List) old).add(v);
				} else {
					List l = new RepeatedList();
					l.add(old);
					l.add(v);
					m.put(key, l);
				}
			} else if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
				text.append(n.getNodeValue());
			}
		}
		if (!m.isEmpty())
			return m;
		return trim ? text.toString().trim() : text.toString();
	}

	/** Writes the map as XML under the root element, in the given encoding. */
	public void mapToStream(String root, Map map, OutputStream out, String encoding, boolean indent)
			throws XMapDumpException, IOException {
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element r = doc.createElement(root);
			doc.appendChild(r);
			// a null map writes the bare root element
			if (map != null)
				fill(doc, r, map);
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.ENCODING, encoding);
			t.setOutputProperty(OutputKeys.INDENT, indent ? "yes" : "no");
			t.transform(new DOMSource(doc), new StreamResult(out));
		} catch (ParserConfigurationException | TransformerException | RuntimeException e) {
			throw new XMapDumpException("Cannot write XML: " + e.getMessage(), e);
		}
	}

	public String mapToString(String root, Map map, boolean indent) throws XMapDumpException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			mapToStream(root, map, out, "UTF-8", indent);
		} catch (IOException e) {
			throw new XMapDumpException(e.getMessage(), e);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	private void fill(Document doc, Element parent, Map map) {
		for (Object o : map.entrySet()) {
			Map.Entry e = (Map.Entry) o;
			Object v = e.getValue();
			if (v instanceof Collection) {
				for (Object item : (Collection) v)
					add(doc, parent, String.valueOf(e.getKey()), item);
			} else {
				add(doc, parent, String.valueOf(e.getKey()), v);
			}
		}
	}

	private void add(Document doc, Element parent, String key, Object v) {
		if (v == null)
			return;
		Element el = doc.createElement(key);
		parent.appendChild(el);
		if (v instanceof XMLMarshallable)
			v = ((XMLMarshallable) v).toXMap();
		if (v instanceof Map)
			fill(doc, el, (Map) v);
		else if (v instanceof Date)
			el.setTextContent(String.valueOf(((Date) v).getTime()));
		else
			el.setTextContent(String.valueOf(v));
	}

	/** The List that a repeated element becomes. */
	static class RepeatedList extends ArrayList {
	}
}

/*
 * Stand-in for the AdvanNet server host program (outside, not available): the server that the client
 * library (AdvanNetLibUtil) talks HTTP to on port 3161. A plain com.sun.net.httpserver server bound to
 * 127.0.0.1:3161 that keeps resources in memory by path: PUT and POST store the <request> body of the
 * path, GET answers <response><status>OK</status><data>(stored body)</data></response>, DELETE removes
 * the path and answers with what it held. An unknown path, a body that is not XML or another method
 * answers status ERROR with a msg. Every reply is HTTP 200 with a Content-Length.
 * Start it by hand with: java -cp target/classes com.welmevio.advannet.server.AdvanNetServerStandIn
 */
package com.welmevio.advannet.server;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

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
import org.w3c.dom.Node;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class AdvanNetServerStandIn {

	public static final int PORT = 3161;

	/** Stored request bodies by path: the root element of each (its children are the data). */
	private final Map<String, Element> resources = new ConcurrentHashMap<String, Element>();

	private final HttpServer server;

	/** Binds 127.0.0.1:3161; start() begins serving. */
	public AdvanNetServerStandIn() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), PORT), 0);
		server.createContext("/", this::handle);
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange ex) throws IOException {
		byte[] reply;
		try {
			reply = answer(ex.getRequestMethod(), ex.getRequestURI().getPath(), ex.getRequestBody());
		} catch (ParserConfigurationException | TransformerException e) {
			throw new IOException(e);
		} finally {
			ex.getRequestBody().close();
		}
		ex.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		ex.sendResponseHeaders(200, reply.length);
		OutputStream os = ex.getResponseBody();
		os.write(reply);
		os.close();
	}

	private byte[] answer(String method, String path, InputStream body) throws IOException, ParserConfigurationException,
			TransformerException {
		DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		builder.setErrorHandler(new DefaultHandler());
		Document res = builder.newDocument();
		Element root = res.createElement("response");
		res.appendChild(root);
		Element data = null;
		String error = null;
		if ("PUT".equals(method) || "POST".equals(method)) {
			byte[] bytes = body.readAllBytes();
			try {
				data = bytes.length == 0 ? builder.newDocument().createElement("request")
						: builder.parse(new ByteArrayInputStream(bytes)).getDocumentElement();
				resources.put(path, data);
			} catch (SAXException e) {
				error = "Invalid request body for " + path + ": " + e.getMessage();
			}
		} else if ("GET".equals(method) || "DELETE".equals(method)) {
			data = "GET".equals(method) ? resources.get(path) : resources.remove(path);
			if (data == null) {
				error = "Unknown resource: " + path;
			}
		} else {
			error = "Unsupported method: " + method;
		}
		append(res, root, "status", error == null ? "OK" : "ERROR");
		if (error != null) {
			append(res, root, "msg", error);
		} else {
			Element d = append(res, root, "data", null);
			for (Node n = data.getFirstChild(); n != null; n = n.getNextSibling()) {
				d.appendChild(res.importNode(n, true));
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Transformer t = TransformerFactory.newInstance().newTransformer();
		t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		t.transform(new DOMSource(res), new StreamResult(out));
		return out.toByteArray();
	}

	private static Element append(Document doc, Element parent, String name, String text) {
		Element e = doc.createElement(name);
		if (text != null) {
			e.setTextContent(text);
		}
		parent.appendChild(e);
		return e;
	}

	/** Serves until the process is ended. */
	public static void main(String[] args) throws IOException {
		new AdvanNetServerStandIn().start();
		System.out.println("AdvanNet server stand-in listening on 127.0.0.1:" + PORT);
	}
}

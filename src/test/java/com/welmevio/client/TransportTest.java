/*
 * Tests the client's HTTP resource calls against a server that is started on the AdvanNet port
 * before each test and stopped after it. Each call goes through the server instance, the device or
 * a bare address. The instance answers getAddress with the loopback address and
 * getTransportListeners with the shared set, so requests made through it or through the device are
 * recorded into seen. Two tests replace the server with bare sockets on the same port to check
 * read and connect timeouts and replies that have no Content-Length. The static block sets the
 * configuration path and the timeout properties when the class is first initialized, before its
 * tests run.
 */
package com.welmevio.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welmevio.Fake;
import com.welmevio.advannet.server.AdvanNetServerStandIn;
import com.welmevio.advannetlib.spec.AdvanNetConstants;
import com.welmevio.advannetlib.spec.AdvanNetMessageException;
import com.welmevio.advannetlib.spec.AdvanNetServerInstance;
import com.welmevio.advannetlib.spec.AdvanNetServerInstanceSetter;
import com.welmevio.advannetlib.spec.AdvanNetTransportListener;
import com.welmevio.advannetlib.spec.device.Device;
import com.welmevio.advannetlib.util.AdvanNetLibUtil;
import com.welmevio.spec.message.GPIMessage;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The client's HTTP exchange with the AdvanNet server stand-in on 127.0.0.1:3161. */
class TransportTest {
	static {
		System.setProperty("com.welmevio.config", "src/test/resources/client/config.xml");
		// Connect timeout in milliseconds: getConnTimeout returns 800, and
		// bodyRequestsGiveUpAfterTheConnectTimeout waits at least this long.
		System.setProperty("com.welmevio.advannetlib.conn.Timeout", "800");
		// This value is not a number, so getReadTimeout falls back to the configuration file,
		// which gives 900.
		System.setProperty("com.welmevio.advannetlib.conn.ReadTimeout", "fast");
	}

	/**
	 * Used as the instance's address, as the target of the raw calls and as the bind address of
	 * the bare sockets, so every exchange stays on the loopback interface.
	 */
	static final InetAddress LOCAL = InetAddress.getLoopbackAddress();

	/**
	 * Listener callbacks are recorded in call order: "METHOD url [body]" for each send and "reply
	 * body" for each synchronous reply, so with one request at a time sends sit at even indices
	 * and replies at odd ones.
	 */
	final List<String> seen = new ArrayList<>();
	/**
	 * getTransportListeners returns this set. JUnit creates a new test instance for each test, so
	 * start adds exactly one listener to a fresh set.
	 */
	final Set<AdvanNetTransportListener> listeners = new HashSet<>();
	final AdvanNetServerInstance instance = Fake.of(AdvanNetServerInstance.class,
			Map.of("getAddress", LOCAL, "getTransportListeners", listeners), AdvanNetServerInstanceSetter.class);
	final Device device = Fake.of(Device.class, Map.of("getID", "D1", "getAdvanNetServerInstance", instance));
	AdvanNetServerStandIn server;

	@BeforeEach
	void start() throws IOException {
		// onSend receives the method, the URL and the body, and the body is left out when it is
		// null. onSynchReceive receives the reply body.
		listeners.add(Fake.of(AdvanNetTransportListener.class, Map.of(
				"onSend", (Fake.Answer) a -> seen.add(a[0] + " " + a[1] + (a[2] == null ? "" : " " + a[2])),
				"onSynchReceive", (Fake.Answer) a -> seen.add("reply " + a[0]))));
		server = new AdvanNetServerStandIn();
		server.start();
	}

	@AfterEach
	void stop() {
		// The null check is needed because two tests stop the server themselves and clear the
		// field.
		if (server != null) server.stop();
	}

	/**
	 * Builds a LinkedHashMap from alternating keys and values so that nested XML keeps its order.
	 * An odd number of arguments throws ArrayIndexOutOfBoundsException.
	 */
	static Map map(Object... kv) {
		Map m = new LinkedHashMap();
		for (int i = 0; i < kv.length; i += 2) {
			m.put(kv[i], kv[i + 1]);
		}
		return m;
	}

	/** Resources are put, read in every form, posted and deleted; listeners see each exchange. */
	@Test
	void exchangesResourcesWithTheServer() throws Exception {
		Map conf = map("name", "door", "power", map("level", "20"));
		assertEquals(conf, AdvanNetLibUtil.putResourceAsMap(device, "/devices/{0}/conf", conf));
		assertEquals(conf, AdvanNetLibUtil.getResourceAsMap(instance, "/devices/D1/conf"));
		assertEquals(conf, AdvanNetLibUtil.getResourceAsMap(device, "/devices/{0}/conf"));
		Map raw = AdvanNetLibUtil.getResourceAsMap(instance, device, "/devices/{0}/conf", true);
		assertEquals(map("status", "OK", "data", conf), raw);
		assertEquals(conf, AdvanNetLibUtil.getResourceAsMapRaw(LOCAL, "/devices/D1/conf", false, 1000));
		assertEquals(raw, AdvanNetLibUtil.getResourceAsMapRaw(LOCAL, "/devices/D1/conf", true, 1000));

		assertEquals(map("a", "1"), AdvanNetLibUtil.putResource(instance, "/text", "<request><a>1</a></request>"));
		// A null body still sends a PUT and yields an empty map.
		assertEquals(map(), AdvanNetLibUtil.putResource(device, "/empty", null));
		assertEquals(map("ev", "x"), AdvanNetLibUtil.postResourceAsMap(device, "/events/{0}", map("ev", "x")));
		// The delete returns the removed resource, here the conf map that was put earlier.
		assertEquals(conf, AdvanNetLibUtil.deleteResourceAsMap(device, "/devices/{0}/conf", map()));
		assertEquals(map("ev", "x"), AdvanNetLibUtil.getResourceAsMap(instance, device, "/events/{0}"));
		// The stored type field makes getResourceAsMessage return a GPIMessage.
		AdvanNetLibUtil.putResourceAsMap(instance, "/messages/last", map("type", GPIMessage.TYPE));
		assertInstanceOf(GPIMessage.class, AdvanNetLibUtil.getResourceAsMessage(instance, "/messages/last"));

		List<String> methods = new ArrayList<>();
		for (String s : seen) {
			if (!s.startsWith("reply")) {
				methods.add(s.substring(0, s.indexOf(' ')));
			}
		}
		// Only nine requests appear: the two raw reads and the two putResource calls add no
		// listener entries. The remaining requests are listed in call order.
		assertEquals(List.of("PUT", "GET", "GET", "GET", "POST", "DELETE", "GET", "PUT", "GET"), methods);
		// The first entry is the PUT to port 3161, with the map sent as XML elements inside a
		// request element.
		assertTrue(seen.get(0).matches("(?s)PUT http://127.0.0.1:3161/devices/D1/conf .*<request>.*<name>door</name>.*"), seen.get(0));
		assertTrue(seen.get(1).matches("(?s)reply .*<response>.*<status>OK</status>.*"), seen.get(1));
	}

	/** A reply whose status is not OK fails with STATUS and the server's msg; listeners still see it. */
	@Test
	void failedStatusCarriesTheServerMessage() throws Exception {
		AdvanNetMessageException e = assertThrows(AdvanNetMessageException.class,
				() -> AdvanNetLibUtil.getResourceAsMap(device, "/devices/{0}/none"));
		assertEquals(AdvanNetConstants.ERROR.STATUS, e.getError());
		// The message is built as "[path]: status (server msg)".
		assertEquals("[/devices/D1/none]: ERROR (Unknown resource: /devices/D1/none)", e.getMessage());
		assertEquals("ERROR", e.getXMap().get("status"));
		// The listener still saw the error reply, at index 1, before the exception was thrown.
		assertTrue(seen.get(1).contains("<status>ERROR</status>"), seen.toString());
		e = assertThrows(AdvanNetMessageException.class, () -> AdvanNetLibUtil.deleteResourceAsMap(instance, "/none", map()));
		assertEquals(AdvanNetConstants.ERROR.STATUS, e.getError());
		assertEquals("DELETE", seen.get(2).substring(0, 6));
	}

	/** Timeouts come from JVM properties, else (unparsable) the configuration; a reply without a length is refused. */
	@Test
	void timeoutsAndRepliesWithoutLength() throws Exception {
		assertEquals(800, AdvanNetLibUtil.getConnTimeout());
		assertEquals(900, AdvanNetLibUtil.getReadTimeout());
		// The field is set to null right after stopping, so stop in AfterEach does not stop the
		// server a second time.
		server.stop();
		server = null;
		// Binding the same port means the library's default address now reaches this bare socket.
		try (ServerSocket bare = new ServerSocket(AdvanNetServerInstance.ADVANNET_PORT, 5, LOCAL)) {
			Thread t = new Thread(() -> serve(bare));
			// The thread is a daemon so that its blocking accept cannot keep the JVM alive after
			// the tests.
			t.setDaemon(true);
			t.start();
			long t0 = System.currentTimeMillis();
			// reply is still null, so serve reads without answering. The explicit 200 ms read
			// timeout expires first.
			assertThrows(SocketTimeoutException.class, () -> AdvanNetLibUtil.getResourceAsMap(instance, null, "/slow", false, 200));
			// Even a failed read notifies the listener, with an empty response element.
			assertTrue(seen.get(1).matches("(?s)reply .*<response/>\\s*"), "the failed request's notification: " + seen);
			long t1 = System.currentTimeMillis();
			assertThrows(SocketTimeoutException.class, () -> AdvanNetLibUtil.getResourceAsMap(instance, "/slow"));
			long t2 = System.currentTimeMillis();
			assertTrue(t1 - t0 < 850 && t2 - t1 >= 850, (t1 - t0) + " / " + (t2 - t1));
			reply = "HTTP/1.1 200 OK\r\nConnection: close\r\n\r\n<response><status>OK</status></response>";
			// A reply with no Content-Length fails through getResourceAsMap with INVALID_RESPONSE,
			// and through the raw call with an IOException.
			AdvanNetMessageException e = assertThrows(AdvanNetMessageException.class, () -> AdvanNetLibUtil.getResourceAsMap(instance, "/x"));
			assertEquals(AdvanNetConstants.ERROR.INVALID_RESPONSE, e.getError());
			assertThrows(IOException.class, () -> AdvanNetLibUtil.getResourceAsMapRaw(LOCAL, "/x", true, 1000));
		}
	}

	/** A server whose backlog is full takes no connection: a request with a body gives up after the connect timeout. */
	@Test
	void bodyRequestsGiveUpAfterTheConnectTimeout() throws Exception {
		server.stop();
		server = null;
		List<Socket> queued = new ArrayList<>();
		// A backlog of 1 with no accept lets only a few connections queue, so later connects hang.
		try (ServerSocket full = new ServerSocket(AdvanNetServerInstance.ADVANNET_PORT, 1, LOCAL)) {
			try {
				// Sockets are queued until one connect times out after 300 ms or ten are queued.
				// Each socket is added before its connect so that the finally block closes it
				// either way.
				while (queued.size() < 10) {
					Socket s = new Socket();
					queued.add(s);
					s.connect(full.getLocalSocketAddress(), 300);
				}
			} catch (SocketTimeoutException backlogFull) {
			}
			long t0 = System.currentTimeMillis();
			assertTimeoutPreemptively(Duration.ofSeconds(5), () -> assertThrows(SocketTimeoutException.class,
					() -> AdvanNetLibUtil.putResourceAsMap(instance, "/x", map("a", "1"))));
			assertTrue(System.currentTimeMillis() - t0 >= 800);
		} finally {
			for (Socket s : queued) s.close();
		}
	}

	/** Without a Content-Length. */
	static volatile String reply;

	/** A bare server: sends the reply to each request, or, while there is none, never answers. */
	static void serve(ServerSocket ss) {
		try {
			// The loop ends only when accept throws, which happens once the try-with-resources in
			// the test closes the ServerSocket.
			while (true) {
				try (Socket s = ss.accept()) {
					if (reply == null) {
						// readAllBytes blocks until the client closes, so no reply is ever sent.
						s.getInputStream().readAllBytes();
					} else {
						// A single read of up to 8192 bytes is taken as the whole request. The
						// reply is then written, and the socket closes at the end of the try
						// block.
						s.getInputStream().read(new byte[8192]);
						s.getOutputStream().write(reply.getBytes());
					}
				}
			}
		} catch (IOException closed) {
		}
	}
}

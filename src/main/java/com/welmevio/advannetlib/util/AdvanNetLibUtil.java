/*
 * Sends HTTP requests to an AdvanNet server instance and turns its XML replies into maps. Each
 * call builds a URL from the instance address, a fixed port and a path, and fills the path with
 * the device ID when a device is given. GET reads a reply; PUT, POST and DELETE first write a
 * body, either a map rendered as XML or raw text. The parsed reply must carry status "OK", and
 * then its "data" sub-map (or the whole reply, when raw) is returned. Transport listeners on the
 * instance get request and reply text, and the static timeouts are shared by all calls. There are
 * also text dumps of devices and exceptions.
 */
package com.welmevio.advannetlib.util;

import com.welmevio.advannetlib.spec.AdvanNetConstants;
import com.welmevio.advannetlib.spec.AdvanNetException;
import com.welmevio.advannetlib.spec.AdvanNetLib;
import com.welmevio.advannetlib.spec.AdvanNetLibException;
import com.welmevio.advannetlib.spec.AdvanNetMessageException;
import com.welmevio.advannetlib.spec.AdvanNetServerInstance;
import com.welmevio.advannetlib.spec.AdvanNetServerInstanceSetter;
import com.welmevio.advannetlib.spec.AdvanNetTransportListener;
import com.welmevio.advannetlib.spec.conf.ActionTrigger;
import com.welmevio.advannetlib.spec.conf.DeviceMode;
import com.welmevio.advannetlib.spec.conf.RFIDMode;
import com.welmevio.advannetlib.spec.conf.SystemMode;
import com.welmevio.advannetlib.spec.device.Device;
import com.welmevio.advannetlib.spec.device.DeviceException;
import com.welmevio.advannetlib.spec.device.DeviceFeature;
import com.welmevio.framework.spec.Param;
import com.welmevio.framework.spec.ParamException;
import com.welmevio.spec.device.DeviceSpec;
import com.welmevio.spec.model.Antenna;
import com.welmevio.util.LogUtil;
import com.welmevio.util.MessageUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.ihg.framework.message.Message;
import net.ihg.framework.util.LDUtil;
import net.ihg.util.ConfigurationHelper;
import net.ihg.util.ExceptionUtil;
import net.ihg.util.FileUtil;
import net.ihg.util.ObjectHelper;
import net.ihg.util.StreamUtil;
import net.ihg.util.StringUtil;
import net.ihg.util.log.ClassLog;
import net.ihg.util.xmap.XMLMarshallable;
import net.ihg.util.xmap.XMLMarshallableUtil;
import net.ihg.util.xmap.XMapDumpException;
import net.ihg.util.xmap.XMapManager;
import net.ihg.util.xmap.XMapParseException;

public class AdvanNetLibUtil {

	/**
	 * Connect timeout in milliseconds for every request. It starts at 1500, can be replaced by a
	 * JVM property in the second static block, and can be changed later through setConnTimeout.
	 */
	private static int CONN_TIMEOUT;
	
	/**
	 * Read timeout in milliseconds. GET uses it unless a per-call value is passed, and PUT, POST
	 * and DELETE always use it.
	 */
	private static int READ_TIMEOUT;

	/**
	 * When true, URLs, bodies and timeouts are logged even if debug logging is off on the logger.
	 */
	private static final boolean DEBUG;

	static {
		// Config values are read first; the defaults (1500 ms connect, 5000 ms read) apply when
		// the config has no entry.
		CONN_TIMEOUT = ConfigurationHelper.getGlobal().getIntX("com.welmevio.advannetlib.conn.Timeout", "com.welmevio.advannetlib.conn.Timeout", 1500);
		READ_TIMEOUT = ConfigurationHelper.getGlobal().getIntX("com.welmevio.advannetlib.conn.ReadTimeout", "com.welmevio.advannetlib.conn.ReadTimeout", 5000);
		DEBUG = ConfigurationHelper.getGlobal().getBooleanX("com.welmevio.advannetlib.conn.Debug", "com.welmevio.advannetlib.conn.Debug", false);
	}
	
	/**
	 * Declared between the two static blocks because they run in text order, and the second block
	 * already logs through this field.
	 */
	private static final ClassLog log = ClassLog.getClassLog("[ADVANNET]");

	static {
		// A JVM system property read here overrides the config value from the first block. If
		// parsing throws, the config value stays and only an info line is logged.
		String s = System.getProperty("com.welmevio.advannetlib.conn.ReadTimeout");
		if (s != null) {
			try {
				READ_TIMEOUT = ObjectHelper.figureOutInteger(s, 5000);
			} catch (Exception e) {
				log.info("Invalid JVM parameter[com.welmevio.advannetlib.conn.ReadTimeout] value: " + s);
			}
		}
		s = System.getProperty("com.welmevio.advannetlib.conn.Timeout");
		if (s != null) {
			try {
				CONN_TIMEOUT = ObjectHelper.figureOutInteger(s, 1500);
			} catch (Exception e) {
				log.info("Invalid JVM parameter[com.welmevio.advannetlib.conn.Timeout] value: " + s);
			}
		}
	}

	@SuppressWarnings("unchecked")
	public static Map getResourceAsMap(AdvanNetServerInstance instance, String file) throws IOException, XMapParseException,
			AdvanNetMessageException {
		// No device is given, so the path is used without substitution and only the "data" part of
		// the reply is returned.
		return getResourceAsMap(instance, null, file, false);
	}

	@SuppressWarnings("unchecked")
	public static Map getResourceAsMap(Device device, String file) throws IOException, XMapParseException, AdvanNetMessageException {
		// The server instance comes from the device, and the device ID is filled into the path.
		return getResourceAsMap(device.getAdvanNetServerInstance(), device, file, false);
	}

	@SuppressWarnings("unchecked")
	public static Map getResourceAsMap(AdvanNetServerInstance instance, Device device, String file) throws IOException, XMapParseException,
			AdvanNetMessageException {
		return getResourceAsMap(instance, device, file, false);
	}

	/**
	 * Retrieves a resource and parses it into a map.
	 * 
	 * @param instance
	 * @param device
	 * @param file
	 * @param raw
	 *            If raw is true parses the entire response, not only the data portion of it
	 * @return
	 * @throws IOException
	 * @throws XMapParseException
	 * @throws AdvanNetMessageException
	 */
	@SuppressWarnings("unchecked")
	public static Map getResourceAsMap(AdvanNetServerInstance instance, Device device, String file, boolean raw) throws IOException, XMapParseException,
			AdvanNetMessageException {
		// Uses the shared READ_TIMEOUT, so a later setReadTimeout changes the timeout of every
		// call made through this overload.
		return getResourceAsMap(instance,device, file, raw, READ_TIMEOUT);
	}
	/**
	 * Core GET. It substitutes the path, connects, parses the XML reply, tells the listeners,
	 * checks the status, and then returns either the whole reply or its data part.
	 */
	@SuppressWarnings("unchecked")
	public static Map getResourceAsMap(AdvanNetServerInstance instance, Device device, String file, boolean raw,int readTimeout) throws IOException, XMapParseException,
			AdvanNetMessageException {
		// replaceVars hands the path and the device ID to LDUtil.format, so any placeholder in the
		// path receives the ID.
		if (device != null) {
			file = replaceVars(file, new String[] { device.getID() });
		}
		URL url = buildURL(instance.getAddress(), file);
		if (DEBUG || log.isDebugEnabled()) {
			log.info("getResourceAsMap() Accessing URL: " + url);
		}
		// Listeners hear about the request before the connection opens, with a null body because a
		// GET sends none.
		notifyListeners("GET", instance, url, (String) null);
		HttpURLConnection conn = null;
		Map m = null;
		InputStream is = null;
		try {
			conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(CONN_TIMEOUT);
			conn.setReadTimeout(readTimeout);
			// getContentLength makes the request and returns -1 when the server sends no length
			// header. A reply with length 0, or with no length header such as a chunked reply, is
			// therefore rejected as INVALID_RESPONSE even if it has a body.
			int length = conn.getContentLength();
			is = conn.getInputStream();
			if (length <= 0) {
				throw new AdvanNetMessageException(instance, AdvanNetConstants.ERROR.INVALID_RESPONSE, null);
			}
			m = XMapManager.getDefaultParser().loadFromInputStream(is, true);
		} catch (IOException e) {
			// Timeout errors are logged only in debug mode, and at most once per 60000 ms under
			// the key ending "IO1", so a server that keeps timing out does not flood the log.
			if (e instanceof SocketTimeoutException) {
				if (DEBUG || log.isDebugEnabled()) {
					if (LogUtil.shouldLogWithTimeFrequency(AdvanNetLib.class.getName() + "IO1", 60000)) {
						log.error("Error[" + e.getClass().getName() + " timeout: " + READ_TIMEOUT + "] in GET request[" + url + "]");
					}
				}
			}
			// m is assigned only after a successful parse, so on this path listeners are notified
			// with a null reply map.
			notifyListeners("GET", instance, m);
			// For HTTP error codes the reply body is only readable from the error stream. It is
			// logged and closed here before the original exception is rethrown.
			InputStream es = conn.getErrorStream();
			if (es != null) {
				log.error("ErrorStream: " + new String(StreamUtil.readStream(es)));
				es.close();
			}
			throw e;
		} finally {
			// Runs on success and on failure, so the input stream is closed and the connection is
			// dropped in both cases.
			if (is != null) {
				is.close();
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
		// Listeners get the reply before the status check, so they also see replies that are about
		// to be rejected.
		notifyListeners("GET", instance, m);
		try {
			// A missing "status" value gives null, which fails the "OK" test just as any other
			// value does; the reply map travels inside the exception.
			verifyStatus(instance, (String) ObjectHelper.invokeCall(m, "status"), file,m);
		} catch (AdvanNetMessageException e) {
			log.warn("getResourceAsMap() Error accessing device[" + instance.getAddress() + "] at URL: " + url);
			throw e;
		}
		// raw returns the full reply, including status and msg, as getResourceAsMessage needs.
		if(raw){
			return m;
		}
		
		// Without raw only "data" is returned. When it is absent or not a map, a new empty HashMap
		// comes back, so this path never returns null.
		Object obj = m.get("data");
		if (obj instanceof Map) {
			return (Map) obj;
		}
		return new HashMap();
	}
	/**
	 * A GET against a bare address with no server instance: no path substitution, no listeners and
	 * no status check. An empty reply raises a plain IOException instead of an
	 * AdvanNetMessageException.
	 */
	@SuppressWarnings("unchecked")
	public static Map getResourceAsMapRaw(InetAddress address,String path,boolean raw,int readTimeout) throws IOException, XMapParseException {
		URL url = buildURL(address, path);
		if (DEBUG || log.isDebugEnabled()) {
			log.info("getResourceAsMapRaw() Accessing URL["+address+"]: " + url);
		}
		HttpURLConnection conn = null;
		Map m = null;
		InputStream is = null;
		try {
			conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(CONN_TIMEOUT);
			conn.setReadTimeout(readTimeout);
			int length = conn.getContentLength();
			is = conn.getInputStream();
			if (length <= 0) {
				// Rejects a reply whose length is 0 or unknown (-1), as in the instance-based GET.
				throw new IOException("LENGTH IS EMPTY");
			}
			m = XMapManager.getDefaultParser().loadFromInputStream(is, true);
		} catch (IOException e) {
			if (e instanceof SocketTimeoutException) {
				if (DEBUG || log.isDebugEnabled()) {
					if (LogUtil.shouldLogWithTimeFrequency(AdvanNetLib.class.getName() + "IO1", 60000)) {
						log.error("Error[" + e.getClass().getName() + " timeout: " + READ_TIMEOUT + "] in GET request[" + url + "]");
					}
				}
			}
			InputStream es = conn.getErrorStream();
			if (es != null) {
				log.error("ErrorStream: " + new String(StreamUtil.readStream(es)));
				es.close();
			}
			throw e;
		} finally {
			if (is != null) {
				is.close();
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
		if(raw){
			return m;
		}
		Object obj = m.get("data");
		if (obj instanceof Map) {
			return (Map) obj;
		}
		return new HashMap();
	}
	/**
	 * Fetches in raw mode, so MessageUtil receives the whole reply and not only its data part.
	 */
	@SuppressWarnings("unchecked")
	public static Message getResourceAsMessage(AdvanNetServerInstance advannet, String file) throws AdvanNetMessageException, XMapParseException, IOException {
		Map m = getResourceAsMap(advannet, null, file, true);
		return MessageUtil.parseMessage(m, true);
	}

	/**
	 * Delegates with no device, so the path is sent unchanged.
	 */
	public static Map putResource(AdvanNetServerInstance instance, String file, Object obj) throws IOException, AdvanNetMessageException, XMapDumpException, XMapParseException {
		return putResource(instance, null, file, obj);
	}

	public static Map putResource(Device device, String file, Object obj) throws IOException, AdvanNetMessageException, XMapDumpException, XMapParseException {
		return putResource(device.getAdvanNetServerInstance(), device, file, obj);
	}

	/**
	 * Puts a resource to Advarnet server.
	 * 
	 * @param instance
	 * @param device
	 * @param file
	 * @param obj
	 * @return
	 * @throws IOException
	 * @throws AdvanNetMessageException
	 * @throws XMapDumpException
	 * @throws XMapParseException
	 */
	public static Map putResource(AdvanNetServerInstance instance, Device device, String file, Object obj) throws IOException, AdvanNetMessageException,
			XMapDumpException, XMapParseException {
		// The body can be of any type; putResourceInternal chooses map or text sending according
		// to the runtime type of obj.
		return putResourceInternal(instance, device, file, obj, "PUT");
	}
	
	public static Map putResourceAsMap(AdvanNetServerInstance instance, String file, Map xmap) throws IOException, AdvanNetMessageException, XMapDumpException,
	XMapParseException {
		return putResourceAsMap(instance, null, file, xmap);
	}

	public static Map putResourceAsMap(Device device, String file, Map xmap) throws IOException, AdvanNetMessageException, XMapDumpException, XMapParseException {
		return putResourceAsMap(device.getAdvanNetServerInstance(), device, file, xmap);
	}

	/**
	 * Puts a resource to Advarnet server.
	 * 
	 * @param instance
	 * @param device
	 * @param file
	 * @param xmap
	 * @return
	 * @throws IOException
	 * @throws AdvanNetMessageException
	 * @throws XMapDumpException
	 * @throws XMapParseException
	 */
	public static Map putResourceAsMap(AdvanNetServerInstance instance, Device device, String file, Map xmap) throws IOException, AdvanNetMessageException,
			XMapDumpException, XMapParseException {
		// Maps skip the type dispatch and are always sent as XML under a "request" root.
		return putResourceAsMapInternal(instance, device, file, xmap, "PUT");
	}
	
	public static Map postResourceAsMap(AdvanNetServerInstance instance, String file, Map xmap) throws IOException, AdvanNetMessageException, XMapDumpException,
	XMapParseException {
		return postResourceAsMap(instance, null, file, xmap);
	}

	public static Map postResourceAsMap(Device device, String file, Map xmap) throws IOException, AdvanNetMessageException, XMapDumpException, XMapParseException {
		return postResourceAsMap(device.getAdvanNetServerInstance(), device, file, xmap);
	}

	public static Map postResourceAsMap(AdvanNetServerInstance instance, Device device, String file, Map xmap) throws IOException, AdvanNetMessageException,
			XMapDumpException, XMapParseException {
		// POST shares the PUT code path; only the HTTP method name passed down differs.
		return putResourceAsMapInternal(instance, device, file, xmap, "POST");
	}
	public static Map deleteResourceAsMap(AdvanNetServerInstance instance, String file, Map xmap) throws IOException, AdvanNetMessageException, XMapDumpException,
	XMapParseException {
		return deleteResourceAsMap(instance, null, file, xmap);
	}

	public static Map deleteResourceAsMap(Device device, String file, Map xmap) throws IOException, AdvanNetMessageException, XMapDumpException, XMapParseException {
		return deleteResourceAsMap(device.getAdvanNetServerInstance(), device, file, xmap);
	}

	public static Map deleteResourceAsMap(AdvanNetServerInstance instance, Device device, String file, Map xmap) throws IOException, AdvanNetMessageException,
			XMapDumpException, XMapParseException {
		// DELETE also writes the map as a request body, exactly as PUT and POST do.
		return putResourceAsMapInternal(instance, device, file, xmap, "DELETE");
	}
	/**
	 * The order of the checks decides the route. null sends an empty body, and an object that is
	 * both a Map and XMLMarshallable goes the Map way. An InputStream is read fully into a String,
	 * and any other object is sent as its toString text.
	 */
	@SuppressWarnings("unchecked")
	private static Map putResourceInternal(AdvanNetServerInstance instance, Device device, String file, Object resource,String method) throws IOException, AdvanNetMessageException,
			XMapDumpException, XMapParseException {
		if (resource == null) {
			return putResourceAsStringInternal(instance, device, file, null,method);
		} else if (resource instanceof Map) {
			return putResourceAsMapInternal(instance, device, file, (Map) resource,method);
		} else if (resource instanceof XMLMarshallable) {
			return putResourceAsMapInternal(instance, device, file, ((XMLMarshallable) resource).toXMap(),method);
		} else if (resource instanceof String) {
			return putResourceAsStringInternal(instance, device, file, (String) resource,method);
		} else if (resource instanceof InputStream) {
			String content = FileUtil.inputStreamToString((InputStream) resource);
			return putResourceAsStringInternal(instance, device, file, content,method);
		} else {
			return putResourceAsStringInternal(instance, device, file, resource.toString(),method);
		}
	}

	/**
	 * Puts a resource to Advarnet server.
	 * 
	 * @param instance
	 * @param device
	 * @param file
	 * @param xmap
	 * @return
	 * @throws IOException
	 * @throws AdvanNetMessageException
	 * @throws XMapDumpException
	 * @throws XMapParseException
	 */
	@SuppressWarnings("unchecked")
	private static Map putResourceAsMapInternal(AdvanNetServerInstance instance, Device device, String file, Map xmap,String method) throws IOException,
			AdvanNetMessageException, XMapDumpException, XMapParseException {
		// The device ID fills the path as it does in the GET path.
		if (device != null) {
			file = replaceVars(file, new String[] { device.getID() });
		}
		URL url = buildURL(instance.getAddress(), file);
		if (DEBUG || log.isDebugEnabled()) {
			log.info("putResourceAsMapInternal() Accessing URL: " + url);
			log.info("putResourceAsMapInternal() Resource: " + xmap);
		}
		Map m = null;
		HttpURLConnection conn = null;
		InputStream is = null;
		try {
			conn = (HttpURLConnection) url.openConnection();
			// The method and doOutput are set before getOutputStream, because HttpURLConnection
			// will not accept them once the connection has started.
			conn.setRequestMethod(method);
			conn.setDoOutput(true);
			conn.setConnectTimeout(CONN_TIMEOUT);
			// There is no per-call read timeout here; the shared READ_TIMEOUT always applies.
			conn.setReadTimeout(READ_TIMEOUT);
			OutputStream os = conn.getOutputStream();
			// The body is written before any call that reads the reply, since HttpURLConnection
			// rejects output once the reply has been read. The map is written under a "request"
			// root in UTF-8.
			XMapManager.getDefaultParser().mapToStream("request", xmap, os, "UTF-8", true);
			int length = conn.getContentLength();
			is = conn.getInputStream();
			if (length <= 0) {
				throw new AdvanNetMessageException(instance, AdvanNetConstants.ERROR.INVALID_RESPONSE, null);
			}
			m = XMapManager.getDefaultParser().loadFromInputStream(is, true);
		} catch (IOException e) {
			if (e instanceof SocketTimeoutException) {
				if (DEBUG || log.isDebugEnabled()) {
					// The throttle key "IO2" keeps these timeout logs apart from the GET key "IO1"
					// and the text-body key "IO3".
					if (LogUtil.shouldLogWithTimeFrequency(AdvanNetLib.class.getName() + "IO2", 60000)) {
						log.error("Error[" + e.getClass().getName() + " timeout: " + READ_TIMEOUT + "] in PUT request[" + url + "]");
					}
				}
			}
			// Only the null reply is reported on failure; the request body is never sent to
			// listeners on this path.
			notifyListeners(method, instance, m);
			InputStream es = conn.getErrorStream();
			if (es != null) {
				log.error("ErrorStream: " + new String(StreamUtil.readStream(es)));
				es.close();
			}
			throw e;
		} finally {
			if (is != null) {
				is.close();
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
		// On success the request is reported after the exchange, followed by the reply. Listeners
		// therefore see the request and reply texts in that order, after the exchange has
		// finished.
		notifyListeners(method, instance, url, xmap);
		notifyListeners(method, instance, m);
		try {
			verifyStatus(instance, (String) ObjectHelper.invokeCall(m, "status"), file,m);
		} catch (AdvanNetMessageException e) {
			log.warn("putResourceAsMapInternal() Error accessing["+method+"] device[" + instance.getAddress() + "] at URL: " + url + " with content: " + xmap);
			throw e;
		}
		// As in GET, a missing or non-map "data" becomes an empty HashMap.
		Object obj = m.get("data");
		if (obj instanceof Map) {
			return (Map) obj;
		}
		return new HashMap();
	}
	/**
	 * Same exchange as putResourceAsMapInternal, but the body is raw text. Listeners are told only
	 * about the reply, never about the request.
	 */
	@SuppressWarnings("unchecked")
	private static Map putResourceAsStringInternal(AdvanNetServerInstance instance, Device device, String file, String resource,String method) throws IOException,
			AdvanNetMessageException, XMapDumpException, XMapParseException {
		if (device != null) {
			file = replaceVars(file, new String[] { device.getID() });
		}
		URL url = buildURL(instance.getAddress(), file);
		if (DEBUG || log.isDebugEnabled()) {
			log.info("putResourceAsStringInternal() Accessing URL: " + url);
			log.info("putResourceAsMapInternal() Resource: " + resource);
		}
		Map m = null;
		HttpURLConnection conn = null;
		InputStream is = null;
		try {
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod(method);
			conn.setDoOutput(true);
			conn.setConnectTimeout(CONN_TIMEOUT);
			conn.setReadTimeout(READ_TIMEOUT);
			OutputStream os = conn.getOutputStream();
			// A null resource writes no bytes, but the output stream is still opened, so the
			// request is sent with an empty body.
			if(resource!=null){
				StringUtil.toOutputStream(resource, os);
			}
			int length = conn.getContentLength();
			is = conn.getInputStream();
			if (length <= 0) {
				throw new AdvanNetMessageException(instance, AdvanNetConstants.ERROR.INVALID_RESPONSE, null);
			}
			m = XMapManager.getDefaultParser().loadFromInputStream(is, true);
		} catch (IOException e) {
			if (e instanceof SocketTimeoutException) {
				if (DEBUG || log.isDebugEnabled()) {
					if (LogUtil.shouldLogWithTimeFrequency(AdvanNetLib.class.getName() + "IO3", 60000)) {
						log.error("Error[" + e.getClass().getName() + " timeout: " + READ_TIMEOUT + "] in PUT request[" + url + "]");
					}
				}
			}
			notifyListeners(method, instance, m);
			InputStream es = conn.getErrorStream();
			if (es != null) {
				log.error("ErrorStream: " + new String(StreamUtil.readStream(es)));
				es.close();
			}
			throw e;
		} finally {
			if (is != null) {
				is.close();
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
		notifyListeners(method, instance, m);
		try {
			verifyStatus(instance, (String) ObjectHelper.invokeCall(m, "status"), file,m);
		} catch (AdvanNetMessageException e) {
			log.warn("putResourceAsMapInternal() Error accessing["+method+"] device[" + instance.getAddress() + "] at URL: " + url + " with content: " + resource);
			throw e;
		}
		Object obj = m.get("data");
		if (obj instanceof Map) {
			return (Map) obj;
		}
		return new HashMap();
	}
	/**
	 * "OK".equals keeps a null status from throwing. For status "ERROR", msg "busy" and resource
	 * "/x", the exception message is "[/x]: ERROR (busy)"; with no msg it becomes "[/x]: ERROR
	 * ()".
	 */
	private static void verifyStatus(AdvanNetServerInstance instance, String status, String resource,Map xmap) throws AdvanNetMessageException {
		if (!"OK".equals(status)) {
			if (DEBUG || log.isDebugEnabled()) {
				log.info("Message status[" + status + "] accessing resource: " + resource);
				log.info("Message status[" + status + "] response message: " + xmap);
			}
			String msg = XMLMarshallableUtil.getString(xmap, "msg");
			throw new AdvanNetMessageException(instance, "[" + resource + "]: " + status+" ("+(msg!=null?msg:"")+")", AdvanNetConstants.ERROR.STATUS,xmap);
		}
	}
	/**
	 * Uses the numeric host address, so the host name is not looked up again. The port is always
	 * ADVANNET_PORT and the path is used exactly as given.
	 */
	private static URL buildURL(InetAddress address, String url) throws MalformedURLException {
		return new URL("http", address.getHostAddress(), AdvanNetServerInstance.ADVANNET_PORT, url);
	}
	/**
	 * Replaces assignments for device objects in a string.
	 * 
	 * @param url
	 * @param vars
	 * @return
	 */
	public static String replaceVars(String url, Object[] vars) {
		// The values are handed to LDUtil.format in array order.
		return LDUtil.format(url, vars);
	}
	
	/**
	 * A single value is wrapped in a one-element array.
	 */
	public static String replaceVars(String url, Object var) {
		return replaceVars(url, new Object[] {var});
	}

	/**
	 * Builds multi-line text with sections in this order: device, antennas, system mode with each
	 * device mode, parameters, features. ParamException from reading a parameter stops the whole
	 * dump.
	 */
	public static String printDevice(Device d) throws ParamException {
		StringBuffer sb = new StringBuffer();
		sb.append(d.toString() + StringUtil.NEW_LINE);
		// Features are fetched with a null argument before the other sections, although they are
		// printed last.
		Collection<DeviceFeature> features = d.getFeatures(null);
		sb.append("Antennas---------------------------" + StringUtil.NEW_LINE);
		for (Antenna a : d.getAntennas()) {
			sb.append("  " + a + StringUtil.NEW_LINE);
		}
		sb.append("System mode------------------------" + StringUtil.NEW_LINE);
		SystemMode mode = d.getSystemMode();
		sb.append("System: " + mode + StringUtil.NEW_LINE);
		for (DeviceMode dm : mode.getModes()) {
			sb.append("DeviceMode[" + dm.getId() + "]" + StringUtil.NEW_LINE);
			sb.append("Default RFIDReadMode: " + dm.getDefaultReadMode() + StringUtil.NEW_LINE);
			for (RFIDMode rMode : dm.getReadModes()) {
				sb.append("ReadMode[" + rMode.getMode() + "]" + StringUtil.NEW_LINE);
			}
			sb.append("Events: " + dm.getAvailableEvents() + StringUtil.NEW_LINE);
			sb.append("Actions: " + dm.getAvailableActions() + StringUtil.NEW_LINE);
			for (ActionTrigger at : dm.getActionTriggers()) {
				sb.append("ActionTrigger: " + at.getEvent() + ":" + at.getAction() + StringUtil.NEW_LINE);
			}
			sb.append("RFIDTrigger: " + dm.getReadTrigger() + StringUtil.NEW_LINE);
		}
		sb.append("Parameters------------------------" + StringUtil.NEW_LINE);
		for (Param p : d.getParameterNames()) {
			sb.append("param[" + p + "] " + d.getParameter(p) + StringUtil.NEW_LINE);
			// Arrays.toString prints "null" when a parameter has no options array.
			sb.append("param options: " + Arrays.toString(d.getParameterOptions(p)) + StringUtil.NEW_LINE);
		}
		sb.append("Features------------------------" + StringUtil.NEW_LINE);
		for (DeviceFeature df : features) {
			sb.append(df + StringUtil.NEW_LINE);
		}
		return sb.toString();
	}

	/**
	 * Returns the full stack trace, then extra lines for the first AdvanNetLibException found in
	 * the cause chain. The instanceof checks are independent, so an exception of several matching
	 * types adds one line per type.
	 */
	public static String printException(Throwable t) {
		StringWriter sWriter = new StringWriter();
		PrintWriter pWriter = new PrintWriter(sWriter);
		t.printStackTrace(pWriter);
		if (ExceptionUtil.containsCause(t, AdvanNetLibException.class)) {
			AdvanNetLibException le = (AdvanNetLibException) ExceptionUtil.getCause(t, AdvanNetLibException.class);
			if (le instanceof AdvanNetException) {
				pWriter.println("AdvanNet: " + ((AdvanNetException) le).getInstance());
			}
			if (le instanceof AdvanNetMessageException) {
				pWriter.println("Message: " + ((AdvanNetMessageException) le).getXMap());
			}
			if (le instanceof DeviceException) {
				pWriter.println("Message: " + ((DeviceException) le).getDevice());
			}
		}
		return sWriter.toString();
	}
	@SuppressWarnings("unchecked")
	public static DeviceSpec loadSpec(Map xmap) {
		if (xmap == null) {
			LogUtil.logWithFrequency("UTIL_SPEC_MISSING", 200, log, "Spec is not defined", 2);
			return null;
		}
		return (DeviceSpec) XMLMarshallableUtil.getObjectFromMap(xmap);
	}

	/**
	 * Returns the first interface declared directly by the runtime class; interfaces inherited
	 * from superclasses are not looked at. A class with no direct interfaces throws
	 * ArrayIndexOutOfBoundsException, and the cast to a Device type is not checked.
	 */
	public static Class<? extends Device> getDeviceType(Device d) {
		Class[] inter = d.getClass().getInterfaces();
		return (Class<? extends Device>) inter[0];
	}
	@SuppressWarnings("unchecked")
	private static void notifyListeners(String type,AdvanNetServerInstance instance,URL url,String resource) {
		Set<AdvanNetTransportListener> ll = ((AdvanNetServerInstanceSetter)instance).getTransportListeners();
		for(AdvanNetTransportListener l:ll){
			l.onSend(type, url, resource);
		}
	}
	
	@SuppressWarnings("unchecked")
	private static void notifyListeners(String type,AdvanNetServerInstance instance,URL url,Map map) {
		Set<AdvanNetTransportListener> ll = ((AdvanNetServerInstanceSetter)instance).getTransportListeners();
		if(ll.size()>0){
			try {
				String content = XMapManager.getDefaultParser().mapToString("request", map, true);
				notifyListeners(type, instance, url, content);
			} catch (XMapDumpException e) {
				LogUtil.logWithFrequency(AdvanNetLibUtil.class.getName()+"NL", 200, log, "Error parsing xmap to string: "+e.getMessage(), 3);
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	private static void notifyListeners(String type,AdvanNetServerInstance instance,Map map) {
		Set<AdvanNetTransportListener> ll = ((AdvanNetServerInstanceSetter)instance).getTransportListeners();
		if(ll.size()>0){
			try {
				String content = XMapManager.getDefaultParser().mapToString("response", map, true);
				for(AdvanNetTransportListener l:ll){
					l.onSynchReceive(content);
				}
			} catch (XMapDumpException e) {
				LogUtil.logWithFrequency(AdvanNetLibUtil.class.getName()+"NL2", 200, log, "Error parsing xmap to string: "+e.getMessage(), 3);
			}
		}
	}

	/**
	 * Takes effect for later requests on every instance; GET calls that pass their own readTimeout
	 * are not affected.
	 */
	public static void setReadTimeout(int timeout) {
		READ_TIMEOUT = timeout;
	}
	
	/**
	 * Used by all later connections, since each request reads CONN_TIMEOUT when it opens.
	 */
	public static void setConnTimeout(int timeout) {
		CONN_TIMEOUT = timeout;
	}

	public static int getReadTimeout(){
		return READ_TIMEOUT;
	}
	
	public static int getConnTimeout(){
		return CONN_TIMEOUT;
	}
}

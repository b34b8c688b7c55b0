/*
 * Test implementation of Antenna and AntennaSetter that stores a controller id, reader port, two
 * mux ports, orientation, location and conf in public fields. The setters write those fields and
 * the getters read them back; setController ignores its argument, and parameters and XMap contents
 * are empty. Identity comes from the controller id and the three port numbers: getCompositeStr
 * joins them, compareTo orders antennas by that string, and clone copies only these four values.
 */
package com.welmevio.model.impl;

import com.welmevio.framework.spec.Identifiable;
import com.welmevio.framework.spec.Param;
import com.welmevio.spec.model.Antenna;
import com.welmevio.spec.model.AntennaConf;
import com.welmevio.spec.model.AntennaSetter;
import com.welmevio.spec.model.Location;

import java.util.LinkedHashMap;
import java.util.Map;

/** A caller's Antenna: a reader port behind up to two multiplexer ports. */
public class TAntenna implements Antenna, AntennaSetter {
	public String controllerId;
	public int port, mux1, mux2, orientation;
	public Location location;
	public AntennaConf conf;

	/**
	 * Builds an antenna from the four values that identify it; orientation, location and conf stay
	 * at their defaults.
	 */
	public static TAntenna of(String controllerId, int port, int mux1, int mux2) {
		TAntenna a = new TAntenna();
		a.controllerId = controllerId;
		a.port = port;
		a.mux1 = mux1;
		a.mux2 = mux2;
		return a;
	}

	public void setController(Identifiable controller) {
	}

	public void setControllerId(String controller) {
		controllerId = controller;
	}

	public void setReaderPort(int readerPort) {
		port = readerPort;
	}

	public void setMuxPort1(int muxPort) {
		mux1 = muxPort;
	}

	public void setMuxPort2(int muxPort) {
		mux2 = muxPort;
	}

	public void setAntennaOrientation(int o) {
		orientation = o;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public void setAntennaConf(AntennaConf conf) {
		this.conf = conf;
	}

	public void clearLocation() {
		location = null;
	}

	public void clearConf() {
		conf = null;
	}

	public String getControllerId() {
		return controllerId;
	}

	public int getReaderPort() {
		return port;
	}

	/**
	 * Answers with the first mux port.
	 */
	public int getMuxPort() {
		return mux1;
	}

	public int getMuxPort2() {
		return mux2;
	}

	public Location getLocation() {
		return location;
	}

	public AntennaConf getConf() {
		return conf;
	}

	public int getDirectionOrientation() {
		return orientation;
	}

	public String getCompositeStr() {
		// Example: controller rdr, port 2, mux1 1, mux2 0 gives rdr-2-1-0.
		return controllerId + "-" + port + "-" + mux1 + "-" + mux2;
	}

	public int getCompositeId() {
		// Packs the ports four bits apart: port 2, mux1 1, mux2 0 gives 2 | 16 | 0 = 18; the
		// fields stay distinct only while each port is below 16.
		return port | mux1 << 4 | mux2 << 8;
	}

	public Object clone() {
		// The copy keeps only the four identifying values and drops orientation, location and
		// conf.
		return of(controllerId, port, mux1, mux2);
	}

	public String getModel() {
		return "test";
	}

	public int compareTo(Object o) {
		// The argument is cast to Antenna, so any other type throws ClassCastException; the order
		// is by string, so port 10 sorts before port 2.
		return getCompositeStr().compareTo(((Antenna) o).getCompositeStr());
	}

	public Object getParameter(Param p) {
		return null;
	}

	public Object[] getParameterOptions(Param p) {
		return null;
	}

	public Map toXMap() {
		return new LinkedHashMap();
	}

	public void fromXMap(Map m) {
	}
}

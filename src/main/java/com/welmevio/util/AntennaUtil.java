/*
 * Compares antennas and turns an antenna's controller address and port triple into an integer key
 * or a display string. It also turns antenna lists into arrays of ports, power or sensitivity. The
 * key is built the same way whether the ports come from an Antenna or from a read event's first
 * tag data at a given layer. Array results hold one row per selected port or antenna. The power
 * and sensitivity builders return null, not an empty array, when nothing is configured.
 */
package com.welmevio.util;

import com.welmevio.spec.model.Antenna;
import com.welmevio.spec.model.ReadEvent;
import com.welmevio.spec.model.TagDataValueId;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.ihg.util.log.ClassLog;

public class AntennaUtil {
	
	private static final ClassLog log = ClassLog.getClassLog("[ANTENNA]");
	
	/**
	 * Returns true only when both antennas are non-null and the controller id and all three ports
	 * match. A null argument gives false.
	 */
	public static boolean isEquivalent(Antenna a1, Antenna a2){
		if( a1 != null &&a2 != null &&
			a1.getReaderPort() == a2.getReaderPort() &&
			a1.getMuxPort() == a2.getMuxPort() &&
			a1.getMuxPort2() == a2.getMuxPort2() &&
			a1.getControllerId().equals(a2.getControllerId())){
			return true;
		}
		return false;
	}
	
	/**
	 * Works like isEquivalent but ignores the controller, so antennas on different controllers
	 * with equal ports count as the same.
	 */
	public static boolean useSamePort(Antenna a1, Antenna a2){
		if( a1 != null &&a2 != null &&
			a1.getReaderPort() == a2.getReaderPort() &&
			a1.getMuxPort() == a2.getMuxPort() &&
			a1.getMuxPort2() == a2.getMuxPort2()){
			return true;
		}
		return false;
	}
	
	
	public static int getAntennaId(Antenna a){
		return getAntennaId(
				a.getControllerId() != null ? a.getControllerId() :"", a.getReaderPort(), a.getMuxPort(), a.getMuxPort2());
		}
	
	/**
	 * The id is the address hash plus port << 16, mux1 << 8 and mux2, which keeps each port in its
	 * own byte while the value stays below 256. Example: port 2, mux1 1 and mux2 3 add 131072 +
	 * 256 + 3 = 131331 to the hash.
	 */
	public static int getAntennaId(String readerIp, int port, int mux1, int mux2){
		return (readerIp != null ? readerIp.hashCode() : "0.0.0.0".hashCode())
									+ (port << 16) + (mux1 << 8) + mux2;
	}

	/**
	 * Display form is address:port:mux1:mux2, with "no reader" standing in for a null address, as
	 * in "no reader:2:1:3".
	 */
	public static String getAntennaStr(String readerIp, int port, int mux1, int mux2){
		return (readerIp != null ? readerIp : "no reader")
					+":"+port+":"+mux1+":"+mux2;
	}
	
	/**
	 * Reads the port and both mux values from the event's first tag data at the given layer. Each
	 * value must be present as an Integer for the cast and unboxing to succeed.
	 */
	public static int getAntennaId(ReadEvent re, int layer){
		String ip = re.getDeviceIP();
		int port = (Integer) re.getFirst().getDataForId(TagDataValueId.ANTENNA_PORT, layer);
		int mux1 = (Integer) re.getFirst().getDataForId(TagDataValueId.MUX1, layer);
		int mux2 = (Integer) re.getFirst().getDataForId(TagDataValueId.MUX2, layer);
		return getAntennaId(ip, port, mux1, mux2);
	}

	/**
	 * Uses the same extraction as the read-event getAntennaId but returns the display string
	 * instead.
	 */
	public static String printAntenna(ReadEvent re, int layer){
		String ip = re.getDeviceIP();
		Integer port = (Integer) re.getFirst().getDataForId(TagDataValueId.ANTENNA_PORT, layer);
		int mux1 = (Integer) re.getFirst().getDataForId(TagDataValueId.MUX1, layer);
		int mux2 = (Integer) re.getFirst().getDataForId(TagDataValueId.MUX2, layer);
		
		return getAntennaStr(ip, port, mux1, mux2);
	}
	
	/**
	 * Collects distinct reader ports. The result follows HashSet order, not input order, and empty
	 * input gives an empty array.
	 */
	public static int[] getReaderPorts(Collection<Antenna> antennas){
		Set<Integer> ports = new HashSet<Integer>();
		for(Antenna a : antennas){
			ports.add(a.getReaderPort());
		}
		int[] p = new int[ports.size()];
		int i = 0;
		for(Integer in : ports){
			p[i++] = in;
		}
		return p;
	}
	
	/**
	 * Keeps only the first antenna per reader port that has a configured power, ignoring later
	 * antennas on that port even if their power differs. Power is multiplied by 100 and truncated,
	 * so 27.5 becomes 2750 and 27.555 becomes 2755.
	 */
	public static int[][] getReaderPower(List<Antenna> antennas){
		Map<Integer, Integer> powers = new HashMap<Integer, Integer>();
		Set<Integer> ports =  new HashSet<Integer>();
		for(Antenna a : antennas){
			if(a.getConf() != null && a.getConf().getPower() != null
					&& !ports.contains(a.getReaderPort())){
				ports.add(a.getReaderPort());
				powers.put(a.getReaderPort(), a.getConf().getPower().multiply(new BigDecimal("100")).intValue());
			}
		}
		// Rows follow HashMap key order. Null is returned when no antenna had a power.
		if(powers.size() > 0){
			int[][] ii = new int[powers.size()][2];
			int index = 0;
			for(int port : powers.keySet()){
				ii[index][0] = port;
				ii[index++][1] = powers.get(port);
			}
			return ii;
		}
		return null;
	}
	
	/**
	 * Produces one row per antenna with a power, in list order: reader port, mux port, second mux
	 * port and power * 100. Unlike getReaderPower, it keeps repeated reader ports.
	 */
	public static int[][] getAntennaSpecificPower(List<Antenna> antennas){
		List<Antenna> l = new ArrayList<Antenna>();
		for(Antenna a : antennas){
			if(a.getConf() != null && a.getConf().getPower() != null){
				l.add(a);
			}
		}
		if(l.size() > 0){
			int[][] ii = new int[l.size()][4];
			for(int i = 0; i < l.size(); ++i){
				Antenna a = l.get(i);
				BigDecimal bd = a.getConf().getPower();
				ii[i][0] = a.getReaderPort();
				ii[i][1] = a.getMuxPort();
				ii[i][2] = a.getMuxPort2();
				ii[i][3] = bd.multiply(new BigDecimal("100")).intValue();
			}
			return ii;
		}
		return null;
	}
	
	/**
	 * Uses the same row layout as getAntennaSpecificPower, but the last column is the sensitivity
	 * truncated toward zero without scaling, so -70.9 gives -70.
	 */
	public static int[][] getAntennaSpecificSensitivity(List<Antenna> antennas){
		List<Antenna> l = new ArrayList<Antenna>();
		for(Antenna a : antennas){
			if(a.getConf() != null && a.getConf().getSensitivity() != null){
				l.add(a);
			}
		}
		if(l.size() > 0){
			int[][] ii = new int[l.size()][4];
			for(int i = 0; i < l.size(); ++i){
				Antenna a = l.get(i);
				BigDecimal bd = a.getConf().getSensitivity();
				ii[i][0] = a.getReaderPort();
				ii[i][1] = a.getMuxPort();
				ii[i][2] = a.getMuxPort2();
				ii[i][3] = bd.intValue();
			}
			return ii;
		}
		return null;
	}

	/**
	 * Returns the entries of newAntennas that are absent from current, in hash-set order. Example:
	 * current {1, 2} and new {2, 3} give {3}.
	 */
	public static int[] getMissingAntennas(int[] current, Set<Integer> newAntennas){
		Set<Integer> ll = new HashSet<Integer>();
		ll.addAll(newAntennas);
		for(int i : current){
			ll.remove(i);
		}
		int[] ii = new int[ll.size()];
		int index = 0;
		for(int i : ll){
			ii[index++] = i;
		}
		return ii;
	}
	/**
	 * Returns the union without duplicates, in hash-set order. For example, {1, 2} and {2, 3} give
	 * 1, 2 and 3.
	 */
	public static int[] aggregateAntennas(int[] current, Set<Integer> newAntennas){
		Set<Integer> ll = new HashSet<Integer>();
		for(int i : current){
			ll.add(i);
		}
		ll.addAll(newAntennas);
		int[] ii = new int[ll.size()];
		int index = 0;
		for(int i : ll){
			ii[index++] = i;
		}
		return ii;
	}
}

package com.welmevio.spec.model;

import com.welmevio.serializable.ByteArrayMarshallable;
import com.welmevio.util.pool.Poolable;

import net.ihg.util.xmap.XMLMarshallable;

/**
 * Poolable so that WelmevioObjectFactory can keep these objects in a pool.
 */
public interface LocatedTagData extends XMLMarshallable, ByteArrayMarshallable, Poolable<LocatedTagData>
{
	String getEPC();
	Location getLocation();
	Antenna getAntenna();
}

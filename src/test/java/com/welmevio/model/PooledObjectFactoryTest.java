/*
 * Runs the factory with UseAllPool set to true and checks that tag data, read events, inventories
 * and events are then lent from pools created on first use. A tag requested with doNotPool true
 * bypasses the pool, so tagDataPool stays null until the first pooled tag is made. Because the
 * test reads the factory's pool fields directly, the order of these calls matters. Pooled events
 * must still carry the type passed to createEvent, and two events of one class leave a single
 * entry in eventPoolMap.
 */
package com.welmevio.model;

import com.welmevio.framework.spec.event.EventManagement;
import com.welmevio.model.impl.TInv;
import com.welmevio.model.impl.TTag;
import com.welmevio.spec.model.Inventory;
import com.welmevio.spec.model.ReadEvent;
import com.welmevio.spec.model.WelmevioObjectFactory;
import org.junit.jupiter.api.Test;

import java.util.List;

import static com.welmevio.model.impl.Tags.*;
import static org.junit.jupiter.api.Assertions.*;

/** With com.welmevio.process.UseAllPool set, the factory lends objects from its pools. */
class PooledObjectFactoryTest {
	static {
		System.setProperty("com.welmevio.config", "src/test/resources/model/model.xml");
		// Both properties are set in the static block, before any factory is obtained in this
		// class.
		System.setProperty("com.welmevio.process.UseAllPool", "true");
	}

	@Test
	void objectsComeFromThePoolsUnlessTheTagAsksNotTo() {
		WelmevioObjectFactory f = f();
		// true asks for an unpooled tag, which is still activated.
		TTag own = (TTag) f.createTagData(true);
		assertTrue(own.activated);
		assertNull(f.tagDataPool, "doNotPool bypasses the pool");
		// tag() from Tags goes through the factory, so this first pooled tag is what creates
		// tagDataPool.
		TTag pooled = (TTag) tag("0A", 7);
		assertNotNull(f.tagDataPool);
		assertTrue(pooled.activated);
		assertEquals(7L, pooled.getLongDataForId(com.welmevio.spec.model.TagDataValueId.TIME_STAMP));

		ReadEvent re = event("d1", pooled);
		assertNotNull(f.readEventPool);
		Inventory inv = inv("d1", re);
		assertNotNull(f.inventoryPool);
		assertTrue(((TInv) inv).immutable);
		assertEquals(List.of(re), List.copyOf(inv.getItems().values()));

		EventManagement mgmt = new EventManagement();
		assertEquals(ObjectFactoryTest.T.A, ((ObjectFactoryTest.Ev) f.createEvent(mgmt, ObjectFactoryTest.Ev.class, ObjectFactoryTest.T.A)).type());
		assertEquals(ObjectFactoryTest.T.B, ((ObjectFactoryTest.Ev) f.createEvent(mgmt, ObjectFactoryTest.Ev.class, ObjectFactoryTest.T.B)).type(),
				"a pooled event gets the type asked for");
		assertEquals(1, f.eventPoolMap.size());
	}
}

/*
 * Builds the model objects of this package (tag data, read events, inventories, located tag data,
 * events, state messages, sensors, filters, antennas and read-trigger configurations) from
 * implementation classes that onInit maps by type name from the configuration. For tag data, read
 * events, inventories, located tag data and events, static switches choose between a fresh
 * instance that the factory activates itself and one borrowed from a lazily built queue-based
 * pool. Each create method then casts the instance to its companion setter interface to fill it.
 * Within their try blocks, failures are logged and the method returns whatever it holds, which may
 * be null or partly filled. The class map is empty until onInit has run.
 */
package com.welmevio.spec.model;

import com.welmevio.framework.spec.event.EventBase;
import com.welmevio.framework.spec.event.EventBaseType;
import com.welmevio.framework.spec.event.EventManagement;
import com.welmevio.os.io.Sensor;
import com.welmevio.os.io.SensorCalculation;
import com.welmevio.os.io.SensorSetter;
import com.welmevio.spec.advannet.StateDeviceMessage;
import com.welmevio.spec.advannet.StateDeviceMessageSetter;
import com.welmevio.spec.advannet.StateMessage;
import com.welmevio.spec.advannet.StateMessageSetter;
import com.welmevio.spec.device.ReadTriggerConf;
import com.welmevio.util.pool.ObjectFactory;
import com.welmevio.util.pool.ObjectPoolException;
import com.welmevio.util.pool.QueueBasedObjectPool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.ihg.framework.condition.Condition;
import net.ihg.framework.condition.ConditionSetter;
import net.ihg.framework.message.Message;
import net.ihg.framework.message.MessageException;
import net.ihg.framework.message.MessageFactory;
import net.ihg.util.ClassFactoryManager;
import net.ihg.util.ConfigurationHelper;
import net.ihg.util.InitializableBase;
import net.ihg.util.log.Log;

public class WelmevioObjectFactory extends InitializableBase {
    /**
     * Global pooling switch: when true, every pooled kind borrows from its pool; each per-kind
     * flag below turns on pooling for one kind alone. All flags are static final, so they are read
     * once at class initialization and later configuration changes have no effect.
     */
    private static final boolean USE_ALL_POOL = ConfigurationHelper.getGlobal().getBooleanX("com.welmevio.process.UseAllPool", "com.welmevio.process.UseAllPool", false);
    private static final boolean USE_TAG_DATA_POOL = ConfigurationHelper.getGlobal().getBooleanX("com.welmevio.process.UseTagDataPool", "com.welmevio.process.UseTagDataPool", false);
    private static final boolean USE_READ_EVENT_POOL = ConfigurationHelper.getGlobal().getBooleanX("com.welmevio.process.UseReadEventPool", "com.welmevio.process.UseReadEventPool", false);
    private static final boolean USE_LOCATED_TAG_DATA_POOL = ConfigurationHelper.getGlobal().getBooleanX("com.welmevio.process.UseLocatedTagDataPool", "com.welmevio.process.UseLocatedTagDataPool", false);
    private static final boolean USE_INVENTORY_POOL = ConfigurationHelper.getGlobal().getBooleanX("com.welmevio.process.UseInventoryPool", "com.welmevio.process.UseInventoryPool", false);
    private static final boolean USE_EVENT_POOL = ConfigurationHelper.getGlobal().getBooleanX("com.welmevio.process.UseEventPool", "com.welmevio.process.UseEventPool", false);
    private static final boolean USE_MESSAGE_POOL = ConfigurationHelper.getGlobal().getBooleanX("com.welmevio.process.UseMessagePool", "com.welmevio.process.UseMessagePool", false);
    /**
     * When true, every pool is built with an expire time of 1000 instead of POOL_EXPIRE_TIME,
     * which defaults to 6.
     */
    private static final boolean LIVE_FOREVER = ConfigurationHelper.getGlobal().getBooleanX("com.welmevio.process.LiveForever", "com.welmevio.process.LiveForever", false);
    private static final int POOL_EXPIRE_TIME = ConfigurationHelper.getGlobal().getIntX("com.welmevio.process.PoolExpireTime", "com.welmevio.process.PoolExpireTime", 6);

    /**
     * The instance is looked up under "WELMEVIO_OBJECT_FACTORY" during class initialization, not
     * created here.
     */
    private static WelmevioObjectFactory _global = (WelmevioObjectFactory) ClassFactoryManager.getGlobal().getInstance("WELMEVIO_OBJECT_FACTORY");
    
    // implementation classes keyed by logical type name, read from the configuration
    private Map<String, Class> classes = new HashMap<String, Class>();
    
    /**
     * Null until the matching getter first runs; volatile so the double-checked locking in the
     * getters sees a fully built pool. Callers should go through the getters rather than read
     * these public fields.
     */
    public volatile QueueBasedObjectPool<TagData> tagDataPool = null;
    public volatile QueueBasedObjectPool<ReadEvent> readEventPool = null;
    public volatile QueueBasedObjectPool<LocatedTagData> locatedTagDataPool = null;
    public volatile QueueBasedObjectPool<Inventory> inventoryPool = null;
    /**
     * One pool per event class, created on demand by getEventPool; the concurrent map lets the
     * unlocked first lookup run alongside a writer.
     */
    public Map<Class<EventBase>,QueueBasedObjectPool<EventBase>> eventPoolMap = new ConcurrentHashMap<>();
    
    /**
     * Fills the type-to-class map that every reflective create method relies on; it must run
     * before any of them.
     */
    @Override
    public void onInit() {
        super.onInit();
        
        ConfigurationHelper ch = getConfigurationHelper();
        // Accepts either "objects" or "objs" as the list name and "object" or "obj" as the entry
        // name; each entry supplies a "type" and a "class".
        List<Map> l = ch.getList(new String[]{"objects", "objs"}, new String[]{"object", "obj"});
        if (l != null) {
            for (Map m : l) {
                String type = (String) m.get("type");
                String clazz = (String) m.get("class");
                try {
                    // A repeated type replaces the earlier mapping; a class that cannot be loaded
                    // is logged and its type stays unmapped.
                    classes.put(type, Class.forName(clazz));
                } catch (ClassNotFoundException ex) {
                    Log.error("", ex);
                }
            }
        }
    }    

    /**
     * Returns the instance looked up from the class factory manager during class initialization,
     * not one built by this class.
     */
    public static WelmevioObjectFactory getGlobal(){
        return _global;
    }
    
    public QueueBasedObjectPool<TagData> getTagDataPool() {
        
        // Double-checked locking: the unlocked test skips the lock once the pool exists, and the
        // second test inside the lock stops two threads that both saw null from building two
        // pools. The lock on this is shared with the other pool getters and getEventPool.
        if(tagDataPool == null){
            synchronized (this) {
                if(tagDataPool == null){
                    // The pool starts with 10 objects, creates at most 50000, and builds each one
                    // reflectively from the class mapped to "TagData", wrapping reflective
                    // failures in a RuntimeException. The factory calls activate itself only on
                    // the non-pooled path.
                    tagDataPool = new QueueBasedObjectPool.Builder<TagData>("welmevio.TagData", new ObjectFactory<TagData>(){
                        @Override
                        public TagData instantiate() {
                            try {
                                return (TagData) classes.get("TagData").newInstance();
                            } catch (InstantiationException | IllegalAccessException ex) {
                                throw new RuntimeException(ex);
                            }
                        }
                    }).setInitSize(10).setMaxCreated(50000).setExpireTime(LIVE_FOREVER?1000:POOL_EXPIRE_TIME).build();
                }
            }
        }
        return tagDataPool;
    }
    
    public QueueBasedObjectPool<ReadEvent> getReadEventPool() {
        
        // Same lazy, double-checked construction as the tag data pool, using the class mapped to
        // "ReadEvent".
        if(readEventPool == null){
            synchronized (this) {
                if(readEventPool == null){
                    readEventPool = new QueueBasedObjectPool.Builder<ReadEvent>("welmevio.ReadEvent", new ObjectFactory<ReadEvent>(){
                        @Override
                        public ReadEvent instantiate() {
                            try {
                                return (ReadEvent) classes.get("ReadEvent").newInstance();
                            } catch (InstantiationException | IllegalAccessException ex) {
                                throw new RuntimeException(ex);
                            }
                        }
                    }).setInitSize(10).setMaxCreated(50000).setExpireTime(LIVE_FOREVER?1000:POOL_EXPIRE_TIME).build();
                }
            }
        }
        return readEventPool;
    }
    
    public QueueBasedObjectPool<Inventory> getInventoryPool() {
        
        // Same lazy, double-checked construction, using the class mapped to "Inventory".
        if(inventoryPool == null){
            synchronized (this) {
                if(inventoryPool == null){
                    inventoryPool = new QueueBasedObjectPool.Builder<Inventory>("welmevio.Inventory", new ObjectFactory<Inventory>(){
                        @Override
                        public Inventory instantiate() {
                            try {
                                return (Inventory) classes.get("Inventory").newInstance();
                            } catch (InstantiationException | IllegalAccessException ex) {
                                throw new RuntimeException(ex);
                            }
                        }
                    }).setInitSize(10).setMaxCreated(50000).setExpireTime(LIVE_FOREVER?1000:POOL_EXPIRE_TIME).build();
                }
            }
        }
        return inventoryPool;
    }
    
    public QueueBasedObjectPool<LocatedTagData> getLocatedTagDataPool() {
        
        // Same lazy, double-checked construction, using the class mapped to "LocatedTagData".
        if(locatedTagDataPool == null){
            synchronized (this) {
                if(locatedTagDataPool == null){
                    locatedTagDataPool = new QueueBasedObjectPool.Builder<LocatedTagData>("welmevio.LocatedTagData", new ObjectFactory<LocatedTagData>(){
                        @Override
                        public LocatedTagData instantiate() {
                            try {
                                return (LocatedTagData) classes.get("LocatedTagData").newInstance();
                            } catch (InstantiationException | IllegalAccessException ex) {
                                throw new RuntimeException(ex);
                            }
                        }
                    }).setInitSize(10).setMaxCreated(50000).setExpireTime(LIVE_FOREVER?1000:POOL_EXPIRE_TIME).build();
                }
            }
        }
        return locatedTagDataPool;
    }

    /**
     * Returns the pool for one event class, creating it on the first request for that class. The
     * pool's object factory captures innerManagement and type from that first call, so later calls
     * for the same class reuse them even if they pass different ones; createEvent resets the type
     * after borrowing.
     */
    public QueueBasedObjectPool<EventBase> getEventPool(final EventManagement innerManagement, final Class<EventBase> clazzname, final EventBaseType type) {

        // Fast path without the lock; the check is repeated inside the lock before a pool is
        // built.
        if(eventPoolMap.get(clazzname) == null) {
            synchronized(this) {
                if(eventPoolMap.get(clazzname) == null) {
                    // Starts empty (initial size 0) and creates events through innerManagement as
                    // they are borrowed, up to 50000.
                    QueueBasedObjectPool<EventBase> pool =
                        new QueueBasedObjectPool.Builder<EventBase>("welmevio.Event"+clazzname.getName(), new ObjectFactory<EventBase>(){
                            @Override
                            public EventBase instantiate(){
                               return innerManagement.createEvent(clazzname, type);
                            }
                        }).setInitSize(0).setMaxCreated(50000).setExpireTime(LIVE_FOREVER?1000:POOL_EXPIRE_TIME).build();

                    eventPoolMap.put(clazzname, pool);
                }
            }
        }

        // Read back from the map so the caller gets whichever pool was stored, whether by this
        // call or an earlier one.
        return eventPoolMap.get(clazzname);
    }
    
    /**
     * Builds an empty inventory for the device: no items, null type, time 0.
     */
    public Inventory createInventory(String devId) {
        return createInventory(devId,null,null,0);
    }
    
    public Inventory createInventory(String devId, Collection<ReadEvent> items, Inventory.Type type, long time) {
        
        Inventory inv = null;
        
        try {
            // The pool is used when either the global or the inventory switch is on; otherwise a
            // new instance is created and activated here.
            if(!USE_ALL_POOL && !USE_INVENTORY_POOL){
                inv = (Inventory) classes.get("Inventory").newInstance();
                inv.activate();
            }
            else {
                try {
                    inv = getInventoryPool().borrowObject().getPoolObject();
                } catch (ObjectPoolException ex) {
                    throw new RuntimeException("CANNOT_CREATE_INVENTORY", ex);
                }
            }
        
            // The class mapped to "Inventory" must also implement InventorySetter; a failed cast
            // is logged and the unfilled inventory is returned.
            InventorySetter setter = (InventorySetter) inv;
            setter.setDeviceId(devId);
            setter.setType(type);
            setter.setItems(items, false);
            setter.setTime(time);
            // Called last, once device id, type, items and time are all set.
            setter.makeImmutable();
            
        } catch (Exception ex) {
            Log.error("", ex);
        }
        
        return inv;
    }
	
    /**
     * Merges several inventories into one new inventory.
     */
    public Inventory createInventory(Collection<Inventory> deviceInvs) {
        
        // Rejected before any instance is created or borrowed, so an empty input consumes nothing
        // from the pool.
        if (deviceInvs == null || deviceInvs.size() == 0) 
            throw new IllegalArgumentException("INVALID_ARGUMENT_DEVS_INVS");
        
        Inventory inv = null;
        
        try {
            if(!USE_ALL_POOL && !USE_INVENTORY_POOL){
                inv = (Inventory) classes.get("Inventory").newInstance();
                inv.activate();
            }
            else {
                try {
                    inv = getInventoryPool().borrowObject().getPoolObject();
                } catch (ObjectPoolException ex) {
                    throw new RuntimeException("CANNOT_CREATE_INVENTORY", ex);
                }
            }
            
            InventorySetter setter = (InventorySetter) inv;
            
            // device id and type are taken from the first inventory
            Inventory first = deviceInvs.iterator().next();
            setter.setDeviceId(first.getDeviceId());
            setter.setType(first.getType());
            
            // Every inventory is added, the first one included.
            for (Inventory i : deviceInvs) inv.addInventory(i);
            
        } catch (Exception ex) {
            Log.error("", ex);
        }
        
        return inv;
    }
    
    /**
     * Allows pooling; same as createTagData(false).
     */
    public TagData createTagData() {
        return createTagData(false);
    }
    
    public TagData createTagData(boolean doNotPool) {
        
        TagData tag = null;
        
        try {
            // doNotPool only overrides the global switch. With USE_ALL_POOL on and
            // USE_TAG_DATA_POOL off, doNotPool true gives a fresh instance; with USE_TAG_DATA_POOL
            // on, the pool is used whatever doNotPool says.
            if((!doNotPool && USE_ALL_POOL) || USE_TAG_DATA_POOL) {
                try {
                    tag = getTagDataPool().borrowObject().getPoolObject();
                } catch (ObjectPoolException ex) {
                    throw new RuntimeException("CANNOT_CREATE_TAGDATA", ex);
                }
            }
            else {
                tag = (TagData) classes.get("TagData").newInstance();
                tag.activate();
            }
        } catch (Exception ex) {
            Log.error("", ex);
        }
        
        return tag;
    }
    
    /**
     * Same as the full overload with doNotPool false, so the global pooling switch applies.
     */
    public TagData createTagData(byte[] epcbytes, long ts, int readCount, int rssi, int phase, int freq, int antenna, int mux1, int mux2, EPCgen2Memory mem, Map<TagDataValueId,Object> atts) {
        return this.createTagData(epcbytes,ts,readCount,rssi,phase,freq,antenna,mux1,mux2,mem,atts,false);
    }
    
    public TagData createTagData(byte[] epcbytes, long ts, int readCount, int rssi, int phase, int freq, int antenna, int mux1, int mux2, EPCgen2Memory mem, Map<TagDataValueId,Object> atts, boolean doNotPool) {
        
        // Gets the instance through the pooling rules of createTagData(boolean), then fills it
        // below.
        TagData tag = createTagData(doNotPool);
        
        try {
            TagDataSetter setter = (TagDataSetter) tag;
            
            setter.setTagEPC(epcbytes,null);
            // The arguments go in a different order than this method's parameters: freq is passed
            // after mux2 and the attribute map comes last.
            setter.addNewLayer(ts,readCount,rssi,phase,antenna,mux1,mux2,freq,atts);
            
            // Memory is set only when one is given; a null leaves the memory the instance already
            // has.
            if (mem != null){
                setter.setMemory(mem);
            }
            
            // A zero length only writes an info message; the tag is returned all the same.
            if(tag.getLength()==0){
                Log.info("??????????????????size 0000000000000");
            }
        } catch (Exception ex) {
            Log.error("", ex);
        }
        
        return tag;
    }
    
    public ReadEvent createReadEvent() {
        
        ReadEvent re = null;
        try {
            // Either the global or the read-event switch selects the pool; otherwise a new
            // instance is created and activated.
            if(!USE_ALL_POOL && !USE_READ_EVENT_POOL){
                re = (ReadEvent) classes.get("ReadEvent").newInstance();
                re.activate();
            }
            else {
                try {
                    re = getReadEventPool().borrowObject().getPoolObject();
                } catch (ObjectPoolException ex) {
                    throw new RuntimeException("CANNOT_CREATE_READ_EVENT", ex);
                }
            }
        } catch (Exception ex) {
            Log.error("", ex);
        }

        return re;
    }
    
    /**
     * Wraps a single tag, set as passed, then locks the event with makeImmutable.
     */
    public ReadEvent createReadEvent(TagData data, String id, String ip) {
        
        ReadEvent re = createReadEvent();
        
        try {
            ReadEventSetter setter = (ReadEventSetter) re;
            
            setter.setTagData(data);
            setter.setDeviceId(id);
            setter.setDeviceIp(ip);
            
            setter.makeImmutable();
        } catch (Exception ex) {
            Log.error("", ex);
        }
        
        return re;
    }
    
    /**
     * Wraps several tags from one device into one read event.
     */
    public ReadEvent createReadEvent(String id, String ip, Collection<TagData> tags) {
        
        ReadEvent re = createReadEvent();
        
        try {
            ReadEventSetter setter = (ReadEventSetter) re;
            
            Collection<TagData> cloned = new ArrayList<TagData>();
            
            // Adds the result of getCopy for each tag rather than the tags passed in.
            for (TagData tag:tags) {
                cloned.add(tag.getCopy());
            }
            
            setter.addTagData(cloned);
            setter.setDeviceId(id);
            setter.setDeviceIp(ip);
            
            // Called after the tags, device id and ip are all set.
            setter.makeImmutable();
        } catch (Exception ex) {
            Log.error("", ex);
        }
        
        return re;
    }
    
    public LocatedTagData createLocatedTagData(TagData data, Antenna antenna, Location l) {
        
        LocatedTagData loc = null;
        
        try {
            // Either the global or the located-tag-data switch selects the pool; otherwise a new
            // instance is created and activated.
            if(!USE_ALL_POOL && !USE_LOCATED_TAG_DATA_POOL){
                loc = (LocatedTagData) classes.get("LocatedTagData").newInstance();
                loc.activate();
            }
            else {
                try {
                    loc = getLocatedTagDataPool().borrowObject().getPoolObject();
                } catch (ObjectPoolException ex) {
                    throw new RuntimeException("CANNOT_CREATE_LOCATED_TAG_DATA", ex);
                }
            }

            // Every object built here goes through this setter cast, as the interface's own
            // comment requires of the mapped class.
            LocatedTagDataSetter setter = (LocatedTagDataSetter) loc;
            
            setter.setLocation(l);
            // The device id comes from the antenna's controller id and the clone flag is false.
            // The location is set before this call and the antenna after it, so a failure here
            // leaves the location set and the antenna unset.
            setter.setTagData(data, antenna.getControllerId(), false);
            setter.setAntenna(antenna);
        } catch (Exception ex) {
            Log.error("", ex);
        }
        
        return loc;
    }

    public EventBase createEvent(EventManagement innerManagement,  Class clazzname, EventBaseType type) {
        
        EventBase event = null;
        try {
            // Off the pool, the event comes straight from innerManagement and is activated here;
            // on the pool path it comes from the per-class pool.
            if(!USE_ALL_POOL && !USE_EVENT_POOL){
                event =  innerManagement.createEvent(clazzname, type);
                event.activate();
            }
            else {

                try {
                    event =  (EventBase) getEventPool(innerManagement, clazzname, type).borrowObject().getPoolObject();
                } catch (ObjectPoolException ex) {
                    throw new RuntimeException("CANNOT_CREATE_EVENT", ex);
                }
            }
            if(type==null)
                System.out.println("??????????????");

            // Applied on both paths, so a pooled event carries the type of this call rather than
            // the one its pool was built with.
            event.setType(type);
        } catch (Exception ex) {
            Log.error("", ex);
        }

        return event;
    }
    
    /**
     * Delegates to the given message factory; unlike the other create methods, MessageException is
     * passed on to the caller.
     */
    public Message createMessage(MessageFactory root, String type) throws MessageException {
        return root.newInstance(type);
    }
    
    /**
     * Never pooled; the date is the moment of creation.
     */
    public StateMessage createStateMessage(EventBaseType type, String msg, Throwable error) {
        StateMessage message = null;
        try {
            message = (StateMessage) classes.get("StateMessage").newInstance();
            StateMessageSetter setter = (StateMessageSetter) message;
            setter.setDate(new Date());
            setter.setError(error);
            setter.setMessage(msg);
            setter.setType(type);
        } catch (Exception ex) {
            Log.error("", ex);
        }
        
        return message;
    }
    
    /**
     * The class mapped to "StateDeviceMessage" must implement both StateMessageSetter and
     * StateDeviceMessageSetter for every field to be set.
     */
    public StateDeviceMessage createStateDeviceMessage(EventBaseType type, String deviceId, String msg, Throwable error) {
        StateDeviceMessage message = null;
        try {
            message = (StateDeviceMessage) classes.get("StateDeviceMessage").newInstance();
            StateMessageSetter setter = (StateMessageSetter) message;
            setter.setDate(new Date());
            setter.setError(error);
            setter.setMessage(msg);
            setter.setType(type);
            StateDeviceMessageSetter deviceSetter = (StateDeviceMessageSetter) message;
            deviceSetter.setDeviceId(deviceId);
        } catch (Exception ex) {
            Log.error("", ex);
        }
        
        return message;
    }
    
    /**
     * Never pooled; filled through SensorSetter with id, type and chip.
     */
    public Sensor createSensor(String id, Sensor.SENSOR_TYPE sensorType, SensorCalculation sensorChip) {
        Sensor sensor = null;
        try {
            sensor = (Sensor) classes.get("Sensor").newInstance();
            SensorSetter setter = (SensorSetter) sensor;

            setter.setId(id);
            setter.setType(sensorType);
            setter.setChip(sensorChip);

        } catch (Exception ex) {
            Log.error("", ex);
        }

        return sensor;
    }
    
    public InventoryFilter createInventoryFilter(Condition cond) {
        InventoryFilter inventoryFilter = null;
        try {
            inventoryFilter = (InventoryFilter) classes.get("InventoryFilter").newInstance();
            // The condition is set only when the mapped class implements ConditionSetter;
            // otherwise the filter is returned without it.
            if (inventoryFilter instanceof ConditionSetter) {
                ((ConditionSetter) inventoryFilter).setCondition(cond);
            }
        } catch (Exception ex) {
            Log.error("", ex);
        }
        
        return inventoryFilter;
    }
    
    public Antenna createAntenna(int port, int mux1, int mux2, String deviceId, int direction, Location loc, AntennaConf conf) {
        Antenna antenna = null;
        try {
            antenna = (Antenna) classes.get("Antenna").newInstance();
            // All fields are set only when the mapped class implements AntennaSetter; otherwise
            // the antenna is returned as newly constructed.
            if (antenna instanceof AntennaSetter) {
                ((AntennaSetter) antenna).setControllerId(deviceId);
                ((AntennaSetter) antenna).setReaderPort(port);
                ((AntennaSetter) antenna).setMuxPort1(mux1);
                ((AntennaSetter) antenna).setMuxPort2(mux2);
                ((AntennaSetter) antenna).setAntennaOrientation(direction);
                ((AntennaSetter) antenna).setLocation(loc);
                ((AntennaSetter) antenna).setAntennaConf(conf);
            }
        } catch (Exception ex) {
            Log.error("", ex);
        }
        
        return antenna;
    }

    /**
     * Returns a bare instance of the class mapped to "ReadTriggerConf", with nothing set.
     */
    public ReadTriggerConf createConf() {
        ReadTriggerConf conf = null;
        try {
            conf = (ReadTriggerConf) classes.get("ReadTriggerConf").newInstance();
        } catch (Exception ex) {
            Log.error("", ex);
        }
        
        return conf;
    }
    
    public ReadTriggerConf createConf(String json) {
        ReadTriggerConf conf = createConf();
        // Outside any try block, so exceptions from parsing reach the caller.
        conf.fromJSON(json);
        return conf;
    }
}

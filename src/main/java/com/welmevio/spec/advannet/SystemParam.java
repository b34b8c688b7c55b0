/*
 * Enumerates the configuration keys of the advannet processors, controller and Messaging service.
 * Each constant ties a slash-separated path to the Java type of its value and to a
 * TRUE_FALSE_MAYBE read-only flag. The three-argument constructor passes a null condition to the
 * four-argument one, which stores all four as fields of the constant. Callers name a parameter
 * with getValue, which yields the constant's name, and find its setting with getPath; toXMap turns
 * the name and flag into an ordered map for XML marshalling. The options array is the only field
 * with a setter, so it is the only state that can change after the enum loads, and every user of a
 * constant shares it.
 */
package com.welmevio.spec.advannet;

import com.welmevio.framework.spec.Param;
import com.welmevio.spec.AdvanNetParam;
import com.welmevio.util.Constants;
import com.welmevio.util.Constants.TRUE_FALSE_MAYBE;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.xmap.XMLMarshallableUtil;

/**
 * Implementing AdvanNetParam lets any code that takes that interface be handed one of these
 * constants; values() and ordinal() follow the declaration order below.
 */
public enum SystemParam implements AdvanNetParam {
    /**
     * Processor keys follow /advannet/processor/byId/<processor id>/<setting>, and nested settings
     * add one more segment, as in PROCESSOR_TRACKER/tracker/debug or PROCESSOR_SQL/engine/class.
     */
    ADVANNET_PROCESSOR_FILTER_ENABLED
        ("/advannet/processor/byId/PROCESSOR_FILTER/enabled",
                Boolean.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_FILTER_DEBUG
            ("/advannet/processor/byId/PROCESSOR_FILTER/debug",
                    Boolean.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_FILTER_VERBOSE
            ("/advannet/processor/byId/PROCESSOR_FILTER/verbose",
                    Boolean.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_FILTER_REGEXPFILTER
            ("/advannet/processor/byId/PROCESSOR_FILTER/regExpFilter",
                    String.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    /**
     * Declared with the raw Map type, so the recorded type says only that a map is expected, not
     * its key or value types.
     */
    ADVANNET_PROCESSOR_FILTER_FILTER
            ("/advannet/processor/byId/PROCESSOR_FILTER/filter",
                    Map.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_ECHO_ENABLED
            ("/advannet/processor/byId/PROCESSOR_ECHO/enabled",
                    Boolean.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_ECHO_DEBUG
            ("/advannet/processor/byId/PROCESSOR_ECHO/debug",
                    Boolean.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_ECHO_VERBOSE
            ("/advannet/processor/byId/PROCESSOR_ECHO/verbose",
                    Boolean.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_ECHO_EPCENCODING
            ("/advannet/processor/byId/PROCESSOR_ECHO/epcEncoding",
                    String.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_LOC_RESOLVER_ENABLED
            ("/advannet/processor/byId/PROCESSOR_LOC_RESOLVER/enabled",
                    Boolean.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_LOC_RESOLVER_DEBUG
            ("/advannet/processor/byId/PROCESSOR_LOC_RESOLVER/debug",
                    Boolean.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_LOC_RESOLVER_VERBOSE
            ("/advannet/processor/byId/PROCESSOR_LOC_RESOLVER/verbose",
                    Boolean.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_LOC_RESOLVER_ONLYASYNCH
            ("/advannet/processor/byId/PROCESSOR_LOC_RESOLVER/onlyAsynch",
                    Boolean.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_TRACKER_ENABLED
            ("/advannet/processor/byId/PROCESSOR_TRACKER/enabled",
                    Boolean.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_TRACKER_DEBUG
            ("/advannet/processor/byId/PROCESSOR_TRACKER/debug",
                    Boolean.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_TRACKER_VERBOSE
            ("/advannet/processor/byId/PROCESSOR_TRACKER/verbose",
                    Boolean.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_TRACKER_ENABLEHIBYEMSG
            ("/advannet/processor/byId/PROCESSOR_TRACKER/enableHiByeMsg",
                    Boolean.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_TRACKER_ENABLEINVENTORYMSG
            ("/advannet/processor/byId/PROCESSOR_TRACKER/enableInventoryMsg",
                    Boolean.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_TRACKER_HITYPEMSG
            ("/advannet/processor/byId/PROCESSOR_TRACKER/hiTypeMsg",
                    String.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_TRACKER_BYETYPEMSG
            ("/advannet/processor/byId/PROCESSOR_TRACKER/byeTypeMsg",
                    String.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_TRACKER_INVENTORYTYPEMSG
            ("/advannet/processor/byId/PROCESSOR_TRACKER/inventoryTypeMsg",
                    String.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_TRACKER_INVCYCLES
            ("/advannet/processor/byId/PROCESSOR_TRACKER/invCycles",
                    Integer.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_TRACKER_TRANSITORYPERIOD
            ("/advannet/processor/byId/PROCESSOR_TRACKER/transitoryPeriod",
                    Integer.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_TRACKER_BREAKMESSAGEBYLOCATION
            ("/advannet/processor/byId/PROCESSOR_TRACKER/breakMessageByLocation",
                    Boolean.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_TRACKER_HIDDENATTS
            ("/advannet/processor/byId/PROCESSOR_TRACKER/hiddenAtts",
                    String.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_TRACKER_TRACKER_DEBUG
            ("/advannet/processor/byId/PROCESSOR_TRACKER/tracker/debug",
                    Boolean.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_TRACKER_TRACKER_VERBOSE
            ("/advannet/processor/byId/PROCESSOR_TRACKER/tracker/verbose",
                    Boolean.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_TRACKER_TRACKER_TRACKERTTL
            ("/advannet/processor/byId/PROCESSOR_TRACKER/tracker/trackerTTL",
                    Integer.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_TRACKER_TRACKER_INHYSTERESIS
            ("/advannet/processor/byId/PROCESSOR_TRACKER/tracker/inHysteresis",
                    Integer.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_TRACKER_TRACKER_OUTHYSTERESIS
            ("/advannet/processor/byId/PROCESSOR_TRACKER/tracker/outHysteresis",
                    Integer.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_SQL_ENABLED
            ("/advannet/processor/byId/PROCESSOR_SQL/enabled",
                    Boolean.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_SQL_DEBUG
            ("/advannet/processor/byId/PROCESSOR_SQL/debug",
                    Boolean.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_SQL_VERBOSE
            ("/advannet/processor/byId/PROCESSOR_SQL/verbose",
                    Boolean.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_SQL_ENGINE_CLASS
            ("/advannet/processor/byId/PROCESSOR_SQL/engine/class",
                    String.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_SQL_ENGINE_ENABLED
            ("/advannet/processor/byId/PROCESSOR_SQL/engine/enabled",
                    Boolean.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_SQL_ENGINE_DEBUG
            ("/advannet/processor/byId/PROCESSOR_SQL/engine/debug",
                    Boolean.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_SQL_ENGINE_VERBOSE
            ("/advannet/processor/byId/PROCESSOR_SQL/engine/verbose",
                    Boolean.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_SQL_ENGINE_EPCENCODING
            ("/advannet/processor/byId/PROCESSOR_SQL/engine/epcEncoding",
                    String.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_SQL_ENGINE_CONNSTRING
            ("/advannet/processor/byId/PROCESSOR_SQL/engine/connString",
                    String.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_SQL_ENGINE_USER
            ("/advannet/processor/byId/PROCESSOR_SQL/engine/user",
                    String.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_SQL_ENGINE_PASSWORD
            ("/advannet/processor/byId/PROCESSOR_SQL/engine/password",
                    String.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    /**
     * The constant name and the last path segment differ here (CLEANSQL against cleanDbSqls), so
     * look this key up through the constant rather than deriving one name from the other.
     */
    ADVANNET_PROCESSOR_SQL_ENGINE_CLEANSQL
            ("/advannet/processor/byId/PROCESSOR_SQL/engine/cleanDbSqls",
                    String.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_SQL_ENGINE_CLEANDBCRON
            ("/advannet/processor/byId/PROCESSOR_SQL/engine/cleanDbCron",
                    String.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_CSV_ENABLED
            ("/advannet/processor/byId/PROCESSOR_CSV/enabled",
                    Boolean.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_CSV_DEBUG
            ("/advannet/processor/byId/PROCESSOR_CSV/debug",
                    Boolean.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_CSV_VERBOSE
            ("/advannet/processor/byId/PROCESSOR_CSV/verbose",
                    Boolean.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_CSV_CSVFILE
            ("/advannet/processor/byId/PROCESSOR_CSV/csvFile",
                    String.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_CSV_KEEPSAMEFILE
            ("/advannet/processor/byId/PROCESSOR_CSV/keepSameFile",
                    Boolean.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_CSV_DATEFORMAT
            ("/advannet/processor/byId/PROCESSOR_CSV/dateFormat",
                    String.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_CSV_CRONSPEC
            ("/advannet/processor/byId/PROCESSOR_CSV/cronSpec",
                    String.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_CSV_GENERATEFILEPEREPC
            ("/advannet/processor/byId/PROCESSOR_CSV/generateFilePerEPC",
                    Boolean.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_PROCESSOR_CSV_UNIQUEEPCPERFILE
            ("/advannet/processor/byId/PROCESSOR_CSV/uniqueEPCPerFile",
                    Boolean.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    /**
     * Controller settings sit directly under /advannet/controller, without the byId/<id> level
     * that the processor and service keys use.
     */
    ADVANNET_CONTROLLER_MESSAGEINTERVAL
            ("/advannet/controller/messageInterval",
                    Integer.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_CONTROLLER_MINMESSAGEINTERVAL
            ("/advannet/controller/minMessageInterval",
                    Integer.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_CONTROLLER_PROCESSIFEMPTY
            ("/advannet/controller/processIfEmpty",
                    Boolean.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    /**
     * Service keys use /advannet/services/byId/Messaging/..., the same byId layout as the
     * processor keys.
     */
    ADVANNET_SERVICES_MESSAGING_ENABLED
            ("/advannet/services/byId/Messaging/enabled",
                    Boolean.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_SERVICES_MESSAGING_DEBUG
            ("/advannet/services/byId/Messaging/debug",
                    Boolean.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    ADVANNET_SERVICES_MESSAGING_VERBOSE
            ("/advannet/services/byId/Messaging/verbose",
                    Boolean.class, Constants.TRUE_FALSE_MAYBE.FALSE       ),
    /**
     * Raw List type, so the element type of the transports value is not recorded here.
     */
    ADVANNET_SERVICES_MESSAGING_TRANSPORTS
            ("/advannet/services/byId/Messaging/transports",
                    List.class, Constants.TRUE_FALSE_MAYBE.FALSE       );
    
    /**
     * Slash-separated configuration path, returned by getPath; getValue returns the constant name
     * instead.
     */
    private String value;
    /**
     * Expected type of the parameter's value, one of Boolean, String, Integer, Map or List for the
     * constants above; as a raw Class it is not checked against any value at compile time.
     */
    private Class clazz;
    /**
     * Every constant above passes FALSE; toXMap writes a condition entry only when this is MAYBE.
     */
    private TRUE_FALSE_MAYBE readOnly;
    /**
     * The parameter consulted when readOnly is MAYBE; it stays null for every constant above,
     * because each one uses the three-argument constructor.
     */
    private Param condition;

    /**
     * Neither constructor sets this, so it is null until setOptions runs; because it belongs to an
     * enum constant, one array is shared by every user of that constant in the JVM.
     */
    private Object[] options;

    /**
     * Delegates with a null condition, which fits flags other than MAYBE, since toXMap reads the
     * condition only for MAYBE.
     */
    SystemParam(String value, Class clazz, TRUE_FALSE_MAYBE readOnly) {
        this(value, clazz, readOnly, null);
    }

    /**
     * Assigns the four per-constant fields; options is left untouched, so it stays null here.
     */
    SystemParam(String value, Class clazz, TRUE_FALSE_MAYBE readOnly, Param condition) {
        this.value = value;
        this.clazz = clazz;
        this.readOnly = readOnly;
        this.condition = condition;
    }

    /**
     * Returns the enum name through toString, which the enum does not override. For example,
     * ADVANNET_CONTROLLER_MESSAGEINTERVAL yields that name, not its path
     * /advannet/controller/messageInterval. toXMap writes this name under the value key.
     */
    @Override
    public String getValue() {
        return this.toString();
    }

    /**
     * The path used to locate the setting, exactly as it is given in the constant's declaration.
     */
    public String getPath() {
        return this.value;
    }

    public Class getClazz() {
        return this.clazz;
    }

    /**
     * Returns the flag that toXMap writes under read-only; for the constants above this is always
     * FALSE.
     */
    public TRUE_FALSE_MAYBE getReadOnlyParameter() {
        return this.readOnly;
    }

    /**
     * Returns false for every constant, since no constant overrides it.
     */
    public boolean acceptsNull() {
        return false;
    }

    /**
     * LinkedHashMap keeps insertion order, so entries come out as value, then read-only, then
     * condition when it is present.
     */
    public Map toXMap() {
        Map m = new LinkedHashMap();
        XMLMarshallableUtil.setString(m, "value", this.getValue());
        // The enum flag goes into the map through setEnum, so the marshalled form carries TRUE,
        // FALSE or MAYBE rather than a boolean.
        XMLMarshallableUtil.setEnum(m, "read-only", this.readOnly);
        // For MAYBE the read-only state depends on another parameter, so that parameter's name is
        // written. This calls getValue on getCondition, so the condition must be non-null here,
        // and only the four-argument constructor can set it.
        if ( TRUE_FALSE_MAYBE.MAYBE.equals(this.readOnly) ) {
            XMLMarshallableUtil.setString(m, "condition", this.getCondition().getValue());
        }
        return m;
    }

    public void fromXMap(Map m) throws InvalidFormatException {
        throw new RuntimeException("NOT_IMPLEMENTED");
    }

    public void addHiddenAttribute( String att) {
        throw new RuntimeException("NOT_IMPLEMENTED");
    }

    public void addHiddenAttributes( Collection<String> atts) {
        throw new RuntimeException("NOT_IMPLEMENTED");
    }

    /**
     * Returns the parameter given to the four-argument constructor, or null when the
     * three-argument constructor was used.
     */
    public Param getCondition() {
        return this.condition;
    }

    /**
     * Stores the reference as given, so later changes to the caller's array show through
     * getOptions. A later call replaces the array for every user of the constant.
     */
    public void setOptions( Object[] options) {
        this.options = options;
    }

    /**
     * Returns the array last passed to setOptions, or null if setOptions has never been called for
     * this constant.
     */
    public Object[] getOptions() {
        return this.options;
    }

}

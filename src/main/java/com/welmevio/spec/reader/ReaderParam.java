/*
 * Enumerates the configurable reader and RFID module parameters. Each constant carries its string
 * path, the expected value type, whether it applies to the RFID module, a TRUE/FALSE/MAYBE
 * read-only state, an optional condition parameter and whether null is accepted. This metadata is
 * fixed at construction through a chain of constructors that fill in defaults, and options is the
 * only field changed afterwards. toXMap exposes a parameter's name and read-only state, plus the
 * name of its condition parameter for MAYBE entries.
 */
package com.welmevio.spec.reader;

import com.welmevio.framework.spec.Param;
import com.welmevio.spec.AdvanNetParam;
import com.welmevio.spec.op.RFIDOp;
import com.welmevio.spec.protocol.EpcGen2;
import com.welmevio.util.Constants;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.EnumUtil;
import net.ihg.util.xmap.XMLMarshallableUtil;

public enum ReaderParam implements AdvanNetParam{

//Reader and RFID module params
	RF_POWER_MIN("RF_POWER_MIN", BigDecimal.class, false, Constants.TRUE_FALSE_MAYBE.TRUE),
	//Conducted Rfid module power range
	RF_POWER_MAX("RF_POWER_MAX", BigDecimal.class, false, Constants.TRUE_FALSE_MAYBE.TRUE),
	RF_WRITE_POWER_MIN("RF_WRITE_POWER_MIN", BigDecimal.class, false, Constants.TRUE_FALSE_MAYBE.TRUE),
	RF_PORT_NUMBER("RF_PORT_NUMBER", Integer.class, false, Constants.TRUE_FALSE_MAYBE.TRUE),
	/**
	 * new int[0][].getClass() yields the int[][] class token inside an enum argument; the same
	 * idiom with new int[0] gives int[] for the one-dimensional tables.
	 */
	RF_PORTS_SETTLING_TIMELIST("RF_PORTS_SETTLING_TIMELIST", new int[0][].getClass(), false, Constants.TRUE_FALSE_MAYBE.FALSE),
	RF_SENSITIVITY_MAX("RF_SENSITIVITY_MAX", BigDecimal.class, false, Constants.TRUE_FALSE_MAYBE.TRUE),
	RF_SENSITIVITY_MIN("RF_SENSITIVITY_MIN", BigDecimal.class, false, Constants.TRUE_FALSE_MAYBE.TRUE),
	//Supported regions
	RF_REGION("RF_REGION", EpcGen2.REGION.class, true, Constants.TRUE_FALSE_MAYBE.FALSE),
	RF_READ_POWER("RF_READ_POWER", BigDecimal.class, true, Constants.TRUE_FALSE_MAYBE.FALSE),
	RF_ANTENNA_READ_POWER("RF_ANTENNA_READ_POWER", new int[0][].getClass(), true, Constants.TRUE_FALSE_MAYBE.FALSE),
	RF_ANTENNA_READ_SENS("RF_ANTENNA_READ_SENS", new int[0][].getClass(), true, Constants.TRUE_FALSE_MAYBE.FALSE),
	RF_WRITE_POWER("RF_WRITE_POWER", BigDecimal.class, true, Constants.TRUE_FALSE_MAYBE.FALSE),
	RF_WRITE_RETRIES("RF_WRITE_RETRIES", Integer.class, false, Constants.TRUE_FALSE_MAYBE.FALSE),
	RF_KILL_RETRIES("RF_KILL_RETRIES", Integer.class, false, Constants.TRUE_FALSE_MAYBE.FALSE),
	RF_ASYNCH_ONTIME("RF_ASYNCH_ONTIME", Integer.class, true, Constants.TRUE_FALSE_MAYBE.FALSE),
	RF_ASYNCH_OFFTIME("RF_ASYNCH_OFFTIME", Integer.class, true, Constants.TRUE_FALSE_MAYBE.FALSE),
	RF_SENSITIVITY("RF_SENSITIVITY", BigDecimal.class, false, Constants.TRUE_FALSE_MAYBE.FALSE),
	RF_FREQ_TABLE("RF_FREQ_TABLE", new int[0].getClass(), false, Constants.TRUE_FALSE_MAYBE.TRUE),
	RF_HOP_TABLE("RF_HOP_TABLE", new int[0].getClass(), true, Constants.TRUE_FALSE_MAYBE.FALSE),
	RF_ANTENNA_LOSS("RF_ANTENNA_LOSS", new int[0][].getClass(), true, Constants.TRUE_FALSE_MAYBE.TRUE),
	RF_FIXED_ANTENNA_TIME("RF_FIXED_ANTENNA_TIME", Boolean.class, false, Constants.TRUE_FALSE_MAYBE.FALSE),
	
	TAG_ID("TAG_ID",Boolean.class, false, Constants.TRUE_FALSE_MAYBE.FALSE),
	TAG_ID_LENGTH("TAG_ID_LENGTH",Integer.class, false, Constants.TRUE_FALSE_MAYBE.FALSE),
	TAG_ID_OFFSET("TAG_ID_OFFSET",Integer.class, false, Constants.TRUE_FALSE_MAYBE.FALSE),
	TAG_OP("TAG_OP",RFIDOp.class, false, Constants.TRUE_FALSE_MAYBE.FALSE),
	TAG_OP_ANTENNA("TAG_OP_ANTENNA",Integer.class, false, Constants.TRUE_FALSE_MAYBE.FALSE),
	TAG_OP_MUX1("TAG_OP_MUX1",Integer.class, false, Constants.TRUE_FALSE_MAYBE.FALSE),
	TAG_OP_MUX2("TAG_OP_MUX2",Integer.class, false, Constants.TRUE_FALSE_MAYBE.FALSE),
	TAG_OP_TIMEOUT("TAG_OP_TIMEOUT",Integer.class, false, Constants.TRUE_FALSE_MAYBE.FALSE),
		
	TAG_COMMISSION_USE_TID("TAG_COMMISSION_USE_TID",Boolean.class, false, Constants.TRUE_FALSE_MAYBE.FALSE),
	TAG_COMMISSION_TID_LENGTH_WORDS("TAG_COMMISSION_TID_LENGTH_WORDS",Integer.class, false, Constants.TRUE_FALSE_MAYBE.FALSE),
	
	DATA_GPIO_BIDIRECTIONAL("DATA_GPIO_BIDIRECTIONAL",Boolean.class,true, Constants.TRUE_FALSE_MAYBE.TRUE),
	DATA_GPIO_NUMBER("DATA_GPIO_NUMBER",Integer.class,true, Constants.TRUE_FALSE_MAYBE.TRUE),
	
	/**
	 * Only DATA_GPO_NUMBER and DATA_GPI_NUMBER pass a condition; both are MAYBE and name
	 * DATA_GPIO_BIDIRECTIONAL, which toXMap then writes as their condition.
	 */
	DATA_GPO_NUMBER("DATA_GPO_NUMBER",Integer.class, false, Constants.TRUE_FALSE_MAYBE.MAYBE, DATA_GPIO_BIDIRECTIONAL),
	DATA_GPI_NUMBER("DATA_GPI_NUMBER",Integer.class, false, Constants.TRUE_FALSE_MAYBE.MAYBE, DATA_GPIO_BIDIRECTIONAL),
	DATA_MODULE_BAUDRATE("DATA_MODULE_BAUDRATE",Integer.class,true, Constants.TRUE_FALSE_MAYBE.TRUE),
	DATA_IP_ADDRESS("DATA_IP_ADDRESS",String.class, false, Constants.TRUE_FALSE_MAYBE.TRUE),
	DATA_NATIVE_SWITCH_GPO_PORTS("DATA_NATIVE_SWITCH_GPO_PORTS",Boolean.class, false, Constants.TRUE_FALSE_MAYBE.FALSE),
	
	NXP_CHIP_TYPE("NXP_CHIP_TYPE",String.class, false, Constants.TRUE_FALSE_MAYBE.FALSE),
	
	INV_TM_USE_FAST_SEARCH("INV_TM_USE_FAST_SEARCH", Boolean.class, true, Constants.TRUE_FALSE_MAYBE.FALSE),
	INV_ANTENNAS("INV_ANTENNAS", new int[0].getClass(), true, Constants.TRUE_FALSE_MAYBE.FALSE),
	INV_READ_TIME("INV_READ_TIME", Integer.class, true, Constants.TRUE_FALSE_MAYBE.FALSE),

	/**
	 * This is the only entry with acceptsNull set to true; its condition is null, so it calls the
	 * six-argument constructor directly.
	 */
	GEN2_FILTER("GEN2_FILTER", EpcGen2.Select.class, true, Constants.TRUE_FALSE_MAYBE.FALSE, null, true),
	GEN2_SESSION("GEN2_SESSION", EpcGen2.SESSION.class, true, Constants.TRUE_FALSE_MAYBE.FALSE),
	GEN2_TARGET("GEN2_TARGET", EpcGen2.TARGET.class, true, Constants.TRUE_FALSE_MAYBE.FALSE),
	GEN2_Q("GEN2_Q", EpcGen2.Q.class, true, Constants.TRUE_FALSE_MAYBE.FALSE),
	GEN2_ENCODING("GEN2_ENCODING", EpcGen2.ENCODING.class, true, Constants.TRUE_FALSE_MAYBE.FALSE),
	GEN2_TARI("GEN2_TARI", EpcGen2.TARI.class, true, Constants.TRUE_FALSE_MAYBE.FALSE),
	GEN2_BLF("GEN2_BLF", EpcGen2.BLF.class, true, Constants.TRUE_FALSE_MAYBE.FALSE),
	GEN2_ACCESS_PASSWORD("GEN2_ACCESS_PASSWORD",Integer.class, true, Constants.TRUE_FALSE_MAYBE.FALSE),
	
	GEN2_EXT_IMPINJ_FASTID("GEN2_EXT_IMPINJ_FASTID",Boolean.class, true, Constants.TRUE_FALSE_MAYBE.FALSE),
	GEN2_EXT_IMPINJ_FASTID_EPC_LENGTH("GEN2_EXT_IMPINJ_FASTID_EPC_LENGTH",Integer.class, true, Constants.TRUE_FALSE_MAYBE.FALSE),
//Reader params	
	READER_RT_STATUS_TEMP("READER_RT_STATUS_TEMP", Boolean.class, true, Constants.TRUE_FALSE_MAYBE.FALSE),
	READER_RT_STATUS_TEMP_PERIOD("READER_RT_STATUS_TEMP_PERIOD", Long.class, true, Constants.TRUE_FALSE_MAYBE.FALSE),
	
	OEM_PARAM("OEM_PARAM", Object.class, true, Constants.TRUE_FALSE_MAYBE.FALSE),
	OEM_COMMAND("OEM_COMMAND", Object.class, true, Constants.TRUE_FALSE_MAYBE.FALSE),
	READER_PARAM("OEM_PARAM", Object.class, true, Constants.TRUE_FALSE_MAYBE.FALSE),
	;

//1.- Data
	private String value;
	/**
	 * Raw Class giving the expected value type, ranging from boxed scalars and BigDecimal to enum
	 * classes, RFIDOp, array classes and Object.
	 */
	private Class clazz;
	private boolean applyToModule;
	/**
	 * TRUE, FALSE or MAYBE; a MAYBE entry needs a non-null condition because toXMap dereferences
	 * it.
	 */
	private Constants.TRUE_FALSE_MAYBE readOnly;
	private Param condition;
	/**
	 * No constructor sets options, so it stays null until setOptions is called; an enum constant
	 * is a single shared instance, so every user sees whatever is set.
	 */
	private Object[] options;
	private boolean acceptsNull;

//2.- Init
	ReaderParam(String value){
		this.value = value;
		ReaderParam p = (ReaderParam) EnumUtil.getEnumForString(ReaderParam.class, value);
		if(p != null){
			this.clazz = p.getClazz();
		}
	}

	/**
	 * Four-argument form used by most constants: it forwards with no condition, and the next
	 * constructor adds acceptsNull false.
	 */
	ReaderParam(String value, Class clazz, boolean applyToModule, Constants.TRUE_FALSE_MAYBE readOnly){
		this(value, clazz, applyToModule, readOnly, null);
	}
	
	ReaderParam(String value, Class clazz, boolean applyToModule, Constants.TRUE_FALSE_MAYBE readOnly, Param condition){
		this(value, clazz, applyToModule, readOnly, condition, false);
	}
	
	/**
	 * The chain of shorter constructors ends here, carrying the defaults they supplied.
	 */
	ReaderParam(String value, Class clazz, boolean applyToModule, Constants.TRUE_FALSE_MAYBE readOnly, Param condition, boolean acceptsNull){
		this.value = value;
		this.clazz = clazz;
		this.applyToModule = applyToModule;
		this.readOnly = readOnly;
		this.condition = condition;
		this.acceptsNull = acceptsNull;
	}

	/**
	 * Returns the constant name through the enum's default toString, whereas getPath returns the
	 * string passed to the constructor.
	 */
	@Override
	public String getValue() {
		return toString();
	}
	
	public String getPath(){
		return value;
	}

	public Class getClazz() {
		return clazz;
	}

	/**
	 * True for constants built with applyToModule set, such as RF_READ_POWER, and false for ones
	 * like RF_POWER_MIN.
	 */
	public boolean applyToRFIDModule() {
		return applyToModule;
	}
	
	public Constants.TRUE_FALSE_MAYBE getReadOnlyParameter() {
		return readOnly;
	}

	public Param getCondition() {
		return condition;
	}
	
	public boolean acceptsNull(){
		return acceptsNull;
	}

	public Map toXMap() {
		// LinkedHashMap keeps the keys in insertion order: value, read-only, then condition.
		Map m = new LinkedHashMap();
		XMLMarshallableUtil.setString(m, "value",  getValue());
		XMLMarshallableUtil.setEnum(m, "read-only",  readOnly);
		// For example, DATA_GPO_NUMBER yields value DATA_GPO_NUMBER, read-only MAYBE and condition
		// DATA_GPIO_BIDIRECTIONAL, while RF_POWER_MAX, being TRUE, gets no condition key.
		if(Constants.TRUE_FALSE_MAYBE.MAYBE.equals(readOnly)){
			XMLMarshallableUtil.setString(m, "condition",  getCondition().getValue());
		}
		return m;
	}

	public void fromXMap(Map m) throws InvalidFormatException {
		throw new RuntimeException("NOT_IMPLEMENTED");
	}


	public void addHiddenAttribute(String att) {
		throw new RuntimeException("NOT_IMPLEMENTED");
	}

	public void addHiddenAttributes(Collection<String> atts) {
		throw new RuntimeException("NOT_IMPLEMENTED");
	}
	
	/**
	 * Stores the array reference as given, and the shared constant keeps it until the next call
	 * replaces it.
	 */
	public void setOptions(Object[] options) {
		this.options = options;
	}
	
	/**
	 * Returns null until setOptions has been called.
	 */
	public Object[] getOptions() {
		return this.options;
	}
}

package com.welmevio.spec.model;

import com.welmevio.serializable.ByteArrayMarshallable;
import com.welmevio.spec.protocol.EpcGen2;
import com.welmevio.util.pool.Poolable;

import java.util.Map;

import net.ihg.util.ConfigurationHelper;
import net.ihg.util.xmap.XMLMarshallable;

public interface TagData extends XMLMarshallable, ByteArrayMarshallable, Cloneable, Poolable<TagData> {
	/**
	 * Read once from global configuration when the interface loads, with a default of 512 layers.
	 * Both key arguments name the same key.
	 */
	public static final int MAX_LAYERS = ConfigurationHelper.getGlobal().getIntX("com.welmevio.model.TagDataMaxLayers", "com.welmevio.model.TagDataMaxLayers", 512);
	/**
	 * Chooses whether going past MAX_LAYERS throws at runtime; it defaults to false.
	 */
	public static final boolean MAX_LAYERS_THROW_RUNTIME_ERROR = ConfigurationHelper.getGlobal().getBoolean("com.welmevio.model.TagDataMaxLayersThrowError", false);
	public static final String INVALID_TAG_DATA = "INVALID_TAGDATA_LAYER";
	public static final String MAX_TAG_DATA_LAYERS = "MAX_TAG_DATA_LAYERS";
	
	/**
	 * Codes carried by TagDataException. Code 0 is what its constructors without a code use, so
	 * these start at 1.
	 */
	public static final int ERROR_INVALID_TAG_DATA = 1;
	public static final int ERROR_MAX_TAG_DATA_LAYERS = 2;
	
	public interface LayerData {
		public byte[] getData();

		public Map<TagDataValueId, Object> getObjects();
	}

	public static final byte OFFSET = 0;

	/**
	 * Each index selects a row of indexesAndLength, so the indexes must follow the row order.
	 */
	public static final byte TS_INDEX = 0, 
							READCOUNT_INDEX = 1, 
							RSSI_INDEX = 2, 
							PHASE_INDEX = 3, 
							ANTENNA_INDEX = 4, 
							MUX1_INDEX = 5, 
							MUX2_INDEX = 6, 
							FREQ_INDEX = 7;
	
	/**
	 * These repeat the second column of indexesAndLength; change both together.
	 */
	public static final int TS_LENGTH = 8, 
							READCOUNT_LENGTH = 2, 
							RSSI_LENGTH = 2, 
							PHASE_LENGTH = 2, 
							ANTENNA_LENGTH = 1, 
							MUX1_LENGTH = 1, 
							MUX2_LENGTH = 1, 
							FREQ_LENGTH = 4;

	// byte offset and length of each field within a layer
	public static final int[][] indexesAndLength = { { 0, 8 }, 
													 { 8, 2 }, 
													 { 10, 2 }, 
													 { 12, 2 }, 
													 { 14, 1 },
													 { 15, 1 },
													 { 16, 1 },
													 { 17, 4 }};
	/**
	 * Taken from the last row: 17 + 4 = 21 bytes. Each row's offset is the previous offset plus
	 * its length (0, 8, 10, 12, 14, 15, 16, 17), so a new field must go last.
	 */
	public static final int LAYER_LENGTH = indexesAndLength[indexesAndLength.length - 1][0] + indexesAndLength[indexesAndLength.length - 1][1];

	public byte[] getEPCBytes();

	public String getEPC();

	public LayerData getLayerForTs(long ts);

	/**
	 * Length of te Tagdata, that is number of layers*LAYERS_LENGHT If there is
	 * no layer, there is a single layer that represents time = 0. Length will
	 * return LAYER_LENGTH in that case
	 */
	public int getLength(); 	
	

	
	/**
	 * Gets the non-EPC attribute for a given id, with the layer with better
	 * signal
	 * 
	 * @param id
	 *            the id of the attribute to get
	 * @return the object for the recpetion reported from the best signal antena
	 *         (TagAlgoritms.getStrongest())
	 * 
	 * @return null is the id isn't set or the object can't be found
	 */
	public Object getDataForId(TagDataValueId id);
	
	/**
	* Helper method: Gets the non-EPC attribute for a given id, with the
	* layer with better signal and converts the value to int 
	*
	* @param id
	* 		the id of the attribute to get
	* @return the object for the recpetion reported from the best signal antena
	* 	(TagAlgoritms.getStrongest()) converted to integer.
	* 
	* @return 0 is the id isn't set, null or the object can't be found
	*/
	public int getIntDataForId(TagDataValueId id);
	
	
	/**
	 * Helper method: Gets the non-EPC attribute for a given id, with the
	 * layer with better signal and converts the value to long 
	 *
	 * @param id
	 * 		the id of the attribute to get
	 * @return the object for the recpetion reported from the best signal antena
	 * 	(TagAlgoritms.getStrongest()) converted to long.
	 * 
	 * @return 0 is the id isn't set, null or the object can't be found
	 */
	public long getLongDataForId(TagDataValueId id);
	

	/**
	 * Gets the non-EPC attribute for a given id
	 * 
	 * @param id
	 *            the id of the attribute to get
	 * @param layer
	 *            the layer to get the id from
	 * @return the object for the layer or null is the id isn't set or the
	 *         object can't be found
	 */

	public Object getDataForId(TagDataValueId id, int layer);

	
	/**
	 * Helper method: Gets the non-EPC attribute for a given id, for the
	 * given layer converted to integer. 
	 * 
	 * @param id
	 * @param layer
	 * @return 0 is the id isn't set, null or the object can't be found
	 */
		
	public int getIntDataForId(TagDataValueId id, int layer);

	
	/**
	 * Helper method: Gets the non-EPC attribute for a given id, for the
	 * given layer converted to long. 
	 * 
	 * @param id
	 * @param layer
	 * @return 0 is the id isn't set, null or the object can't be found
	 */
		
	public long getLongDataForId(TagDataValueId id, int layer);
	
	/**
	 * Checks if a given id has data associated in the given layer
	 * 
	 * @param id
	 *            the id to check
	 * @param layer
	 *            the layer
	 * 
	 * @return true if the id is set, false otherwise
	 */
	public boolean containsDataForId(TagDataValueId id, int layer);

	public boolean containsAnyDataForId(TagDataValueId id);
	
	public Object[] getAllDataForId(TagDataValueId id);
	
	public EPCgen2Memory getMemory(EpcGen2.BANK bank);

	public TagData getCopy();

	public TagData getCopy(boolean keepPoolAllocation);

	/**
	 * Checks if a given id has data associated with it in any layer
	 * 
	 * @param id
	 *            the id to check
	 * 
	 * @return true if the id is set, false otherwise
	 */

	public boolean containsDataForId(TagDataValueId id);


}

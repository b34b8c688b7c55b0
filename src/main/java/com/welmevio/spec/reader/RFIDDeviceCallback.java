package com.welmevio.spec.reader;

import com.welmevio.spec.model.TagData;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * RFID device callback interface. A callback should be subscribed
 * using the RFID device subscribe methods.
 *
 */
public interface RFIDDeviceCallback {

	
	/**
	 * Tag read callback for a specific reader
	 * @param reader
	 * @param tag
	 */
	public void onRead(RFIDReader reader, TagData tag);

	/**
	 * Tags read callback for a specific reader. Colection should hold TagData instances.
	 * @param reader
	 * @param tags
	 */
	public void onRead(RFIDReader reader, Collection<TagData> tags);

	/**
	 * Callback for a given event
	 * @param event object
	 */
	public void callback(Event event);

	/** 
	 * Object that allows to filter events
	 *
	 */
	public interface EventFilter {
		
		/**
		 * Tells if a event shall be accepted and the callback notified
		 * @param event
		 * @return true if the event is accepted and false otherwise
		 */
		public boolean accepts(Event event);
		
	}
	
	public interface Event {
		
		/**
		 * The value equals the constant's name, so the key can be compared as a plain string.
		 */
		public static final String RF_MODULE_ERROR_CODE = "RF_MODULE_ERROR_CODE";
		
		/**
		 * These values are what the typed subscribe and unsubscribe overloads of
		 * ControllableRFIDDevice take. PARAM_CHANGE is the type for which the getParam* methods
		 * below apply.
		 */
		public enum EventType {
			TAG_READ, READER_COMM_LOST, READER_STOPPED, READER_ERROR,PARAM_CHANGE, GPI_CHANGE
		}
		
		/**
		 * Returns event related tags.
		 * @return List of tags
		 */
		public List<TagData> getReads();
		
		/**
		 * Returns an iterator over event related tags.
		 * @return Iterator that traverses tags
		 */
		public Iterator<TagData> getReadsAsIterator();
		
		/**
		 * Returns event type.
		 * @return EventType
		 */
		public EventType getType();
		
		/**
		 * Indicates if the event contains reads.
		 * @return true if event contains reads and false in other case 
		 */
		public boolean containsReads();
		
		/**
		 * Returns parameter name in case de event type is "PARAM_CHANGE" 
		 * @return ReaderParam
		 */
		public ReaderParam getParamName();
		
		/**
		 * Returns the parameter value before the set in case the event type is "PARAM_CHANGE"
		 * @return ReaderParam value
		 */
		public Object getParamOldValue();
		
		/**
		 * Returns the parameter value set in the method that lauched the event in case the event type is "PARAM_CHANGE"
		 * @return ReaderParaValue
		 */
		public Object getParamValue(); 
		
		/**
		 * Returns event context
		 * @return context map
		 */
		public Map<String, Object> getContext();
			
	}
	
}

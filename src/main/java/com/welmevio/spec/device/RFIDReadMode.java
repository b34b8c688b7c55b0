package com.welmevio.spec.device;

import com.welmevio.spec.device.calibrator.DeviceCalibrator;
import com.welmevio.spec.model.TagData;
import com.welmevio.spec.reader.RFIDReader;
import com.welmevio.spec.reader.ReaderParam;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.ihg.util.xmap.XMLMarshallable;

public interface RFIDReadMode extends XMLMarshallable {

	public RFIDOperationMode getMode();

	/**
	 * Kept separate from getMode, so the mode in effect need not equal the one requested.
	 */
	public RFIDOperationMode getEffectiveMode();

	/**
	 * indicate if we are running on an asynch mode or not.
	 */
	public boolean isAsynch();

	/**
	 * String-keyed parameters, kept apart from the ReaderParam-keyed ones below.
	 */
	public Object getParameter(final String key);

	public void setParameter(final String key, final Object value);

	public Object getReaderParam(ReaderParam param);

	public Collection<ReaderParam> getReaderParams();

	public void putReaderParam(ReaderParam param, Object value);

	public Device getDevice();

	public void setDevice(Device device);

	/**
	 * @param id
	 * 
	 * @return a calibrator instance for the symbolic id passed as param.
	 */
	public DeviceCalibrator getCalibratorById(String id);

	/**
	 * Throws an exception if this set of parameters is not compatible with
	 * the current device.
	 */
	public void isCompatible() throws DeviceException;

	/**
	 * Launch the read mode in the case it need the launching.
	 * 
	 * @throws DeviceException
	 */
	public void start() throws DeviceException;

	/**
	 * Stops the reading mode.
	 */
	public void stop();

	/**
	 * connect, stopReader and shutdownReader may throw any Exception, while start throws only
	 * DeviceException.
	 */
	public void connect() throws Exception;

	/**
	 * Unlike stop, shutdown reports an outcome as a boolean.
	 */
	public boolean shutdown();

	public void stopReader(RFIDReader reader) throws Exception;

	public void shutdownReader(RFIDReader reader) throws Exception;

	/**
	 * Reset all status on read from an error state, so it can be used again.
	 */
	public void resetStatus();

	/**
	 * Perform a synchron read operation if the mode have that possibility.
	 * 
	 * @param rp
	 * @return an array of read tags for the excecuted operation.
	 * @throws Exception
	 */
	public List<TagData> read(Map<ReaderParam, Object> rp) throws Exception;

	/**
	 * Perform a synchron read operation if the mode have that possibility.
	 * This method allow extra controlling the behaviour of the reading hardware.
	 * 
	 * @param readOptions
	 * @return an array of read tags for the excecuted operation.When called in
	 *         asynch modes it will return the inventory cache.
	 * @throws Exception
	 */
	public List<TagData> readAll(Set<DeviceController.ReadOptions> readOptions) throws Exception;
	
	/**
	 * Besides readAll, tags can be taken from a cached list or read from one given reader.
	 */
	public List<TagData> readAllCached() throws Exception;

	public List<TagData> read(RFIDReader reader) throws Exception;

	public ReadTrigger getTrigger();
	public void setTrigger(ReadTrigger trigger);
	
	public RFIDReadMode copy();
}

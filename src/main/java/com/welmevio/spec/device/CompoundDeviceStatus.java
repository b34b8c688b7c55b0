/*
 * Folds any number of DeviceStatus results into one. Each addDeviceStatus call appends the
 * incoming error and info messages and merges its Status into the running one through a fixed
 * table. The result is read through the DeviceStatus getters, printed with toString, or stored and
 * restored as a map by toXMap and fromXMap, which join and split the message lists on "::". The
 * merged status stays null until a status is added or read from a map.
 */
package com.welmevio.spec.device;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.ObjectHelper;
import net.ihg.util.StringUtil;
import net.ihg.util.xmap.XMLMarshallableUtil;

/**
 * Device status that encapsulates the status for a series of {@link DeviceStatus} objects. <br>
 */

public class CompoundDeviceStatus implements DeviceStatus {
	private Status status;

	private List<String> errorMessages = new ArrayList<String>();

	private List<String> infoMessages = new ArrayList<String>();

	public CompoundDeviceStatus() {

	}

	public CompoundDeviceStatus(DeviceStatus status) {
		addDeviceStatus(status);
	}

	/**
	 * Messages are appended in call order and duplicates are kept; an incoming status that matches
	 * none of the branches below leaves the merged status unchanged.
	 */
	public void addDeviceStatus(DeviceStatus status) {
		errorMessages.addAll(status.getErrorMessages());
		infoMessages.addAll(status.getInfoMessages());

		// The first status added is taken as it is, with no merging.
		if (this.status == null) {
			this.status = status.getStatus();
		} else {
			// When the current result is ERROR, another ERROR keeps it, OK leaves it as ERROR, and
			// either not-executed value turns it into NOT_EXECUTED_WITH_ERRORS.
			if (Status.ERROR.equals(this.status)) {
				if (Status.ERROR.equals(status.getStatus())) {
					this.status = Status.ERROR;
				} else if (Status.NOT_EXECUTED.equals(status.getStatus()) || Status.NOT_EXECUTED_WITH_ERRORS.equals(status.getStatus())) {
					this.status = Status.NOT_EXECUTED_WITH_ERRORS;
				} else if (Status.OK.equals(status.getStatus())) {
					this.status = Status.ERROR;
				}

			} else if (Status.NOT_EXECUTED.equals(this.status)) {
				if (Status.ERROR.equals(status.getStatus())) {
					this.status = Status.NOT_EXECUTED_WITH_ERRORS;
				} else if (Status.NOT_EXECUTED.equals(status.getStatus())) {
					this.status = Status.NOT_EXECUTED;
				} else if (Status.NOT_EXECUTED_WITH_ERRORS.equals(status.getStatus())) {
					this.status = Status.NOT_EXECUTED_WITH_ERRORS;
				} else if (Status.OK.equals(status.getStatus())) {
					// An OK added to NOT_EXECUTED keeps NOT_EXECUTED, while an ERROR moves it to
					// NOT_EXECUTED_WITH_ERRORS.
					this.status = Status.NOT_EXECUTED;
				}
			} else if (Status.NOT_EXECUTED_WITH_ERRORS.equals(this.status)) {
				// Once the result is NOT_EXECUTED_WITH_ERRORS, each of the four values compared
				// keeps it there.
				if (Status.ERROR.equals(status.getStatus())) {
					this.status = Status.NOT_EXECUTED_WITH_ERRORS;
				} else if (Status.NOT_EXECUTED.equals(status.getStatus())) {
					this.status = Status.NOT_EXECUTED_WITH_ERRORS;
				} else if (Status.NOT_EXECUTED_WITH_ERRORS.equals(status.getStatus())) {
					this.status = Status.NOT_EXECUTED_WITH_ERRORS;
				} else if (Status.OK.equals(status.getStatus())) {
					this.status = Status.NOT_EXECUTED_WITH_ERRORS;
				}
			} else if (Status.OK.equals(this.status)) {
				// From OK, anything but OK gives NOT_EXECUTED_WITH_ERRORS, ERROR included, so
				// order matters: adding OK then ERROR ends in NOT_EXECUTED_WITH_ERRORS, while
				// ERROR then OK ends in ERROR.
				if (Status.ERROR.equals(status.getStatus())) {
					this.status = Status.NOT_EXECUTED_WITH_ERRORS;
				} else if (Status.NOT_EXECUTED.equals(status.getStatus())) {
					this.status = Status.NOT_EXECUTED_WITH_ERRORS;
				} else if (Status.NOT_EXECUTED_WITH_ERRORS.equals(status.getStatus())) {
					this.status = Status.NOT_EXECUTED_WITH_ERRORS;
				} else if (Status.OK.equals(status.getStatus())) {
					this.status = Status.OK;
				}
			}
		}

	}

	@Override
	public Status getStatus() {
		return status;
	}

	@Override
	public List<String> getErrorMessages() {
		// Read-only view over the live list, so it also shows messages added after this call.
		return Collections.unmodifiableList(errorMessages);
	}

	@Override
	public List<String> getInfoMessages() {
		return Collections.unmodifiableList(infoMessages);
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer("Status: ").append(status.toString()).append(
				System.getProperty("line.separator"));
		// Error messages are listed only when the merged status is not OK; info messages are never
		// printed.
		if (!Status.OK.equals(status)) {
			for (String s : errorMessages) {
				sb.append("Error msg: " + s);
				sb.append(System.getProperty("line.separator"));
			}
		}
		return sb.toString();
	}

	@Override
	public Map toXMap() {
		Map map = new LinkedHashMap();
		XMLMarshallableUtil.setEnum(map, "status", status);
		// Empty lists are left out of the map instead of being stored as empty strings.
		if (infoMessages.size() > 0) {
			XMLMarshallableUtil.setString(map, "messages", StringUtil.fromList(infoMessages, "::"));
		}
		if (errorMessages.size() > 0) {
			XMLMarshallableUtil.setString(map, "errors", StringUtil.fromList(errorMessages, "::"));
		}
		return map;
	}

	public void fromXMap(Map map) throws InvalidFormatException {
		status = (Status) XMLMarshallableUtil.getEnum(map, "status", Status.class);
		String tmp = XMLMarshallableUtil.getString(map, "messages");
		// When isVoid reports the entry as void, the list already held is kept rather than
		// cleared.
		if (!ObjectHelper.isVoid(tmp)) {
			infoMessages = StringUtil.toList(tmp, "::");
		}
		tmp = XMLMarshallableUtil.getString(map, "errors");
		if (!ObjectHelper.isVoid(tmp)) {
			errorMessages = StringUtil.toList(tmp, "::");
		}
	}

	public void addHiddenAttribute(String attribute) {
		
	}

	public void addHiddenAttributes(Collection<String> attributes) {
		
	}

}

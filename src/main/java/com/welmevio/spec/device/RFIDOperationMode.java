package com.welmevio.spec.device;

/**
 * Declaration order fixes ordinal() and compareTo, so inserting a constant shifts the ordinals of
 * those after it.
 */
public enum RFIDOperationMode {
	AUTO,
	SEQUENTIAL,
	SEQUENTIAL_S2,
	SEQUENTIAL_X,
	
	/**
	 * autonomously making the antennas work, this mode will not be asynch.
	 * This way requests will only accept one value at once, and responses
	 * will aways be equals to requests (The registered device listeners will
	 * be notified of the incoming tags not dependently of this acknowledgement).
	 */
	AUTONOMOUS,
	AUTONOMOUS_TRACK_MISSING,
	
	/**
	 * like an autonomous but specialized to lauch as fast as possible 
	 * inventory cycles with the maximun quantity of inventory queries
	 * at the same time.
	 */
	FAST_MULTIPLEXING,
	FAST_INVENTORY,
	
	/**
	 * Same as autonomous but alarming on theft detection.
	 */
	NXP_EAS_ALARM,
	/**
	 * Only the NXP and EPC EAS modes have enable and disable counterparts.
	 */
	NXP_EAS_ENABLE,
	NXP_EAS_DISABLE,
	EPC_EAS_ALARM,
	EPCBULK_EAS_ALARM,
	EPC_EAS_DISABLE,
	EPC_EAS_ENABLE,
	SQL_EAS_ALARM,

	HTTP_EAS_ALARM,
	
	/**
	 * ADVANPAY.
	 */
	ADVANPAY_PAYMENT,
	ADVANPAY_RETURN,
	ADVANPAY_READONLY;
}

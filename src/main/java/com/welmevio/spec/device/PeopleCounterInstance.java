package com.welmevio.spec.device;

/**
 * One counting device. It reports area occupancy and line crossings by direction, and it must call
 * markAlive regularly or it is marked dead.
 */
public interface PeopleCounterInstance {

    /**
     * Interface fields are implicitly public static final, so this constant is visible to every
     * user without modifiers.
     */
    static final String ONTRACE_PASSCOUNTER_3D= "ONTRACE_PASSCOUNTER_3D";
	
	/**
	 * Updates the area count.
	 */
	public void updateAreaCount(String areaId, int count);
	
	/**
	 * Updates a crossing line.
	 * @param lineId
	 * @param inbound
	 */
    public void updateLineCrossing(String lineId, boolean inbound);
	
    /**
     * marks the PeopleCounter instance as still running. 
     * if the instance does not send regular mark, it will be marked as dead
     */
    public void markAlive();
    
	/**
	 * Returns the count of people in an area, provided by the device.
	 * @param areaId
	 * @return
	 */
	public int getAreaCount(String areaId);
	
	/**
	 * Returns the count of people in the area at the given time. It might be an average
	 * @param areaId
	 * @param time
	 * @return
	 */
	public int getAreaCount(String areaId, long time);
	
	/**
	 * Returns true if the area has any activity. It might be an average
	 * @param areaId
	 * @param start
	 * @param end
	 * @return null if not activity state mechanism was implemented in the counter instance. 
	 * 		 The returned value is uninitialized, no in the instance period yet or will
	 * 		 keep on being uninitialized
	 */
	public AreaActivity areaHasActivity(String areaId, long start, long end);
	
	/**
	 * Returns the number of crossings of the specified line, no matter the direction.
	 * If the time parameter is given, it returns the crosses of the counter. 
	 * Else, it returns the crossing of the line since the last time the count was logged
	 * @param lineId
	 * @param time
	 * @return
	 */
	public int getLineCrossings(String lineId, long time);
		
	/**
	 * Returns the number of crossings of the specified line, in the indicate direction
	 * If the time parameter is given, it returns the crosses of the counter. 
	 * Else, it returns the crossing of the line since the last time the count was logged.
	 * @param lineId
	 * @param inbound
	 * @param time
	 * @return
	 */
	public int getLineCrossings(String lineId, boolean inbound, long time);
	
	/**
	 * Returns the alive state of the instance
	 * @return
	 */
	public boolean isAlive();

	/**
	 * Result of areaHasActivity. UNINITIALIZED means no state is available yet. A null result
	 * means the instance has no activity mechanism at all.
	 */
	public enum AreaActivity{
	    NONE, ACTIVITY, UNINITIALIZED
	}
}

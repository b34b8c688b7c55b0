/*
 * Contract for a tag data hub: tags are published into it, and consumers attach as handlers or as
 * real-time or batch processors. Stored entries can be fetched by period, since a timestamp or
 * since a mark. Its lifecycle is init, start and shutdown, and it has an overload switch.
 */
package com.welmevio.spec.model;

import java.util.List;

public interface TagDataEngine {

	public interface TagDataConsumer {

		public void consume(TagDataX tag, boolean asynch);
	}
	
	public void publish(TagDataX tagData);

	public void handleWith(TagDataConsumer ... sources);
	
	public void clearHandlers();

	public List<TagDataX> getEntriesByPeriod(int period);

	public List<TagDataX> getEntriesSinceTime(long timestamp);

	public void addRealTimeConsumer(TagDataXProcessor consumer);
	
	public void removeRealTimeConsumer(TagDataXProcessor consumer);
	
	public void addBatchConsumer(TagDataXBatchProcessor consumer);

	public void init();

	public void start();

	public void shutdown();
	
	public void mark();
	
	public List<TagDataX> getEntriesFromMarker();
	
	public void overload(boolean overload);
}

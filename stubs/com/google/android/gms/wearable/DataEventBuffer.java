// Stand-in for Google Play services' DataEventBuffer: the stand-in hands over one event at a time.
package com.google.android.gms.wearable;

import java.util.Collections;
import java.util.Iterator;

public class DataEventBuffer implements Iterable<DataEvent> {

	private final DataEvent event;

	DataEventBuffer(DataEvent event) {
		this.event = event;
	}

	public Iterator<DataEvent> iterator() {
		return Collections.singletonList(event).iterator();
	}

	public void release() {
	}
}

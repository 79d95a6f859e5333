// Stand-in for Google Play services' DataEvent: the stand-in only reports items put.
package com.google.android.gms.wearable;

public class DataEvent {

	public static final int TYPE_CHANGED = 1;

	private final DataItem dataItem;

	DataEvent(DataItem dataItem) {
		this.dataItem = dataItem;
	}

	public int getType() {
		return TYPE_CHANGED;
	}

	public DataItem getDataItem() {
		return dataItem;
	}
}

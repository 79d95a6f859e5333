// Stand-in for Google Play services' DataMapItem: only the members this project calls.
package com.google.android.gms.wearable;

public class DataMapItem {

	private final DataMap dataMap;

	private DataMapItem(DataMap dataMap) {
		this.dataMap = dataMap;
	}

	public static DataMapItem fromDataItem(DataItem dataItem) {
		return new DataMapItem(dataItem.dataMap);
	}

	public DataMap getDataMap() {
		return dataMap;
	}
}

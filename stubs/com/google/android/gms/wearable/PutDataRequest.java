// Stand-in for Google Play services' PutDataRequest: a path and the DataMap to put there.
package com.google.android.gms.wearable;

public class PutDataRequest {

	final String path;
	final DataMap dataMap;

	PutDataRequest(String path, DataMap dataMap) {
		this.path = path;
		this.dataMap = dataMap;
	}
}

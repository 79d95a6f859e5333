// Stand-in for Google Play services' DataApi: it keeps the data items put and not deleted, and
// hands each one put to the other side; only the members this project calls.
package com.google.android.gms.wearable;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DataApi {

	public final Map<Uri, DataItem> items = new ConcurrentHashMap<Uri, DataItem>();

	public void putDataItem(GoogleApiClient client, PutDataRequest request) {
		Context context = client.getContext();
		final DataItem item = new DataItem(Uri.parse("wear://" + Wearable.node(context) + request.path), request.dataMap);
		items.put(item.getUri(), item);
		// Delivered on every put, even of unchanged data, which the real API does not report.
		Wearable.deliver(context, service -> service.onDataChanged(new DataEventBuffer(new DataEvent(item))));
	}

	public void deleteDataItems(GoogleApiClient client, Uri uri) {
		items.remove(uri);
	}
}

// Stand-in for Google Play services' WearableListenerService: a Service that the Wearable
// stand-in hands what the other device sends.
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class WearableListenerService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		// This stub always returns null, unlike Play services, which returns a binder.
		return null;
	}

	public void onDataChanged(DataEventBuffer dataEvents) {
	}

	public void onMessageReceived(MessageEvent messageEvent) {
	}

	public void onPeerConnected(Node peer) {
	}

	public void onPeerDisconnected(Node peer) {
	}

	// Started as the system would start it, on the app's Context.
	void create(Context context) {
		attachBaseContext(context);
		onCreate();
	}
}

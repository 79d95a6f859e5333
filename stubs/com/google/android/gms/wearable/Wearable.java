// Stand-in for Google Play services' Wearable: an in-process pair of devices, the phone and the
// watch, each node named by its side. What one side sends goes to the other side's listener
// service only, on a background thread of its own.
package com.google.android.gms.wearable;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.android.gms.common.api.Api;

import java.util.function.Consumer;

public class Wearable {

	public static final Api API = new Api();
	public static final DataApi DataApi = new DataApi();
	public static final MessageApi MessageApi = new MessageApi();
	public static final NodeApi NodeApi = new NodeApi();

	// Set false to part the pair: no node is listed and nothing is delivered.
	public static boolean connected = true;

	static final String PHONE = "phone";
	static final String WATCH = "watch";

	private static final String WATCH_PROGRAM = "com.cyreno.solitairewear.Solitaire";
	private static final String WATCH_SERVICE = "com.cyreno.solitairewear.WearablesWatchComponentDataLayerListenerService";
	private static final String PHONE_SERVICE = "com.cyreno.solitairewear.WearablesPhoneComponentDataLayerListenerService";

	// The thread that delivers, with a Looper as a listener service's thread has one; made again
	// when it has ended or its Looper has been quit.
	private static Handler link;

	// The watch side is the watch program and its service; every other Context is on the phone.
	static String node(Context context) {
		String name = context.getClass().getName();
		return name.equals(WATCH_PROGRAM) || name.equals(WATCH_SERVICE) ? WATCH : PHONE;
	}

	static String otherNode(Context context) {
		return node(context).equals(WATCH) ? PHONE : WATCH;
	}

	// Creates the other side's listener service on the app's Context and hands it the call.
	static void deliver(Context from, final Consumer<WearableListenerService> call) {
		final Context app = from.getApplicationContext();
		final String service = node(from).equals(WATCH) ? PHONE_SERVICE : WATCH_SERVICE;
		if (connected) {
			Runnable delivery = () -> {
				try {
					// Makes a new listener service for every delivery and never destroys it, where
					// Android keeps one running instance.
					WearableListenerService listener = (WearableListenerService) Class.forName(service).getDeclaredConstructor().newInstance();
					listener.create(app);
					call.accept(listener);
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			};
			synchronized (Wearable.class) {
				if (link == null || !link.getLooper().getThread().isAlive() || !link.post(delivery)) {
					HandlerThread thread = new HandlerThread("wearable link");
					thread.setDaemon(true);
					thread.start();
					link = new Handler(thread.getLooper());
					link.post(delivery);
				}
			}
		}
	}
}

// Stand-in for Google Play services' Wearable: an in-process pair of devices, the phone and the
// watch, each node named by its side. What one side sends goes to the other side's listener
// service only, on a background thread of its own.
package com.google.android.gms.wearable;

import android.content.Context;

import com.google.android.gms.common.api.Api;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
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

	private static final Executor link = Executors.newSingleThreadExecutor(runnable -> {
		Thread thread = new Thread(runnable, "wearable link");
		thread.setDaemon(true);
		return thread;
	});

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
			link.execute(() -> {
				try {
					WearableListenerService listener = (WearableListenerService) Class.forName(service).getDeclaredConstructor().newInstance();
					listener.create(app);
					call.accept(listener);
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			});
		}
	}
}

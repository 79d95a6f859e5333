// Stand-in for Flurry analytics' FlurryAgent: nothing is sent anywhere; the events logged are kept
// in memory. Only the members this project calls.
package com.flurry.android;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FlurryAgent {

	// The events logged, in order; one with parameters reads "name {key=value, ...}".
	public static final List<String> events = new CopyOnWriteArrayList<String>();

	private static boolean sessionActive;

	public static void setLogEnabled(boolean enabled) {
	}

	public static void setCaptureUncaughtExceptions(boolean capture) {
	}

	public static void setContinueSessionMillis(long millis) {
	}

	/**
	 * The key is ignored; the real init starts the agent with it.
	 */
	public static void init(Context context, String apiKey) {
	}

	public static void onStartSession(Context context) {
		sessionActive = true;
	}

	public static void onEndSession(Context context) {
		sessionActive = false;
	}

	public static boolean isSessionActive() {
		return sessionActive;
	}

	public static void logEvent(String eventName) {
		events.add(eventName);
	}

	public static void logEvent(String eventName, Map<String, String> parameters) {
		events.add(eventName + " " + new TreeMap<String, String>(parameters));
	}
}

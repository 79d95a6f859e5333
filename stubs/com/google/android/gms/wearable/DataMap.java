// Stand-in for Google Play services' DataMap, kept in a Bundle: only the members this project calls.
package com.google.android.gms.wearable;

import android.os.Bundle;

/**
 * Keeps every value in a private Android Bundle, and each getter and putter calls the Bundle
 * method of the same name.
 */
public class DataMap {

	private final Bundle bundle = new Bundle();

	public boolean containsKey(String key) {
		return bundle.containsKey(key);
	}

	public boolean getBoolean(String key) {
		return bundle.getBoolean(key);
	}

	public int getInt(String key) {
		return bundle.getInt(key);
	}

	public long getLong(String key, long defaultValue) {
		return bundle.getLong(key, defaultValue);
	}

	public String getString(String key) {
		return bundle.getString(key);
	}

	public String getString(String key, String defaultValue) {
		return bundle.getString(key, defaultValue);
	}

	public String[] getStringArray(String key) {
		return bundle.getStringArray(key);
	}

	public void putBoolean(String key, boolean value) {
		bundle.putBoolean(key, value);
	}

	public void putInt(String key, int value) {
		bundle.putInt(key, value);
	}

	public void putLong(String key, long value) {
		bundle.putLong(key, value);
	}

	public void putString(String key, String value) {
		bundle.putString(key, value);
	}

	public void putStringArray(String key, String[] value) {
		bundle.putStringArray(key, value);
	}

	public void putAll(DataMap dataMap) {
		bundle.putAll(dataMap.bundle);
	}
}

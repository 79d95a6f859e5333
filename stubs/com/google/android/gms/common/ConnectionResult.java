// Stand-in for Google Play services' ConnectionResult: only the members this project calls.
package com.google.android.gms.common;

import android.app.Activity;

public class ConnectionResult {

	public static final int SUCCESS = 0;
	public static final int SERVICE_MISSING = 1;
	public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
	public static final int SERVICE_DISABLED = 3;

	private final int errorCode;

	public ConnectionResult(int errorCode) {
		this.errorCode = errorCode;
	}

	public boolean isSuccess() {
		return errorCode == SUCCESS;
	}

	// The stand-in never fails to connect, so there is nothing to resolve.
	public boolean hasResolution() {
		return false;
	}

	/**
	 * Does nothing here; the real call starts the resolution activity.
	 */
	public void startResolutionForResult(Activity activity, int requestCode) {
	}
}

// Stand-in for Google Play services' ResultCallback: only the members this project calls.
package com.google.android.gms.common.api;

public interface ResultCallback<R extends Result> {
	void onResult(R result);
}

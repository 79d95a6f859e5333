// Stand-in for Google Play services' GoogleApiClient: it connects whenever asked, as a signed-in
// player with a paired device would; only the members this project calls.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.TimeUnit;

public class GoogleApiClient {

	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);
		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	public static class Builder {

		private final Context context;
		private ConnectionCallbacks callbacks;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder addApi(Api api) {
			return this;
		}

		public Builder addScope(Scope scope) {
			return this;
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
			this.callbacks = callbacks;
			return this;
		}

		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
			return this;
		}

		public Builder setGravityForPopups(int gravity) {
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient(context, callbacks);
		}
	}

	private final Context context;
	private final ConnectionCallbacks callbacks;
	private boolean connected;

	private GoogleApiClient(Context context, ConnectionCallbacks callbacks) {
		this.context = context;
		this.callbacks = callbacks;
	}

	// The Context the client was built with; the wearable stand-in tells phone and watch apart by it.
	public Context getContext() {
		return context;
	}

	// As with the real client, onConnected comes later, on the main thread.
	public void connect() {
		// Connected at once, before onConnected runs; a real client reports connecting until then.
		connected = true;
		if (callbacks != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					callbacks.onConnected(null);
				}
			});
		}
	}

	public ConnectionResult blockingConnect(long timeout, TimeUnit unit) {
		connected = true;
		return new ConnectionResult(ConnectionResult.SUCCESS);
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}

	public boolean isConnecting() {
		return false;
	}
}

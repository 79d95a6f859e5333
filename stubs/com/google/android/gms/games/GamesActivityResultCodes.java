// Stand-in for Google Play games services' GamesActivityResultCodes: only the codes this project uses.
package com.google.android.gms.games;

public class GamesActivityResultCodes {
	public static final int RESULT_RECONNECT_REQUIRED = 10001;
}

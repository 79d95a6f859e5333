// Stand-in for Google Play games services' Players: the signed-in player is always the same one.
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;

public class Players {

	public Player getCurrentPlayer(GoogleApiClient client) {
		return new Player("Player One");
	}
}

// Stand-in for Google Play games services' Leaderboards: it keeps in memory the scores the game
// submits; only the members this project calls.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class Leaderboards {

	// The last score submitted to each leaderboard, by its id.
	public final Map<String, Long> scores = new HashMap<String, Long>();

	public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
		// Last score kept; the real leaderboard keeps the best.
		scores.put(leaderboardId, score);
	}

	public Intent getAllLeaderboardsIntent(GoogleApiClient client) {
		return new Intent("com.google.android.gms.games.LEADERBOARDS");
	}
}

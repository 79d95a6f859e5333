// Stand-in for Google Play games services' Games: only the members this project calls.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;

public class Games {

	public static final Api API = new Api();
	public static final Scope SCOPE_GAMES = new Scope();
	public static final Achievements Achievements = new Achievements();
	public static final Leaderboards Leaderboards = new Leaderboards();
	public static final Players Players = new Players();

	/**
	 * Does nothing; the real call signs the player out.
	 */
	public static void signOut(GoogleApiClient client) {
	}

	public static Intent getSettingsIntent(GoogleApiClient client) {
		return new Intent("com.google.android.gms.games.SETTINGS");
	}
}

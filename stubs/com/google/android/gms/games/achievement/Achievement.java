// Stand-in for Google Play games services' Achievement: only the members this project calls.
package com.google.android.gms.games.achievement;

public class Achievement {

	private final String achievementId;

	Achievement(String achievementId) {
		this.achievementId = achievementId;
	}

	public String getAchievementId() {
		return achievementId;
	}
}

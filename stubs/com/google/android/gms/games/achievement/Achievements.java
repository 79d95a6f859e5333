// Stand-in for Google Play games services' Achievements: it keeps in memory what the game unlocks
// and increments; only the members this project calls.
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Achievements {

	public interface LoadAchievementsResult extends Result {
		AchievementBuffer getAchievements();
	}

	// The ids of the unlocked achievements, and the steps each incremented achievement has reached.
	public final Set<String> unlocked = new LinkedHashSet<String>();
	public final Map<String, Integer> steps = new HashMap<String, Integer>();

	public void unlock(GoogleApiClient client, String id) {
		unlocked.add(id);
	}

	public void increment(GoogleApiClient client, String id, int numSteps) {
		// Steps add without limit; a real achievement's steps stop at its total.
		steps.merge(id, numSteps, Integer::sum);
	}

	public Intent getAchievementsIntent(GoogleApiClient client) {
		return new Intent("com.google.android.gms.games.ACHIEVEMENTS");
	}

	// Loads the achievements the player has unlocked or made steps on.
	public PendingResult<LoadAchievementsResult> load(GoogleApiClient client, boolean forceReload) {
		Set<String> ids = new LinkedHashSet<String>(unlocked);
		ids.addAll(steps.keySet());
		final List<Achievement> achievements = new ArrayList<Achievement>();
		for (String id : ids)
			achievements.add(new Achievement(id));
		return new PendingResult<LoadAchievementsResult>(new LoadAchievementsResult() {
			public Status getStatus() {
				return new Status(true);
			}

			public AchievementBuffer getAchievements() {
				return new AchievementBuffer(achievements);
			}
		});
	}
}

// Stand-in for Google Play games services' AchievementBuffer: only the members this project calls.
package com.google.android.gms.games.achievement;

import java.util.Iterator;
import java.util.List;

public class AchievementBuffer implements Iterable<Achievement> {

	private final List<Achievement> achievements;

	AchievementBuffer(List<Achievement> achievements) {
		this.achievements = achievements;
	}

	public Iterator<Achievement> iterator() {
		return achievements.iterator();
	}

	public void close() {
	}
}

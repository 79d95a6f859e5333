// Stand-in for Google Play games services' Player: only the members this project calls.
package com.google.android.gms.games;

public class Player {

	private final String displayName;

	Player(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}
}

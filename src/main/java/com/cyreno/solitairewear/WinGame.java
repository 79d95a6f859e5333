package com.cyreno.solitairewear;

import java.util.ArrayList;

/**
 * The player's place in a winning deal's score tables.
 */
public class WinGame {

	public static class LeaderboardEntry {
		// 1 for the top of the table
		public int rank;
		public WinDealScore wds;
	}

	/**
	 * Returns the first entry of the player's alias ("." when there is none, as in
	 * MWView.aliasChanged). When the player is not in the table, the rank is Integer.MAX_VALUE and
	 * the entry is an empty score.
	 */
	public static LeaderboardEntry getPlayerLeaderboardEntry(ArrayList<WinDealScore> scores) {
		String alias = Solitaire.settings.getString("Alias", ".");
		LeaderboardEntry entry = new LeaderboardEntry();
		// Integer.MAX_VALUE ranks an absent player below every listed one.
		entry.rank = Integer.MAX_VALUE;
		entry.wds = new WinDealScore();
		for (int i = 0; i < scores.size(); i++) {
			// The first match wins, so a player listed twice gets the earlier place; index 0 gives
			// rank 1.
			if (scores.get(i).alias.equals(alias)) {
				entry.rank = i + 1;
				entry.wds = scores.get(i);
				break;
			}
		}
		return entry;
	}
}

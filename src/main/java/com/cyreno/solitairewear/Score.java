/*
 * Score tracks two running totals in static state: score, which follows the active scoring mode,
 * and stdScore, which always follows standard-style rules and feeds the high score. Game events
 * such as cards moving to or from the foundation or tableau, flips, undos, ten-second ticks and
 * passes through the deck adjust both totals. Most penalties stop at zero, but Vegas score is
 * never clamped. The constructor loads state from Solitaire.settings, and saveScore writes it
 * back. newGame applies the pending mode from setScoring, and endGame caps the totals and adds the
 * time bonus.
 */
package com.cyreno.solitairewear;

import android.content.SharedPreferences;

// This class keeps track of Points, and Standard Score (used for high score purposes)
public class Score {
	public static final int NONE = 0;
	public static final int STANDARD = 1;
	public static final int VEGAS = 2;

	/**
	 * Floor for the seconds divisor in endGame, which caps the bonus at 700000 / 25 = 28000.
	 */
	public static final int MIN_TIME = 25;

	/**
	 * currentScoring governs the running game, while newScoring holds the pending choice and is
	 * copied across by newGame, or at once by setScoring when no game is running.
	 */
	private static int currentScoring;
	/**
	 * Never loaded from settings, so it stays 0 (NONE) until setScoring runs, and newGame copies
	 * whatever it holds.
	 */
	private static int newScoring;
	public static int score;
	public static int stdScore;
	private static int timesThruDeck;
	/**
	 * Carried Vegas balance; it is only updated outside multiplayer.
	 */
	private static int vegasCumulativeScore;
	private static int draw;

	/**
	 * When set, this skips deck-pass and time penalties, stock blocking and Vegas carry-over;
	 * endGame clears it.
	 */
	private static boolean multi = false;
	private static boolean firstPlay;

	private static boolean vegasCumulative = false;

	public static int endTime;
	public static boolean loadingGame = false;

	public boolean gameInProgress;

	private boolean time;

	// Seconds at the last ten-second time penalty
	int prevSecs;

	/**
	 * The sol argument is unused; state comes from the shared settings.
	 */
	public Score(Solitaire sol) {
		loadScore();
	}

	private void loadScore() {
		currentScoring = Solitaire.settings.getInt("CurrentScoring", STANDARD);
		score = Solitaire.settings.getInt("CurrentScore", 0);
		stdScore = Solitaire.settings.getInt("StdScore", 0);
		timesThruDeck = Solitaire.settings.getInt("ThruDeck", 0);
		draw = Solitaire.settings.getInt("ScoreDraw", 1);
		vegasCumulativeScore = Solitaire.settings.getInt("VegasCumulativeScore", 0);
		gameInProgress = Solitaire.settings.getBoolean("GameInProgress", false);
		time = Solitaire.settings.getBoolean("ScoreTime", false);
		firstPlay = Solitaire.settings.getBoolean("FirstPlay", false);

		// The stats file is touched only when both the view and its stats exist.
		if (Solitaire.mwview != null && Solitaire.mwview.stats != null)
			Solitaire.mwview.stats.loadEncryptedScoresFile(true);
	}

	public void saveScore() {
		// Preference errors are swallowed, and the encrypted scores file is still saved
		// afterwards; vegasCumulative and newScoring are not written.
		try {
			Solitaire.refreshSettings();
			SharedPreferences.Editor edit = Solitaire.settings.edit();

			edit.putInt("CurrentScoring", currentScoring);
			edit.putInt("CurrentScore", score);
			edit.putInt("StdScore", stdScore);
			edit.putInt("ThruDeck", timesThruDeck);
			edit.putInt("VegasCumulativeScore", vegasCumulativeScore);
			edit.putBoolean("GameInProgress", gameInProgress);
			edit.putBoolean("ScoreTime", time);
			edit.putBoolean("FirstPlay", firstPlay);
			edit.putInt("ScoreDraw", draw);
			edit.commit();
		} catch (Throwable e) {
		}

		if (Solitaire.mwview != null && Solitaire.mwview.stats != null)
			Solitaire.mwview.stats.saveEncryptedScoresFile();
	}

	public void newGame(boolean timed, boolean multiplayer) {
		multi = multiplayer;
		time = timed;

		prevSecs = 0;

		// Obtain the newly selected scoring method selected for the next game
		currentScoring = newScoring;

		gameInProgress = true;

		timesThruDeck = 0;

		endTime = -1;
		// A single-player Vegas game pays 52 up front: with cumulative on and a carried 30, score
		// becomes -22 and is stored as the new balance; multiplayer Vegas starts at 0.
		if (currentScoring == VEGAS && !multi) {
			if (vegasCumulative)
				score = vegasCumulativeScore - 52;
			else
				score = -52;

			vegasCumulativeScore = score;
		} else {
			score = 0;
		}

		stdScore = 0;
	}

	public void endGame(int timeSecs) {
		endTime = timeSecs;
		gameInProgress = false;

		// The cap applies before the bonus, for example 100 seconds gives 700000 / 100 = 7000,
		// while 10 seconds uses the floor and gives 28000.
		if (stdScore > 780)
			stdScore = 780;

		// Two Tiers, right now
		int bonus;

		if (timeSecs >= MIN_TIME) {
			bonus = 700000 / timeSecs;
		} else {
			bonus = 700000 / MIN_TIME;
		}

		stdScore += bonus;

		// Only standard mode caps score, and it adds the bonus only in a timed game.
		if (currentScoring == STANDARD) {
			if (score > 780)
				score = 780;

			if (time)
				score += bonus;
		}

		multi = false;
	}

	/**
	 * thruDeck counts passes in every mode, but undo only takes one back in Vegas.
	 */
	public void undoThru() {
		if (currentScoring == VEGAS) {
			if (timesThruDeck > 0)
				timesThruDeck--;
		}
	}

	/**
	 * In single-player Vegas, draw-one allows one pass through the stock and other draw counts
	 * allow three.
	 */
	public static boolean stockBlocked() {
		if (!multi && currentScoring == VEGAS) {
			if (timesThruDeck >= 3) {
				return true;
			} else if (draw == 1 && timesThruDeck >= 1) {
				return true;
			}
		}

		return false;
	}

	public void thruDeck(int draw) {
		Score.draw = draw;
		timesThruDeck++;
	}

	/**
	 * The counter is read as it stands, so whether this pass counts depends on whether thruDeck
	 * ran first; draw-three is free until three passes, while any other draw costs 100 per pass.
	 */
	public void thruDeckForScore(int draw) {
		Score.draw = draw;

		if (!multi) {
			if (draw == 3) {
				if (timesThruDeck >= 3)
					stdScore -= 20;
			} else {
				stdScore -= 100;
			}

			if (stdScore < 0)
				stdScore = 0;

			if (currentScoring == STANDARD) {
				if (draw == 3) {
					if (timesThruDeck >= 3)
						score -= 20;
				} else {
					score -= 100;
				}

				if (score < 0)
					score = 0;
			}
		}
	}

	/**
	 * In NONE mode only stdScore moves; Vegas pays 5 and keeps the carried balance in step.
	 */
	public static void cardToFoundation() {
		if (!loadingGame) {
			stdScore += 10;

			if (currentScoring == VEGAS) {
				score += 5;

				if (!multi)
					vegasCumulativeScore = score;
			} else if (currentScoring == STANDARD) {
				score += 10;
			}
		}
	}

	public static void cardFromFoundation() {
		if (!loadingGame) {
			stdScore -= 10;

			if (stdScore < 0)
				stdScore = 0;

			// Vegas score may drop below zero, and its balance follows.
			if (currentScoring == VEGAS) {
				score -= 5;

				if (!multi)
					vegasCumulativeScore = score;
			} else if (currentScoring == STANDARD) {
				score -= 10;

				if (score < 0)
					score = 0;
			}
		}
	}

	/**
	 * Applies at most one penalty per call, and prevSecs takes the actual seconds: ticks at 13 and
	 * then 23 penalise twice, but 13 and then 22 only once.
	 */
	public void tenseconds(int secs) {
		if (secs - prevSecs >= 10 && !multi) {
			stdScore -= 2;

			if (stdScore < 0)
				stdScore = 0;

			prevSecs = secs;

			if (currentScoring == STANDARD) {
				if (time) {
					score -= 2;

					if (score < 0)
						score = 0;
				}
			}
		}
	}

	public static void cardToTableau() {
		if (!loadingGame) {
			stdScore += 5;

			if (currentScoring == STANDARD)
				score += 5;
		}
	}

	public static void flipCardOnTableau() {
		if (!loadingGame) {
			stdScore += 5;

			if (currentScoring == STANDARD)
				score += 5;
		}
	}

	public static void moveFromFoundation() {
		if (!loadingGame) {
			stdScore -= 5;

			if (stdScore < 0)
				stdScore = 0;

			if (currentScoring == STANDARD) {
				score -= 5;

				if (score < 0)
					score = 0;
			}
		}
	}

	public static void undoFromTableau() {
		if (!loadingGame) {
			stdScore -= 5;

			if (stdScore < 0)
				stdScore = 0;

			if (currentScoring == STANDARD) {
				score -= 5;

				if (score < 0)
					score = 0;
			}
		}
	}

	/**
	 * An undo costs 2, and in standard mode score drops too.
	 */
	public void undo() {
		if (!loadingGame) {
			stdScore -= 2;

			if (stdScore < 0)
				stdScore = 0;

			if (currentScoring == STANDARD) {
				score -= 2;

				if (score < 0)
					score = 0;
			}
		}
	}

	public static int getScoring() {
		return currentScoring;
	}

	public static int getConfiguredScoring() {
		return newScoring;
	}

	/**
	 * While a game is running the change waits for the next newGame.
	 */
	public void setScoring(int scoring) {
		newScoring = scoring;

		if (!gameInProgress)
			currentScoring = newScoring;
	}

	public void setVegasCumulative(boolean vc) {
		vegasCumulative = vc;
	}

	public static boolean isVegasCumulative() {
		return vegasCumulative;
	}

	public static int getVegasCumulativeScore() {
		return vegasCumulativeScore;
	}

	/**
	 * Values are taken as given, with no clamping.
	 */
	public static void setEncryptedScores(int scr, int stdScr, int vegasCumulativeScr) {
		score = scr;
		stdScore = stdScr;
		vegasCumulativeScore = vegasCumulativeScr;
	}

	public static int getTimesThroughDeck() {
		return timesThruDeck;
	}

	public static void setFirstPlay(boolean isFirstPlay) {
		firstPlay = isFirstPlay;
	}

	public static boolean isFirstPlay() {
		return firstPlay;
	}
}

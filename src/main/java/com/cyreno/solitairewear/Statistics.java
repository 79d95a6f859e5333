package com.cyreno.solitairewear;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * The statistics screen, and the record of finished games kept in the SharedPreferences it is
 * built with. Records are kept per draw number: the keys end in "1" or "3".
 */
public class Statistics extends Activity {

	/**
	 * NULL must stay first: MULTI_KEYS is looked up by ordinal - 1.
	 */
	public enum MultiEndState { NULL, LOST, TIED, WON_TIMESUP, WON_FORFEIT, WON_CONFIRMED }

	private static final String GAMES_WON = "GamesWon";
	private static final String GAMES_LOST = "GamesLost";
	private static final String TOTAL_WIN_TIME = "TotalWinTime";
	private static final String SHORT_WIN_TIME = "ShortWinTime";
	private static final String LONG_WIN_TIME = "LongWinTime";
	private static final String FEW_WIN_MOVES = "FewWinMoves";
	private static final String MOST_WIN_MOVES = "MostWinMoves";
	private static final String WIN_NO_UNDO = "WinNoUndo";
	private static final String HIGH_STD_SCORE = "HighStdScore";
	private static final String HIGH_VEGAS_SCORE = "HighVegasScore";
	private static final String CURR_WIN_STREAK = "CurrWinStreak";
	private static final String LONG_WIN_STREAK = "LongWinStreak";
	/**
	 * Every per-draw key, so reset clears them all; a new per-draw key belongs here. GAME_UNDOS
	 * and GAME_HINTS are not listed, so reset keeps the counts of the game in progress.
	 */
	private static final String[] DRAW_KEYS = { GAMES_WON, GAMES_LOST, TOTAL_WIN_TIME, SHORT_WIN_TIME,
			LONG_WIN_TIME, FEW_WIN_MOVES, MOST_WIN_MOVES, WIN_NO_UNDO, HIGH_STD_SCORE, HIGH_VEGAS_SCORE,
			CURR_WIN_STREAK, LONG_WIN_STREAK };

	// One key per MultiEndState after NULL, in the enum's order.
	private static final String[] MULTI_KEYS = { "MultiLosses", "MultiTies", "MultiWinsTimesUp",
			"MultiWinsForfeit", "MultiConfirmedWins" };

	// The undos and hints of the game in progress.
	private static final String GAME_UNDOS = "GameUndos";
	private static final String GAME_HINTS = "GameHints";

	// Score's totals, kept in a private file of their own.
	private static final String SCORES_FILE = "scoretotals.dat";

	private SharedPreferences prefs;
	/**
	 * Kept only in memory: a new Statistics starts at NULL.
	 */
	private MultiEndState multiEndState = MultiEndState.NULL;

	public int undos;
	public int hints;
	// Set when the draw number is changed during the game; such a game is not recorded.
	public boolean drawNbrChanged;

	/**
	 * Android makes the screen through this constructor.
	 */
	public Statistics() {
	}

	public Statistics(SharedPreferences prefs) {
		this.prefs = prefs;
		// Read back so a game in progress keeps its undos and hints across a restart.
		undos = prefs.getInt(GAME_UNDOS, 0);
		hints = prefs.getInt(GAME_HINTS, 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.statistics);

		// The phone's screen shows the games recorded from the watch.
		prefs = getSharedPreferences("MWSolitaireWear", MODE_PRIVATE);
		showStats();

		findViewById(R.id.reset).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SharedPreferences.Editor edit = prefs.edit();
				// Both draws are cleared, along with the multiplayer counts.
				for (String key : DRAW_KEYS) {
					edit.remove(key + "1");
					edit.remove(key + "3");
				}
				for (String key : MULTI_KEYS)
					edit.remove(key);
				edit.commit();
				showStats();
			}
		});
	}

	@Override
	public void finish() {
		super.finish();
		// Tells Preferences that the pause caused by closing this screen is expected.
		Preferences.expectingPause = false;
	}

	private void showStats() {
		showDraw("1", new int[] { R.id.gameswon1, R.id.gameslost1, R.id.shortwintime1, R.id.longwintime1,
				R.id.avgwintime1, R.id.fewwinmoves1, R.id.mostwinmoves1, R.id.winnoundo1, R.id.highstdscore1,
				R.id.highvegasscore1, R.id.currwinstreak1, R.id.longwinstreak1 });
		showDraw("3", new int[] { R.id.gameswon3, R.id.gameslost3, R.id.shortwintime3, R.id.longwintime3,
				R.id.avgwintime3, R.id.fewwinmoves3, R.id.mostwinmoves3, R.id.winnoundo3, R.id.highstdscore3,
				R.id.highvegasscore3, R.id.currwinstreak3, R.id.longwinstreak3 });

		int[] multiIds = { R.id.multiLosses, R.id.multiTies, R.id.multiWinsTimesUp, R.id.multiWinsForfeit,
				R.id.multiConfirmedWins };
		for (int i = 0; i < MULTI_KEYS.length; i++)
			setText(multiIds[i], Integer.toString(prefs.getInt(MULTI_KEYS[i], 0)));
	}

	private void showDraw(String d, int[] ids) {
		int won = prefs.getInt(GAMES_WON + d, 0);
		setText(ids[0], Integer.toString(won));
		setText(ids[1], Integer.toString(prefs.getInt(GAMES_LOST + d, 0)));
		// With no win yet, the stored 0 shows as 0:00.
		setText(ids[2], timeText(prefs.getInt(SHORT_WIN_TIME + d, 0)));
		setText(ids[3], timeText(prefs.getInt(LONG_WIN_TIME + d, 0)));
		// Integer division, guarded for no wins: 250 seconds over 2 wins averages 125, shown as
		// 2:05.
		setText(ids[4], timeText(won > 0 ? prefs.getInt(TOTAL_WIN_TIME + d, 0) / won : 0));
		setText(ids[5], Integer.toString(prefs.getInt(FEW_WIN_MOVES + d, 0)));
		setText(ids[6], Integer.toString(prefs.getInt(MOST_WIN_MOVES + d, 0)));
		setText(ids[7], Integer.toString(prefs.getInt(WIN_NO_UNDO + d, 0)));
		setText(ids[8], Integer.toString(prefs.getInt(HIGH_STD_SCORE + d, 0)));
		setText(ids[9], Integer.toString(prefs.getInt(HIGH_VEGAS_SCORE + d, 0)));
		setText(ids[10], Integer.toString(prefs.getInt(CURR_WIN_STREAK + d, 0)));
		setText(ids[11], Integer.toString(prefs.getInt(LONG_WIN_STREAK + d, 0)));
	}

	private void setText(int id, String text) {
		((TextView) findViewById(id)).setText(text);
	}

	// For example, 125 seconds shows as 2:05.
	private static String timeText(int secs) {
		// Minutes are not carried into hours: 3725 seconds shows 62:05.
		return String.format("%d:%02d", secs / 60, secs % 60);
	}

	// MWView hands on its Sounds setting; the record plays no sound, so it is not kept.
	public void setSounds(boolean sounds) {
	}

	public void incUndos() {
		undos++;
		// Committed at once so the count survives if the process ends mid-game.
		prefs.edit().putInt(GAME_UNDOS, undos).commit();
	}

	public void incHints() {
		hints++;
		prefs.edit().putInt(GAME_HINTS, hints).commit();
	}

	public void gameWon(boolean drawThree, int moves, int time) {
		// Score's totals are read as they stand at the win; recording and sending come before
		// newGame, which zeroes undos and hints.
		recordGame(true, drawThree, drawNbrChanged, Score.getScoring(), Score.score, Score.stdScore, time, moves, undos);
		if (Solitaire.playServices != null)
			Solitaire.playServices.submitScore(R.string.leaderboard_mostwinsinarow, prefs.getInt(CURR_WIN_STREAK + (drawThree ? "3" : "1"), 0));
		WearablesWatchComponentDataLayerListenerService.sendStatsUpdateToAndroidWearNetwork(Solitaire.appInstance, true, drawThree, drawNbrChanged, Score.score, Score.stdScore, time, moves, hints, undos);
		newGame();
	}

	public void gameLost(boolean drawThree, boolean drawNbrSwitched, int moves, int time) {
		// A switch reported by the caller or noted during the game keeps the loss out of the
		// record.
		recordGame(false, drawThree, drawNbrSwitched || drawNbrChanged, Score.getScoring(), Score.score, Score.stdScore, time, moves, undos);
		WearablesWatchComponentDataLayerListenerService.sendStatsUpdateToAndroidWearNetwork(Solitaire.appInstance, false, drawThree, drawNbrSwitched || drawNbrChanged, Score.score, Score.stdScore, time, moves, hints, undos);
		newGame();
	}

	public void gameWonOnWatch(boolean draw3, boolean drawNbrSwitched, int scoreType, int score, int stdScore,
			int time, int moves, int hints, int undos) {
		// Here hints and undos are the parameters, which hide the fields: the watch's counts are
		// used, hints is not recorded, and this object's game is not reset.
		recordGame(true, draw3, drawNbrSwitched, scoreType, score, stdScore, time, moves, undos);
	}

	public void gameLostOnWatch(boolean draw3, boolean drawNbrSwitched, int scoreType, int score, int stdScore,
			int time, int moves, int hints, int undos) {
		recordGame(false, draw3, drawNbrSwitched, scoreType, score, stdScore, time, moves, undos);
	}

	// The next game starts with no undos, hints or draw number change.
	private void newGame() {
		undos = 0;
		hints = 0;
		drawNbrChanged = false;
		prefs.edit().putInt(GAME_UNDOS, 0).putInt(GAME_HINTS, 0).commit();
	}

	private void recordGame(boolean won, boolean draw3, boolean drawNbrSwitched, int scoreType, int score,
			int stdScore, int time, int moves, int gameUndos) {
		// A game whose draw number changed partway belongs to neither draw, so it is not recorded.
		if (drawNbrSwitched)
			return;

		String d = draw3 ? "3" : "1";
		SharedPreferences.Editor edit = prefs.edit();
		if (won) {
			edit.putInt(GAMES_WON + d, prefs.getInt(GAMES_WON + d, 0) + 1);
			edit.putInt(TOTAL_WIN_TIME + d, prefs.getInt(TOTAL_WIN_TIME + d, 0) + time);
			// A stored 0 means there is no record yet.
			int shortTime = prefs.getInt(SHORT_WIN_TIME + d, 0);
			// A win timed 0 is stored but counts as no record, so the next win replaces it.
			if (shortTime == 0 || time < shortTime)
				edit.putInt(SHORT_WIN_TIME + d, time);
			// Any time beats the stored 0, so the longest needs no check for a missing record.
			if (time > prefs.getInt(LONG_WIN_TIME + d, 0))
				edit.putInt(LONG_WIN_TIME + d, time);
			int fewMoves = prefs.getInt(FEW_WIN_MOVES + d, 0);
			if (fewMoves == 0 || moves < fewMoves)
				edit.putInt(FEW_WIN_MOVES + d, moves);
			if (moves > prefs.getInt(MOST_WIN_MOVES + d, 0))
				edit.putInt(MOST_WIN_MOVES + d, moves);
			if (gameUndos == 0)
				edit.putInt(WIN_NO_UNDO + d, prefs.getInt(WIN_NO_UNDO + d, 0) + 1);
			// The stored high starts at 0, so a score of 0 or less is never kept.
			if (stdScore > prefs.getInt(HIGH_STD_SCORE + d, 0))
				edit.putInt(HIGH_STD_SCORE + d, stdScore);
			// The Vegas high counts only games scored as Vegas.
			if (scoreType == Score.VEGAS && score > prefs.getInt(HIGH_VEGAS_SCORE + d, 0))
				edit.putInt(HIGH_VEGAS_SCORE + d, score);
			// A streak of 4 becomes 5, and the longest rises to 5 if it was below that.
			int streak = prefs.getInt(CURR_WIN_STREAK + d, 0) + 1;
			edit.putInt(CURR_WIN_STREAK + d, streak);
			if (streak > prefs.getInt(LONG_WIN_STREAK + d, 0))
				edit.putInt(LONG_WIN_STREAK + d, streak);
		} else {
			edit.putInt(GAMES_LOST + d, prefs.getInt(GAMES_LOST + d, 0) + 1);
			// Only this draw's streak ends; the other draw's streak is untouched.
			edit.putInt(CURR_WIN_STREAK + d, 0);
		}
		// One commit, so all the changes of a game are written together.
		edit.commit();
	}

	// The bests are those of the draw number now set.
	private String currentDraw() {
		// With no draw setting stored, the draw-one records are used.
		return prefs.getBoolean(Preferences.DRAWTHREE, false) ? "3" : "1";
	}

	public int getBestScore() {
		// The best score is the standard one, not Vegas.
		return prefs.getInt(HIGH_STD_SCORE + currentDraw(), 0);
	}

	public int getBestTime() {
		// 0 means no win yet.
		return prefs.getInt(SHORT_WIN_TIME + currentDraw(), 0);
	}

	public int getBestMoves() {
		return prefs.getInt(FEW_WIN_MOVES + currentDraw(), 0);
	}

	/**
	 * Counts the first result of a multiplayer match; later results of the same match are ignored.
	 * NULL starts the next match, with no undos or hints, as gameWon and gameLost are not called
	 * for a match.
	 */
	public void multiEndMatch(MultiEndState state) {
		if (state == MultiEndState.NULL) {
			multiEndState = state;
			newGame();
		} else if (multiEndState == MultiEndState.NULL) {
			multiEndState = state;
			// LOST has ordinal 1, so it counts under "MultiLosses".
			String key = MULTI_KEYS[state.ordinal() - 1];
			// Another result before the next NULL does not reach here.
			prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).commit();
		}
	}

	/**
	 * Reads Score's totals from their file, kept as plain numbers (nothing here encrypts them); with setScores they are handed to Score. A missing or
	 * unreadable file leaves Score as it is.
	 */
	public void loadEncryptedScoresFile(boolean setScores) {
		try {
			// All three are read before any is set, so a short file leaves Score unchanged; with
			// no running game the throw is caught as well.
			DataInputStream in = new DataInputStream(Solitaire.appInstance.openFileInput(SCORES_FILE));
			int scr = in.readInt();
			int stdScr = in.readInt();
			int vegasCumulativeScr = in.readInt();
			in.close();
			// Without setScores the file is only read and its values dropped.
			if (setScores)
				Score.setEncryptedScores(scr, stdScr, vegasCumulativeScr);
		} catch (Throwable t) {
		}
	}

	// Writes Score's totals in the order loadEncryptedScoresFile reads them.
	public void saveEncryptedScoresFile() {
		try {
			// MODE_PRIVATE replaces the earlier file; the three ints take 12 bytes.
			DataOutputStream out = new DataOutputStream(Solitaire.appInstance.openFileOutput(SCORES_FILE, Context.MODE_PRIVATE));
			out.writeInt(Score.score);
			out.writeInt(Score.stdScore);
			out.writeInt(Score.getVegasCumulativeScore());
			// Failures are ignored.
			out.close();
		} catch (Throwable t) {
		}
	}
}

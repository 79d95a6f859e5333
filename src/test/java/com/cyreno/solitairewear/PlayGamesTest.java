/*
 * Drives the watch game from the start screen through achievement-earning events, sign-in, the
 * Play Games screen and the rating and tell-a-friend prompts, then checks what reaches Games and
 * shared preferences. The card-layout helpers (card, layOut, win) rebuild the board from the
 * deck's card list, so a test can set up a known position instead of a random deal. Achievements
 * earned while signed out are queued as a preferences string, which pending reads. Signing in
 * empties that queue into Games.Achievements.unlocked and Games.Leaderboards.scores. Those two
 * collections are static and outlive a test, so signedOut clears them before each one.
 */
package com.cyreno.solitairewear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {

	@Before
	public void signedOut() {
		// Empties the static unlock and score collections so one test's sign-in results never show
		// up in the next test's assertions.
		Games.Achievements.unlocked.clear();
		Games.Leaderboards.scores.clear();
	}

	/**
	 * Scans the whole deck, wherever each card currently lies; returns null when no card matches,
	 * which a caller then fails on when it uses the card.
	 */
	static Card card(int suit, int rank) {
		for (Card c : Solitaire.mwview.deck.cards)
			if (c.getSuit() == suit && c.getRank() == rank)
				return c;
		return null;
	}

	/** Lays the dealt cards out again: column i of the tableaus gets columns[i], face up; the stock gets the rest. */
	static void layOut(Solitaire solitaire, List<List<Card>> columns) {
		// Tableau i receives columns[i], so columns may hold at most as many lists as there are
		// tableaus; any tableau without a list is left empty.
		List<Tableau> tableaus = Watch.find(solitaire, Tableau.class);
		Stock stock = Watch.find(solitaire, Stock.class).get(0);
		for (Tableau t : tableaus)
			t.clear();
		stock.clear();
		// Every deck card starts in rest and is removed once placed, so the stock gets exactly the
		// cards no column named, face down. A card named in two columns would be added twice but
		// removed once.
		List<Card> rest = new ArrayList<Card>();
		for (Card c : Solitaire.mwview.deck.cards)
			rest.add(c);
		for (int i = 0; i < columns.size(); i++)
			for (Card c : columns.get(i)) {
				tableaus.get(i).add(c);
				c.setShowFront(true);
				rest.remove(c);
			}
		for (Card c : rest) {
			stock.add(c);
			c.setShowFront(false);
		}
		// Repaints after all the moves, because the adds only change where the cards are held.
		for (Tableau t : tableaus)
			t.repaint();
		stock.repaint();
	}

	static void tap(Card c) {
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		// Aims two pixels above the card's bottom edge, a strip that stays uncovered when the card
		// is the top one of its column. Main-looper work is run for a second before and after the
		// tap so queued animations and the tap's own effects finish.
		PlayScoreWinTest.tap(c.getCardX() + c.getW() / 2, c.getCardY() + c.getH() - 2);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
	}

	/** Lays each suit out king to ace on its own column, and lets auto-complete win the game. */
	static void win(Solitaire solitaire) {
		List<List<Card>> columns = new ArrayList<List<Card>>();
		// Suits are numbered 1 to 4 here, and each column runs king at the bottom to ace on top,
		// so every column's top card is playable straight to a foundation.
		for (int suit = 1; suit <= 4; suit++) {
			List<Card> column = new ArrayList<Card>();
			for (int rank = 13; rank >= 1; rank--)
				column.add(card(suit, rank));
			columns.add(column);
		}
		layOut(solitaire, columns);
		solitaire.autoComplete();
		// Sixty one-second idles leave time for auto-complete to move all 52 cards and for the win
		// to be processed.
		for (int i = 0; i < 60; i++)
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
	}

	static String pending(Solitaire solitaire) {
		// The queued achievement ids are read as one string, so the assertions only test whether
		// an id appears in it; an empty string means nothing is queued.
		return solitaire.getSharedPreferences("MWSolitaire", 0).getString("PlayServices_pendingUnlockAchievments", "");
	}

	@Test
	public void theGamesEventsUnlockAchievementsOnceSignedIn() throws Exception {
		Solitaire solitaire = Watch.start();
		// Shout it out: telling a friend from the settings.
		SettingsTest.click(SettingsTest.openSettings(solitaire), "tellFriendPref");
		assertTrue(pending(solitaire).contains(solitaire.getString(R.string.achievement_shoutitout)));

		// All aces up: the four aces go to the foundations while the stock still holds 24 cards.
		List<List<Card>> columns = new ArrayList<List<Card>>();
		// Columns 0–3 each get their suit's king at index 0 and its ace on top, whichever the deck
		// lists first. The next 20 other cards fill columns 4–6: others 0–6 go to 4, 7–13 to 5,
		// 14–19 to 6. That makes 8 + 20 = 28 cards on the tableaus and leaves 52 − 28 = 24 in the
		// stock.
		for (int i = 0; i < 7; i++)
			columns.add(new ArrayList<Card>());
		int others = 0;
		for (Card c : Solitaire.mwview.deck.cards)
			if (c.getRank() == 13)
				columns.get(c.getSuit() - 1).add(0, c);
			else if (c.getRank() == 1)
				columns.get(c.getSuit() - 1).add(c);
			else if (others < 20)
				columns.get(4 + others++ / 7).add(c);
		layOut(solitaire, columns);
		for (int suit = 1; suit <= 4; suit++)
			tap(card(suit, 1));
		assertTrue(pending(solitaire).contains(solitaire.getString(R.string.achievement_acesup)));

		// All cards face up: a move leaves all 52 cards face up on the tableaus.
		columns.clear();
		// Fifty cards go to columns 2–6, ten each (others 0–9 to column 2, …, 40–49 to column 6).
		// The queen of hearts and the king of spades take columns 0 and 1, so the stock is left
		// empty and every card is face up. Tapping the queen moves it onto the king.
		for (int i = 0; i < 7; i++)
			columns.add(new ArrayList<Card>());
		others = 0;
		for (Card c : Solitaire.mwview.deck.cards)
			if (c != card(Card.HEARTS, 12) && c != card(Card.SPADES, 13))
				columns.get(2 + others++ / 10).add(c);
		columns.get(0).add(card(Card.HEARTS, 12));
		columns.get(1).add(card(Card.SPADES, 13));
		layOut(solitaire, columns);
		tap(card(Card.HEARTS, 12));
		assertTrue(pending(solitaire).contains(solitaire.getString(R.string.achievement_allhandsondeck)));

		// A win of a winning deal, in fewer moves than its solution: on the board, and the prospector.
		Solitaire.mwview.deck.setPlayingAWinner(true);
		// The field is private, so reflection sets it, here to a string of 300 characters.
		Field solution = Deck.class.getDeclaredField("solution");
		solution.setAccessible(true);
		solution.set(Solitaire.mwview.deck, new String(new char[300]));
		win(solitaire);
		assertTrue(pending(solitaire).contains(solitaire.getString(R.string.achievement_ontheboard)));
		assertTrue(pending(solitaire).contains(solitaire.getString(R.string.achievement_prospector)));
		// Before sign-in, earned achievements and scores only sit in the queue.
		assertTrue(Games.Achievements.unlocked.isEmpty());
		assertTrue(Games.Leaderboards.scores.isEmpty());

		// Signing in sends what was queued.
		solitaire.returnToGameplayScreen();
		Watch.tap(solitaire, "Google");
		Watch.tap(solitaire, "Sign in");
		assertTrue(Games.Achievements.unlocked.contains(solitaire.getString(R.string.achievement_shoutitout)));
		assertTrue(Games.Achievements.unlocked.contains(solitaire.getString(R.string.achievement_acesup)));
		assertTrue(Games.Achievements.unlocked.contains(solitaire.getString(R.string.achievement_allhandsondeck)));
		assertTrue(Games.Achievements.unlocked.contains(solitaire.getString(R.string.achievement_ontheboard)));
		assertTrue(Games.Achievements.unlocked.contains(solitaire.getString(R.string.achievement_prospector)));
		// The draw-one leaderboard gets the standard score of the one win, and the win-streak
		// board gets a streak of 1.
		assertEquals(Long.valueOf(Score.stdScore), Games.Leaderboards.scores.get(solitaire.getString(R.string.leaderboard_draw1score)));
		assertEquals(Long.valueOf(1), Games.Leaderboards.scores.get(solitaire.getString(R.string.leaderboard_mostwinsinarow)));
		// After sign-in the queue is emptied, so nothing is sent twice.
		assertEquals("", pending(solitaire));
	}

	@Test
	public void theGooglePlayScreen() {
		Solitaire solitaire = PlayMovesTest.deal();
		Watch.tap(solitaire, "Google");
		assertTrue(Watch.texts(solitaire).contains(solitaire.getString(R.string.googleplaysigninmessage)));

		Watch.tap(solitaire, "Sign in");
		assertTrue(Solitaire.playServices.isConnected());
		assertTrue(Watch.texts(solitaire).contains("Player One"));
		solitaire.findViewById(R.id.gamingAchievementsLayout).performClick();
		// Each gaming row starts an activity for a result. Only the intent action is compared with
		// the one Games builds. Returning RESULT_OK brings the screen back so the next row can be
		// clicked.
		Intent shown = shadowOf(solitaire).getNextStartedActivityForResult().intent;
		assertEquals(Games.Achievements.getAchievementsIntent(null).getAction(), shown.getAction());
		shadowOf(solitaire).receiveResult(shown, Activity.RESULT_OK, null);
		solitaire.findViewById(R.id.gamingLeaderboardsLayout).performClick();
		shown = shadowOf(solitaire).getNextStartedActivityForResult().intent;
		assertEquals(Games.Leaderboards.getAllLeaderboardsIntent(null).getAction(), shown.getAction());
		shadowOf(solitaire).receiveResult(shown, Activity.RESULT_OK, null);

		// Signing out happens on the Play Games settings screen behind the player's name.
		Watch.tap(solitaire, "Player One");
		shown = shadowOf(solitaire).getNextStartedActivityForResult().intent;
		// A result of RESULT_RECONNECT_REQUIRED from the settings screen leaves the player signed
		// out, so the Sign in button replaces the player's name.
		shadowOf(solitaire).receiveResult(shown, GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED, null);
		assertTrue(Watch.texts(solitaire).contains("Sign in"));
		assertFalse(Watch.texts(solitaire).contains("Player One"));

		Watch.tap(solitaire, solitaire.getString(R.string.done));
		// Done returns to play: the game view is attached to the layout again and all seven
		// tableaus are present.
		assertNotNull(Solitaire.mwview.getParent().getParent());
		assertEquals(7, Watch.find(solitaire, Tableau.class).size());
	}

	/** The prompts count from launches long ago: one more win is their fifth significant event. */
	static void fourWinsSoFar(String prompter) {
		// The values are firstLaunch 1 (long ago), launchCount 5 and sigEvents 4, written to each
		// prompter's own preferences file named by the argument.
		RuntimeEnvironment.getApplication().getSharedPreferences(prompter, 0).edit().putLong("firstLaunch", 1)
				.putInt("launchCount", 5).putInt("sigEvents", 4).commit();
	}

	@Test
	public void winsBringTheRatingAndTellAFriendPrompts() {
		fourWinsSoFar("apprater");
		fourWinsSoFar("tellafriendprompter");
		Solitaire solitaire = PlayMovesTest.deal();
		win(solitaire);
		Dialog rate = ShadowDialog.getLatestDialog();
		click(rate, solitaire.getString(R.string.remindmelater));
		SharedPreferences rater = solitaire.getSharedPreferences("apprater", 0);
		// "Remind me later" resets the rater's counters to zero instead of setting dontshowagain,
		// which the last assertion confirms.
		assertEquals(0, rater.getInt("sigEvents", -1));
		assertEquals(0, rater.getInt("launchCount", -1));

		// The rating prompt took that win; the next one is the friend prompt's fifth.
		solitaire.returnToGameplayScreenAndDeal(false, false);
		// Lets the new deal settle before the next win is set up.
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		win(solitaire);
		Dialog friend = ShadowDialog.getLatestDialog();
		click(friend, solitaire.getString(R.string.nothanks));
		assertFalse(friend.isShowing());
		// "No thanks" affects only the prompter that showed it; the rater's flag stays false.
		assertTrue(solitaire.getSharedPreferences("tellafriendprompter", 0).getBoolean("dontshowagain", false));
		assertFalse(rater.getBoolean("dontshowagain", false));
	}

	static void click(Dialog dialog, String text) {
		ArrayList<View> found = new ArrayList<View>();
		// Collects views whose text matches and clicks the first one; a text that no view shows
		// makes get(0) throw.
		dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
		ShadowLooper.idleMainLooper();
	}
}

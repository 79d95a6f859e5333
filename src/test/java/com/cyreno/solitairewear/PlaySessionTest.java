/*
 * Checks the play session around the board: the pause menu, the dismiss overlay, saving and
 * restoring a game across restarts, and the first-start tutorial and what's-new dialog. table
 * turns every card stack into a string, so whole-board equality can be checked before and after an
 * action. pause and pauseMenu find buttons by position and order, and leave runs the lifecycle
 * calls for leaving the activity. PlayScoreWinTest's dealt and tap helpers provide the deal and
 * the first move.
 */
package com.cyreno.solitairewear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.wearable.view.DismissOverlayView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.robolectric.shadows.ShadowInstrumentation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PlaySessionTest {

	/** The tableaus, stock and waste as text: suit/rank, + for face up. */
	static String table(Solitaire solitaire) {
		// Each card is written as suit/rank, then + or −, and stacks are separated by "| ", so two
		// boards match only if every stack holds the same cards in the same order and facing.
		StringBuilder s = new StringBuilder();
		for (CardStack stack : Watch.find(solitaire, CardStack.class)) {
			for (Card c : stack.getCards())
				s.append(c.getSuit()).append('/').append(c.getRank()).append(c.getShowFront() ? '+' : '-').append(' ');
			s.append("| ");
		}
		return s.toString();
	}

	/** The game screen's pause button: the middle one of the three at its bottom edge. */
	static void pause(Solitaire solitaire) {
		for (View v : Watch.find(solitaire, View.class))
			if (v.hasOnClickListeners() && v.getLeft() < Solitaire.width / 2 && v.getRight() > Solitaire.width / 2 && v.getBottom() == Solitaire.height) {
				v.performClick();
				ShadowLooper.idleMainLooper();
				return;
			}
		throw new AssertionError("no pause button");
	}

	/** The pause menu's buttons in their order: 0 re-deal, 1 resume, 2 new game, 3 exit. */
	static void pauseMenu(Solitaire solitaire, int button) {
		// Picks the pause menu buttons by ImageView order, then waits two seconds for the chosen
		// action to finish.
		Watch.find(solitaire, ImageView.class).get(button).performClick();
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
	}

	@Test
	public void pauseMenuRedealsResumesStartsNewGameAndExits() {
		Solitaire solitaire = PlayScoreWinTest.dealt();
		String deal = table(solitaire);
		PlayScoreWinTest.tap(solitaire, Watch.find(solitaire, Stock.class).get(0).get(0));
		String played = table(solitaire);

		pause(solitaire);
		assertTrue(Watch.texts(solitaire).contains("Game Paused"));
		pauseMenu(solitaire, 1);
		// Resuming keeps the move just made. Re-dealing restores the board as first dealt.
		assertEquals(played, table(solitaire));

		pause(solitaire);
		pauseMenu(solitaire, 0);
		assertEquals(deal, table(solitaire));

		pause(solitaire);
		pauseMenu(solitaire, 2);
		assertTrue(Watch.texts(solitaire).contains("Random Shuffle"));

		Watch.tap(solitaire, "Random Shuffle");
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		pause(solitaire);
		pauseMenu(solitaire, 3);
		assertTrue(solitaire.isFinishing());
	}

	@Test
	public void longPressShowsTheDismissOverlayWhoseTapLeaves() {
		Solitaire solitaire = PlayScoreWinTest.dealt();
		long t = SystemClock.uptimeMillis();
		// A down with no up, held for a second, counts as a long press and opens the dismiss
		// overlay in a popup window.
		Solitaire.mwview.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		ViewGroup popup = (ViewGroup) Shadows.shadowOf(solitaire.getApplication()).getLatestPopupWindow().getContentView();
		DismissOverlayView overlay = (DismissOverlayView) popup.getChildAt(0);
		assertEquals(View.VISIBLE, overlay.getVisibility());
		overlay.performClick();
		assertTrue(solitaire.isFinishing());
	}

	static void leave(Solitaire solitaire) {
		Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
		// Pause, stop and destroy are called in the order the activity goes through when left.
		instrumentation.callActivityOnPause(solitaire);
		instrumentation.callActivityOnStop(solitaire);
		instrumentation.callActivityOnDestroy(solitaire);
	}

	@Test
	public void leavingMidGameSavesItAndTheNextStartRestoresIt() {
		PlayScoreWinTest.settings().edit().putInt("Score", Score.VEGAS).commit();
		Solitaire solitaire = PlayScoreWinTest.dealt();
		PlayScoreWinTest.tap(solitaire, Watch.find(solitaire, Stock.class).get(0).get(0));
		ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS);
		// The board string and the screen texts together capture the score, time and moves as well
		// as the cards, so the restored game must match on all of them.
		String left = table(solitaire) + Watch.texts(solitaire);
		assertTrue(left.contains("Score -52"));
		leave(solitaire);

		Solitaire next = Watch.start();
		assertEquals(left, table(next) + Watch.texts(next));
		// Undo on the restored game returns the drawn card, bringing the stock back to 24.
		next.undo();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(24, Watch.find(next, Stock.class).get(0).size());
	}

	@Test
	public void tutorialAndWhatsNewShowOnce() {
		Solitaire solitaire = Watch.start();
		WhatsNewDialog whatsNew = (WhatsNewDialog) ShadowDialog.getLatestDialog();
		assertTrue(whatsNew.isShowing());
		whatsNew.findViewById(R.id.whatsNewDoneButton).performClick();
		Watch.tap(solitaire, "Random Shuffle");
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		Intent tutorial = Shadows.shadowOf(solitaire).getNextStartedActivity();
		assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());

		TutorialActivity pages = Robolectric.buildActivity(TutorialActivity.class, tutorial).setup().get();
		ViewPager pager = (ViewPager) pages.findViewById(R.id.pager);
		assertEquals(4, pager.getAdapter().getCount());
		for (int page = 0; page < 3; page++) {
			// Clicking the pager's first child view three times moves from page 0 to page 3, the
			// last of the four.
			pager.getChildAt(0).performClick();
			ShadowLooper.idleMainLooper();
		}
		assertEquals(3, pager.getCurrentItem());
		for (int i = 0; i < pager.getChildCount(); i++) {
			// Only the last page's play button is visible, so only it is clicked, which closes the
			// tutorial.
			View playNow = pager.getChildAt(i).findViewById(R.id.tutorial_button);
			if (playNow.getVisibility() == View.VISIBLE)
				playNow.performClick();
		}
		assertTrue(pages.isFinishing());

		pause(solitaire);
		pauseMenu(solitaire, 0);
		Solitaire next = Watch.start();
		Watch.tap(next, "Random Shuffle");
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		// After the first time, neither new deals nor a new start open the tutorial again. The
		// what's-new dialog is still the latest dialog, so no new one was shown.
		assertNull(Shadows.shadowOf(solitaire).getNextStartedActivity());
		assertNull(Shadows.shadowOf(next).getNextStartedActivity());
		assertFalse(whatsNew.isShowing());
		assertSame(whatsNew, ShadowDialog.getLatestDialog());
	}

	@Test
	public void aSavedGameWithAHiddenCardAboveAFaceUpOneIsNotRestored() {
		Solitaire solitaire = PlayScoreWinTest.dealt();
		leave(solitaire);
		GameDB db = new GameDB(solitaire);
		db.open();
		ArrayList<SaveGameCard> cards = db.loadGame();
		// The saved game is loaded from GameDB, edited so the last column has a hidden card above
		// a face-up one, and saved back.
		for (SaveGameCard c : cards)
			if (c.stackIndex == 6 && c.cardIndexInStack == 4)
				c.showFront = 1;		// the last column: four hidden, one face up, one hidden, one face up
		db.saveGame(cards);
		db.close();

		Solitaire next = Watch.start();
		// The next start shows the start screen instead of the saved board.
		assertTrue(Watch.texts(next).contains("Random Shuffle"));
	}
}

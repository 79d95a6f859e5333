/*
 * Each test deals a watch game with PlayMovesTest.deal, drives it with taps, key presses or looper
 * time, and checks a visible result: stock size, the undo button's image, HintMove views, the No
 * more moves text, or foundation sizes. Buttons are found by their traits rather than by ids and
 * pressed through the screen's touch dispatch. undoButton, hintButton and press are also used by
 * PhoneLinkTest.
 */
package com.cyreno.solitairewear;

import static com.cyreno.solitairewear.PlayMovesTest.card;
import static com.cyreno.solitairewear.PlayMovesTest.deal;
import static com.cyreno.solitairewear.PlayMovesTest.put;
import static com.cyreno.solitairewear.PlayMovesTest.settings;
import static com.cyreno.solitairewear.PlayMovesTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The watch game's aids to the player: undo, hints and auto-complete.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayAidsTest {

	@Test
	public void undoButtonAndBackKeyTakeBackTheLastMove() {
		// Committed before dealing so the back key acts as undo for this game.
		settings().putBoolean("BackUndo", true).commit();
		Solitaire solitaire = deal();
		Stock stock = Watch.find(solitaire, Stock.class).get(0);
		// Nothing has been played yet, so the disabled image is expected.
		assertEquals(R.drawable.btn_undo_disabled_square_320, undoButtonImage(solitaire));

		tap(stock);
		// Tapping the stock turns one card over, so 24 becomes 23.
		assertEquals(23, stock.size());
		assertEquals(R.drawable.selector_game_screen_undo_button_square_320, undoButtonImage(solitaire));
		press(undoButton(solitaire));
		assertEquals(24, stock.size());
		assertEquals(R.drawable.btn_undo_disabled_square_320, undoButtonImage(solitaire));

		tap(stock);
		solitaire.onBackPressed();
		// The back key took the second stock tap back as well, restoring 24.
		assertEquals(24, stock.size());
	}

	@Test
	public void hintButtonShowsAValidMoveOrSaysThereAreNone() {
		Solitaire solitaire = deal();
		press(hintButton(solitaire));
		assertFalse(Watch.find(solitaire, HintMove.class).isEmpty());
		assertFalse(Watch.texts(solitaire).contains("No more moves"));

		// Every card on one pile (so the stock is empty), no two in sequence, none to a foundation.
		Tableau t = Watch.find(solitaire, Tableau.class).get(0);
		// Ranks 6 to 13 come before 1 to 5, so the aces end up under the twos to fives and no card
		// can go to a foundation. The pile's top card is a five.
		for (int rank : new int[] { 6, 7, 8, 9, 10, 11, 12, 13, 1, 2, 3, 4, 5 })
			for (int suit = Card.SPADES; suit <= Card.HEARTS; suit++)
				put(card(solitaire, suit, rank), t);
		press(hintButton(solitaire));
		assertTrue(Watch.texts(solitaire).contains("No more moves"));
	}

	@Test
	public void autoHintsStartAfterTheIdleDelay() {
		Solitaire solitaire = deal();
		// At 14 seconds of idle no hint has appeared; one more second brings it, so the delay
		// falls between 14 and 15 seconds.
		ShadowLooper.idleMainLooper(14, TimeUnit.SECONDS);
		assertTrue(Watch.find(solitaire, HintMove.class).isEmpty());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertFalse(Watch.find(solitaire, HintMove.class).isEmpty());
	}

	@Test
	public void autoCompleteIsOfferedAndPlaysEveryCardHome() {
		Solitaire solitaire = deal();
		List<Tableau> t = Watch.find(solitaire, Tableau.class);
		// Each suit on its own pile, king at the bottom and ace on top: the game can be finished.
		for (int rank = 13; rank >= 1; rank--)
			for (int suit = Card.SPADES; suit <= Card.HEARTS; suit++)
				put(card(solitaire, suit, rank), t.get(suit - 1));

		// Tapping a card of this finishable layout brings up the auto-complete prompt as a popup
		// window.
		tap(card(solitaire, Card.SPADES, 1));
		PopupWindow prompt = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(prompt.isShowing());
		((ViewGroup) prompt.getContentView()).getChildAt(3).performClick();
		// Twenty seconds of looper time lets the timed auto-complete moves run to the end.
		ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
		for (Foundation f : Watch.find(solitaire, Foundation.class))
			assertEquals(13, f.size());
	}

	/** The game screen's undo button: the only ImageView of a class of its own. */
	static ImageView undoButton(Solitaire solitaire) {
		// Returns the first match in Watch.find order, so another anonymous ImageView earlier in
		// that order would be taken instead.
		for (ImageView v : Watch.find(solitaire, ImageView.class))
			if (v.getClass().isAnonymousClass())
				return v;
		throw new AssertionError("no undo button");
	}

	static ImageView hintButton(Solitaire solitaire) {
		// Picks the button by the resource its current drawable was created from.
		for (ImageView v : Watch.find(solitaire, ImageView.class))
			if (shadowOf(v.getDrawable()).getCreatedFromResId() == R.drawable.selector_game_screen_hint_button_square_320)
				return v;
		throw new AssertionError("no hint button");
	}

	/** The undo button's image as the screen draws it. */
	private static int undoButtonImage(Solitaire solitaire) {
		ImageView v = undoButton(solitaire);
		// Draws into a 1 by 1 bitmap first, so the id read below belongs to the drawable in place
		// after a draw.
		v.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
		return shadowOf(v.getDrawable()).getCreatedFromResId();
	}

	/** A finger on the middle of the button: the game screen passes the touch to what lies there. */
	static void press(View button) {
		ViewGroup screen = (ViewGroup) button.getParent();
		// The centre in the parent's coordinates; a button at left 10 with width 40 gives x 30.
		int x = button.getLeft() + button.getWidth() / 2, y = button.getTop() + button.getHeight() / 2;
		long down = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			// Both events share the down time, as one gesture needs.
			MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
			// Sent to the screen rather than to the button, so the screen's own touch routing
			// decides what gets the press.
			screen.dispatchTouchEvent(e);
			// Returns the event to Android's pool once it has been dispatched.
			e.recycle();
		}
		// Runs any work the press posted before the caller checks the result.
		ShadowLooper.idleMainLooper();
	}
}

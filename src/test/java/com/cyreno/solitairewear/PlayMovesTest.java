/*
 * Plays the watch game by sending touch events to Solitaire.mwview and by placing cards directly
 * with put. Settings are written to the "MWSolitaire" preferences before deal starts the program,
 * so they take effect from the first deal. card, put and probe set up known positions. tap and
 * drag turn screen coordinates into MotionEvent sequences through dispatchTouchEvent. Other test
 * classes reuse deal, card, put, settings and the tap helpers.
 */
package com.cyreno.solitairewear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Playing the watch game by touch: dragging, tapping and the stock, and the rules for which moves
 * tableau and foundation accept.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayMovesTest {

	@Test
	public void draggingLandsAValidGroupAndSendsAnInvalidOneBack() {
		Solitaire solitaire = deal();
		List<Tableau> t = Watch.find(solitaire, Tableau.class);
		// The red queen goes on the black king, a legal tableau move.
		Card king = card(solitaire, Card.SPADES, 13), queen = card(solitaire, Card.HEARTS, 12);
		put(king, t.get(0));
		put(queen, t.get(1));

		// The drop point lies 10 pixels into the king's card, so the dragged queen overlaps the
		// king's column when it is released.
		drag(queen, king.getCardX(), king.getCardY() + 10);
		assertSame(t.get(0), queen.getStack());
		assertTrue(Watch.texts(solitaire).contains("Moves 1"));

		// Position is recorded before the failed drop, to show the queen returns exactly where it
		// was.
		int x = queen.getCardX(), y = queen.getCardY();
		Foundation f = Watch.find(solitaire, Foundation.class).get(0);
		// A queen on an empty foundation is refused, so the queen goes back and the move counter
		// stays at 1.
		drag(queen, f.getStackX(), f.getStackY());
		assertSame(t.get(0), queen.getStack());
		assertEquals(x, queen.getCardX());
		assertEquals(y, queen.getCardY());
		assertTrue(Watch.texts(solitaire).contains("Moves 1"));
	}

	@Test
	public void tapMovesACardAndAnInvalidTapShakesIt() {
		Solitaire solitaire = deal();
		List<Tableau> t = Watch.find(solitaire, Tableau.class);
		Card king = card(solitaire, Card.SPADES, 13), queen = card(solitaire, Card.HEARTS, 12);
		// After the deal the first column holds one card. Moving it to the stock leaves the king
		// alone there, and the assertions show a tap then shakes the king in place.
		put(t.get(0).getLastCard(), Watch.find(solitaire, Stock.class).get(0));
		put(king, t.get(0));
		put(queen, t.get(1));

		tap(king);
		assertTrue(king.shaking);
		assertSame(t.get(0), king.getStack());

		tap(queen);
		assertSame(t.get(0), queen.getStack());
		assertTrue(Watch.texts(solitaire).contains("Moves 1"));
	}

	@Test
	public void withTapMoveOffADoubleTapPlaysTheCardToAFoundation() {
		// With TapMove off a single tap moves nothing. A second tap 100 ms later, instead of the
		// default 300, counts as a double tap and sends the ace to a foundation.
		settings().putBoolean("TapMove", false).commit();
		Solitaire solitaire = deal();
		Tableau t = Watch.find(solitaire, Tableau.class).get(2);
		Card ace = card(solitaire, Card.SPADES, 1);
		put(ace, t);

		tap(ace);
		assertSame(t, ace.getStack());
		tap(ace, 100);
		assertTrue(ace.getStack() instanceof Foundation);
	}

	@Test
	public void drawingThreeGoesThroughTheStockAndRecyclesTheWaste() {
		settings().putBoolean("DrawThree", true).commit();
		Solitaire solitaire = deal();
		Stock stock = Watch.find(solitaire, Stock.class).get(0);

		tap(stock);
		// Draw three takes 3 of the stock's 24 cards, leaving 21, and counts as a move. Seven more
		// taps take 21 more, emptying the stock. The next tap turns the waste back into a 24-card
		// stock.
		assertEquals(21, stock.size());
		assertTrue(Watch.texts(solitaire).contains("Moves 1"));
		for (int i = 0; i < 7; i++)
			tap(stock);
		assertEquals(0, stock.size());

		tap(stock);
		assertEquals(24, stock.size());
	}

	@Test
	public void vegasDrawOneRefusesASecondPass() {
		settings().putInt("Score", Score.VEGAS).commit();
		Solitaire solitaire = deal();
		Stock stock = Watch.find(solitaire, Stock.class).get(0);
		// Draw one empties the 24-card stock in 24 taps. In Vegas scoring the 25th tap recycles
		// nothing and switches the stock's image to the red X spot.
		for (int i = 0; i < 24; i++)
			tap(stock);
		assertEquals(0, stock.size());

		tap(stock);
		assertEquals(0, stock.size());
		assertSame(stock.imageManager.getSpot(stock.imageManager.REDXSPOT), stock.spot);
	}

	@Test
	public void tableauAndFoundationAcceptRules() {
		Solitaire solitaire = deal();
		List<Tableau> t = Watch.find(solitaire, Tableau.class);
		Tableau empty = t.get(0), pile = t.get(1);
		Foundation f = Watch.find(solitaire, Foundation.class).get(0);
		// Moving the first column's only card to the last column empties it, so it can test which
		// cards an empty tableau accepts.
		put(empty.getLastCard(), t.get(6));
		put(card(solitaire, Card.SPADES, 8), pile);

		// An empty tableau takes only a king. On the 8 of spades only a red 7 fits, and the pile's
		// own top card is refused.
		assertTrue(empty.isValidMove(probe(solitaire, Card.HEARTS, 13)));
		assertFalse(empty.isValidMove(probe(solitaire, Card.HEARTS, 12)));
		assertTrue(pile.isValidMove(probe(solitaire, Card.HEARTS, 7)));
		assertTrue(pile.isValidMove(probe(solitaire, Card.DIAMONDS, 7)));
		assertFalse(pile.isValidMove(probe(solitaire, Card.CLUBS, 7)));
		assertFalse(pile.isValidMove(probe(solitaire, Card.HEARTS, 6)));
		assertFalse(pile.isValidMove(new CardGroup(pile.getLastCard())));

		// A foundation starts with an ace and then takes the same suit one rank higher. A group of
		// more than one card is refused even when its first card fits.
		assertFalse(f.isValidMove(probe(solitaire, Card.SPADES, 2)));
		assertTrue(f.isValidMove(probe(solitaire, Card.SPADES, 1)));
		put(card(solitaire, Card.SPADES, 1), f);
		assertTrue(f.isValidMove(probe(solitaire, Card.SPADES, 2)));
		assertFalse(f.isValidMove(probe(solitaire, Card.CLUBS, 2)));
		assertFalse(f.isValidMove(probe(solitaire, Card.SPADES, 3)));
		CardGroup two = probe(solitaire, Card.SPADES, 2);
		two.add(card(solitaire, Card.HEARTS, 1));
		assertFalse(f.isValidMove(two));
	}

	/** The watch's settings, as the phone's settings sync writes them, before the program starts. */
	static SharedPreferences.Editor settings() {
		// Mode private; editors returned here must be committed by the caller before Watch.start.
		return RuntimeEnvironment.getApplication().getSharedPreferences("MWSolitaire", Context.MODE_PRIVATE).edit();
	}

	/** The watch program from its start, with a random shuffle dealt. */
	static Solitaire deal() {
		Solitaire solitaire = Watch.start();
		Watch.tap(solitaire, "Random Shuffle");
		return solitaire;
	}

	static Card card(Solitaire solitaire, int suit, int rank) {
		// Only cards held by a stack count, so a card view not placed anywhere is skipped. A
		// missing card fails the test at once instead of returning null.
		for (Card c : Watch.find(solitaire, Card.class))
			if (c.getSuit() == suit && c.getRank() == rank && c.getStack() != null)
				return c;
		throw new AssertionError("no card " + suit + "/" + rank);
	}

	/** A known position: the card face up on top of the stack. */
	static void put(Card c, CardStack s) {
		s.add(c);
		c.setShowFront(true);
		s.repaint();
	}

	/** The card alone, taken to the stock so that no tableau or foundation holds it. */
	private static CardGroup probe(Solitaire solitaire, int suit, int rank) {
		Card c = card(solitaire, suit, rank);
		// Parking the card in the stock takes it out of any tableau or foundation before
		// isValidMove judges it.
		put(c, Watch.find(solitaire, Stock.class).get(0));
		return new CardGroup(c);
	}

	static void tap(Card c) {
		// Waits 300 ms so that tap is not read as the second half of a double tap with the one
		// before.
		tap(c, 300);
	}

	/** Taps the card's upper strip, which no card above it covers, the given time after the last touch. */
	static void tap(Card c, int after) {
		ShadowLooper.idleMainLooper(after, TimeUnit.MILLISECONDS);
		// Aims 5 pixels below the card's top edge.
		tap(c.getCardX() + c.getW() / 2, c.getCardY() + 5);
	}

	static void tap(CardStack s) {
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
		// Taps the stack's centre after a 300 ms wait.
		tap(s.getStackX() + s.getW() / 2, s.getStackY() + s.getH() / 2);
	}

	private static void tap(int x, int y) {
		// Down and up share one position and happen with no time between them.
		long down = SystemClock.uptimeMillis();
		touch(down, MotionEvent.ACTION_DOWN, x, y);
		touch(down, MotionEvent.ACTION_UP, x, y);
	}

	/** Presses the card's middle, drags it so its corner comes to (x, y), and lets go. */
	static void drag(Card c, int x, int y) {
		// Six move events each cover a sixth more of the distance from the card's corner to (x,
		// y). For example, a 40×60 card at (10, 20) dragged to (50, 80) is pressed at (30, 50) and
		// passes (50, 80) at the third step. It is released at (70, 110), its middle at the
		// target, which puts its corner at (50, 80).
		int downX = c.getCardX() + c.getW() / 2, downY = c.getCardY() + c.getH() / 2;
		long down = SystemClock.uptimeMillis();
		touch(down, MotionEvent.ACTION_DOWN, downX, downY);
		for (int i = 1; i <= 6; i++)
			touch(down, MotionEvent.ACTION_MOVE, downX + (x - c.getCardX()) * i / 6, downY + (y - c.getCardY()) * i / 6);
		touch(down, MotionEvent.ACTION_UP, x + c.getW() / 2, y + c.getH() / 2);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
	}

	private static void touch(long down, int action, int x, int y) {
		// Each event goes through dispatchTouchEvent, the path a real touch takes, and is recycled
		// after delivery.
		MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
		Solitaire.mwview.dispatchTouchEvent(e);
		e.recycle();
	}
}

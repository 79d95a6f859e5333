/*
 * Checks scoring, the time and move labels, winning, the results screen and the statistics. Score,
 * win and results drive a full game to its end, and the rest call Score directly. nearlyWon builds
 * a board one move from a win. win plays that move after a chosen number of seconds, and results
 * presses a results-screen button. Score keeps static fields (score, stdScore, loadingGame), so
 * each test sets its scoring before reading them. The pause helpers come from PlaySessionTest.
 */
package com.cyreno.solitairewear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PlayScoreWinTest {

	static SharedPreferences settings() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("MWSolitaire", 0);
	}

	static Solitaire dealt() {
		Solitaire solitaire = Watch.start();
		Watch.tap(solitaire, "Random Shuffle");
		// Two seconds of idling let the deal animation finish before a test touches the cards.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		return solitaire;
	}

	/** A touch down and up on the card, as a player's tap. */
	static void tap(Solitaire solitaire, Card c) {
		tap(c.getCardX() + c.getW() / 2, c.getCardY() + c.getH() / 2);
	}

	static void tap(int x, int y) {
		long t = SystemClock.uptimeMillis();
		// Events go straight to onTouchEvent, not through dispatch. The up event is stamped 100 ms
		// after the down, and the main looper is run once afterwards.
		Solitaire.mwview.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		Solitaire.mwview.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Puts every card of the dealt game on the foundations but the king of hearts, which lies alone
	 * face up on the first tableau; it is placed as a saved game is (no score).
	 */
	static Card nearlyWon(Solitaire solitaire) {
		List<Foundation> foundations = Watch.find(solitaire, Foundation.class);
		List<Tableau> tableaus = Watch.find(solitaire, Tableau.class);
		for (CardStack stack : Watch.find(solitaire, CardStack.class))
			stack.clear();
		Card king = null;
		// While loadingGame is set, cards placed on the foundations add no score. The finally
		// clears it even if placing fails, since the flag is static and would affect later tests.
		Score.loadingGame = true;
		try {
			// Going rank by rank builds each foundation from ace to king, with foundation suit − 1
			// holding suit. The king of hearts is held back, so the hearts foundation stops at the
			// queen.
			for (int rank = 1; rank <= 13; rank++)
				for (Card c : Watch.find(solitaire, Card.class))
					if (rank == 13 && c.getRank() == 13 && c.getSuit() == Card.HEARTS)
						king = c;
					else if (c.getRank() == rank)
						foundations.get(c.getSuit() - 1).add(c);
		} finally {
			Score.loadingGame = false;
		}
		tableaus.get(0).add(king);
		king.setShowFront(true);
		tableaus.get(0).repaint();
		return king;
	}

	/** Plays the last card after the given seconds of play; the results screen follows the win animation. */
	static void win(Solitaire solitaire, int seconds) {
		Card king = nearlyWon(solitaire);
		Stock stock = Watch.find(solitaire, Stock.class).get(0);
		// Tapping the empty stock is the first action and starts the clock, so the time later
		// shown equals the seconds idled here.
		tap(stock.getStackX() + 2, stock.getStackY() + 2);		// the empty stock: the clock starts
		ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
		tap(solitaire, king);
		assertTrue(Watch.texts(solitaire).contains("You won!"));
		// Ten seconds cover the win animation, after which the results screen is shown.
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
	}

	/** The results screen's buttons: 0 re-deal, 1 new game. It waits for its check of the phone. */
	static void results(Solitaire solitaire, int button) throws InterruptedException {
		// Pressing a button before the phone check ends would act on an unfinished screen, so the
		// press waits for phoneCommunicationIsAvailable.
		Watch.await(WearablesWatchComponentDataLayerListenerService::phoneCommunicationIsAvailable);
		Watch.find(solitaire, ImageView.class).get(button).performClick();
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
	}

	static boolean showing(Solitaire solitaire, Class<? extends View> screen) {
		return !Watch.find(solitaire, screen).isEmpty();
	}

	@Test
	public void vegasCumulativeScoreTimeAndMovesLabelsFollowPlay() {
		settings().edit().putInt("Score", Score.VEGAS).putBoolean("VegasCumulative", true).commit();
		Solitaire solitaire = dealt();
		// In Vegas scoring a game starts at −52. Drawing from the stock changes only the move
		// count.
		assertTrue(Watch.texts(solitaire).containsAll(List.of("Score -52", "Moves 0", "Time 0:00")));
		tap(solitaire, Watch.find(solitaire, Stock.class).get(0).get(0));
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		assertTrue(Watch.texts(solitaire).containsAll(List.of("Score -52", "Moves 1", "Time 0:10")));

		PlaySessionTest.pause(solitaire);
		PlaySessionTest.pauseMenu(solitaire, 0);
		// Re-dealing with VegasCumulative adds another −52 to the carried score: −52 − 52 = −104.
		assertTrue(Watch.texts(solitaire).contains("Score -104"));
	}

	@Test
	public void timeMovesOffLeavesTheTimeAndMovesLabelsEmpty() {
		settings().edit().putBoolean("TimeMoves", false).commit();
		Solitaire solitaire = dealt();
		tap(solitaire, Watch.find(solitaire, Stock.class).get(0).get(0));
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		// With TimeMoves off, the first three texts are moves, time and score, and only the score
		// is shown.
		assertEquals(List.of("", "", "Score 0"), Watch.texts(solitaire).subList(0, 3));	// moves, time, score
	}

	@Test
	public void lastCardOnAFoundationWinsAndTheResultsScreenDealsAgain() throws Exception {
		Solitaire solitaire = dealt();
		win(solitaire, 30);
		// 10 for the card, and 700000 / 30 seconds for the time
		assertEquals(List.of("Score", "23343", "Time", "0:30", "Moves", "1"), Watch.texts(solitaire));

		results(solitaire, 0);
		// The re-deal puts 1 + 2 + … + 7 = 28 cards on the tableaus.
		assertEquals(28, Watch.find(solitaire, Card.class).stream().filter(c -> c.getStack() instanceof Tableau).count());

		win(solitaire, 30);
		results(solitaire, 1);
		closeCrossPromo(solitaire);
		assertTrue(Watch.texts(solitaire).contains("Random Shuffle"));
	}

	static void closeCrossPromo(Solitaire solitaire) {
		assertTrue(showing(solitaire, WearablesCrossPromoScreen.class));
		// Only views whose class is exactly View and that have a click listener are clicked, which
		// closes the promo screen.
		for (View v : Watch.find(solitaire, View.class))
			if (v.getClass() == View.class && v.hasOnClickListeners())
				v.performClick();
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
	}

	@Test
	public void everyThirdWinTheCrossPromoShowsBeforeTheRedeal() throws Exception {
		Solitaire solitaire = dealt();
		for (int won = 1; won <= 3; won++) {
			win(solitaire, 30);
			results(solitaire, 0);
			// The promo screen shows after the third win only.
			assertEquals(won == 3, showing(solitaire, WearablesCrossPromoScreen.class));
		}
		closeCrossPromo(solitaire);
		// Once the promo is closed the re-deal has gone ahead, leaving its full 24-card stock.
		assertEquals(24, Watch.find(solitaire, Stock.class).get(0).size());
	}

	@Test
	public void eachGameWonOrLostIsRecordedInTheStatistics() throws Exception {
		Solitaire solitaire = dealt();
		win(solitaire, 30);
		results(solitaire, 0);
		Statistics stats = Solitaire.mwview.stats;
		// The one win gives best score 23343, best time 30 s and best moves 1.
		assertEquals(List.of(23343, 30, 1), List.of(stats.getBestScore(), stats.getBestTime(), stats.getBestMoves()));
		assertEquals(1, settings().getInt("GamesWon1", 0));
		assertEquals(1, settings().getInt("CurrWinStreak1", 0));

		tap(solitaire, Watch.find(solitaire, Stock.class).get(0).get(0));
		PlaySessionTest.pause(solitaire);
		PlaySessionTest.pauseMenu(solitaire, 0);		// a new deal before the game is over loses it
		assertEquals(1, settings().getInt("GamesLost1", 0));
		// The lost game ends the current streak at 0, while the longest streak keeps the 1 win.
		assertEquals(0, settings().getInt("CurrWinStreak1", -1));
		assertEquals(1, settings().getInt("LongWinStreak1", 0));
	}

	@Test
	public void scoringOfAMoveAndOfAStockPass() {
		Score score = new Score(Watch.start());
		score.setScoring(Score.STANDARD);
		score.newGame(true, false);
		Score.cardToFoundation();
		Score.cardToTableau();		// from the waste
		Score.flipCardOnTableau();
		// Standard scoring: 10 to a foundation, 5 from the waste to a tableau, and 5 for turning a
		// card over, 20 in all.
		assertEquals(20, Score.score);
		Score.cardFromFoundation();
		Score.moveFromFoundation();	// a foundation card back to a tableau
		// Taking a card off a foundation lowers the total from 20 to 5.
		assertEquals(5, Score.score);
		score.thruDeckForScore(1);	// every draw-one pass costs 100, down to 0
		assertEquals(0, Score.score);
		assertFalse(Score.stockBlocked());
		for (int i = 0; i < 5; i++)
			Score.cardToFoundation();
		for (int pass = 1; pass <= 3; pass++) {
			score.thruDeck(3);
			score.thruDeckForScore(3);
		}
		assertEquals(30, Score.score);	// draw-three passes are free until the third

		score.setScoring(Score.VEGAS);
		score.setVegasCumulative(false);
		score.newGame(true, false);
		assertEquals(-52, Score.score);
		Score.cardToFoundation();
		Score.cardToTableau();
		Score.flipCardOnTableau();
		// In Vegas only the foundation move scores: −52 + 5 = −47. A draw-one pass costs nothing.
		assertEquals(-47, Score.score);
		score.thruDeckForScore(1);
		assertEquals(-47, Score.score);
		score.newGame(true, false);
		score.thruDeck(3);
		score.thruDeck(3);
		assertFalse(Score.stockBlocked());
		score.thruDeck(3);
		assertTrue(Score.stockBlocked());	// draw three: three passes

		score.setVegasCumulative(true);
		Score.cardToFoundation();
		score.newGame(true, false);
		// With cumulative scoring, the −47 carried over (−52 + 5) gets a new game's −52 added.
		assertEquals(-47 - 52, Score.score);
	}

	@Test
	public void endOfGameChecks() {
		Solitaire solitaire = dealt();
		assertFalse(Solitaire.mwview.isGameOver());
		Card king = nearlyWon(solitaire);
		// A board one card short of a win is not over; adding the king of hearts to its own
		// foundation makes it over.
		assertFalse(Solitaire.mwview.isGameOver());
		Watch.find(solitaire, Foundation.class).get(Card.HEARTS - 1).add(king);
		assertTrue(Solitaire.mwview.isGameOver());

		Score score = new Score(solitaire);
		score.setScoring(Score.STANDARD);
		score.newGame(true, false);
		Score.score = Score.stdScore = 800;
		score.endGame(100);		// points capped at 780, then 700000 / 100 seconds
		// 780 + 700000 / 100 = 7780, applied to both score fields.
		assertEquals(List.of(7780, 7780), List.of(Score.score, Score.stdScore));
		score.newGame(false, false);
		Score.score = Score.stdScore = 100;
		score.endGame(0);		// under 25 seconds counts as 25; untimed play gets no bonus
		// The timed bonus 700000 / 25 = 28000 is added only to stdScore, giving 28100, while the
		// untimed score stays at 100.
		assertEquals(List.of(100, 28100), List.of(Score.score, Score.stdScore));
		score.setScoring(Score.VEGAS);
		score.newGame(true, false);
		score.endGame(100);
		// Ending a Vegas game adds no time bonus, so the score stays at its starting −52.
		assertEquals(-52, Score.score);
	}
}

/*
 * startServer starts a DealServer on a free port and puts its address in the dealServer system
 * property; stopServer stops it, clears the property and dismisses any prompt. dealWinningDeal
 * saves the draw-three choice, starts the watch and taps Winning Deal. It waits, polling for up to
 * 10 seconds, until the game is playing a winner, then advances five seconds of main-thread time.
 * The tests compare the dealt table, the replay controls, a tapped-through solution and the
 * no-server prompt with a WinDeal built here.
 */
package com.cyreno.solitairewear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Winning deals from the watch's title screen: the phone fetches them from the deal server's
 * stand-in, on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public class WinningDealTest {

	private DealServer server;

	@Before
	public void startServer() throws IOException {
		// Port 0 lets the system pick a free port, which address() then reports.
		server = new DealServer(0);
		System.setProperty("dealServer", server.address());
	}

	@After
	public void stopServer() {
		server.stop();
		System.clearProperty("dealServer");
		WearablesCustomPrompts.dismissPopup();
	}

	@Test
	public void winningDealDealsTheServedDeck() throws Exception {
		// The event list is cleared first, so the wait below sees only this test's wWinDeal event.
		FlurryAgent.events.clear();
		Solitaire solitaire = dealWinningDeal(false);
		Watch.await(() -> FlurryAgent.events.contains("wWinDeal"));
		// Deal order: row i puts a card on tableaus i to 6, then the stock takes the rest.
		StringBuilder table = new StringBuilder();
		List<Tableau> tableaus = Watch.find(solitaire, Tableau.class);
		// Row i takes card i of tableaus i to 6. The order is therefore t0[0], t1[0]…t6[0], then
		// t1[1]…t6[1], and so on up to t6[6]: 7+6+…+1 = 28 codes.
		for (int i = 0; i < 7; i++)
			for (int k = i; k < 7; k++)
				table.append(code(tableaus.get(k).get(i)));
		Stock stock = Watch.find(solitaire, Stock.class).get(0);
		// The stock is read from its highest index down to index 0.
		for (int j = stock.size() - 1; j >= 0; j--)
			table.append(code(stock.get(j)));
		// Each card is two characters, so 52 cards give the 104-character string that
		// aServedDealIsParsedAndKept expects getDeck to return.
		assertEquals(new WinDeal(false, 0, false).getDeck(), table.toString());
	}

	@Test
	public void howToWinPlaysTheSolutionToAWonGame() throws Exception {
		Solitaire solitaire = dealWinningDeal(true);
		Watch.tap(solitaire, "Winning");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		List<ImageButton> controls = new ArrayList<ImageButton>();
		for (ImageButton b : Watch.find(solitaire, ImageButton.class))
			if (b.getParent() == Solitaire.mwview.getParent())
				controls.add(b);
		// Left to right: stop, pause, play, forward, fast forward.
		controls.sort(Comparator.comparingInt(View::getLeft));
		// Two clicks on the second control (pause) must leave exactly one card on the foundations.
		// Fast forward then finishes the game within 60 seconds of main-thread time.
		controls.get(1).performClick();
		controls.get(1).performClick();
		assertEquals(1, foundationCards(solitaire));
		controls.get(4).performClick();
		ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
		assertEquals(52, foundationCards(solitaire));
	}

	@Test
	public void winningItShowsTheRankInTheServedTables() throws Exception {
		// With congratulations off, the win message shows on the game screen.
		PlayMovesTest.settings().putBoolean("Congrats", true).commit();
		Solitaire solitaire = dealWinningDeal(false);
		// Moves are three characters apart, and only the first of each is read, as a hex digit. 11
		// (b) means the stock, 12 (c) the waste, and 0 to 6 a tableau column.
		String solution = new WinDeal(false, 0, false).getSolution();
		Stock stock = Watch.find(solitaire, Stock.class).get(0);
		CardStack waste = null;
		// The player taps each move of the served solution: the stock, or the card to move.
		for (int i = 0; i < solution.length(); i += 3) {
			int from = Character.digit(solution.charAt(i), 16);
			// waste is known only after the first stock tap, from the stack that card landed in,
			// so the solution must draw from the stock before its first waste move.
			Card c = from == 11 ? stock.get(0) : from == 12 ? waste.getLastCard() : Watch.find(solitaire, Tableau.class).get(from).getLastCard();
			PlayScoreWinTest.tap(solitaire, c);
			// Advances the main thread one second so the tap's posted work runs before the next
			// card is looked up.
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
			if (from == 11)
				waste = c.getStack();
		}
		assertEquals(52, foundationCards(solitaire));
		// The served tables each hold a better and a worse player.
		assertTrue(Watch.texts(solitaire).contains("You ranked #2 for first play!"));
	}

	@Test
	public void aServedDealIsParsedAndKept() {
		// Built with true as its first argument; the copy made from its raw XML must then have
		// drawThree set.
		WinDeal fetched = new WinDeal(true, 0, false);
		assertEquals(104, fetched.getDeck().length());
		assertEquals(2, fetched.getBestScores().size());
		assertEquals(2, fetched.getFewestMoves().size());
		assertEquals(2, fetched.getFirstPlays().size());
		WinDeal fromPhone = new WinDeal(fetched.getRawXML());
		assertTrue(fromPhone.drawThree);
		assertEquals(fetched.getGid(), fromPhone.getGid());
		assertEquals(fetched.getDeck(), fromPhone.getDeck());
		assertEquals(fetched.getSolution(), fromPhone.getSolution());
		assertEquals(fetched.getFewestMoves().get(1).moves, fromPhone.getFewestMoves().get(1).moves);
		// A server that indents its XML gives the same deal.
		WinDeal indented = new WinDeal(fetched.getRawXML().replace("><", ">\n\t<"));
		assertEquals(fetched.getDeck(), indented.getDeck());
		assertEquals(fetched.getFewestMoves().get(1).alias, indented.getFewestMoves().get(1).alias);
	}

	@Test
	public void withNoDealTheWatchSaysThePhoneHasNoConnection() throws Exception {
		// The server is stopped before the watch starts, so the fetch fails.
		server.stop();
		Solitaire solitaire = Watch.start();
		Watch.tap(solitaire, "Winning Deal");
		Watch.await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
		PopupWindow prompt = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// The prompt is a PopupWindow registered with the application, and its message is the
		// first child of its content view.
		TextView message = (TextView) ((ViewGroup) prompt.getContentView()).getChildAt(0);
		assertEquals(solitaire.getString(R.string.noPhoneConnection), message.getText().toString());
		assertTrue(Watch.texts(solitaire).contains("Winning Deal"));
	}

	private static Solitaire dealWinningDeal(boolean drawThree) throws InterruptedException {
		PlayMovesTest.settings().putBoolean("DrawThree", drawThree).commit();
		Solitaire solitaire = Watch.start();
		Watch.tap(solitaire, "Winning Deal");
		Watch.await(() -> Solitaire.mwview.deck.playingAWinner);
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		return solitaire;
	}

	private static int foundationCards(Solitaire solitaire) {
		int n = 0;
		for (Foundation f : Watch.find(solitaire, Foundation.class))
			n += f.size();
		return n;
	}

	private static String code(Card c) {
		// Ranks 1 to 13 index "123456789TJQK", so rank 10 gives 'T', followed by the suit as
		// getSuit returns it.
		return "123456789TJQK".charAt(c.getRank() - 1) + "" + c.getSuit();
	}
}

/*
 * Checks the watch game's first screens: the title screen offers both deal captions, and Random
 * Shuffle lays out seven columns and the stock.
 */
package com.cyreno.solitairewear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WatchStartTest {

	@Test
	public void startShowsTheTitleScreen() {
		Solitaire solitaire = Watch.start();
		assertTrue(Watch.texts(solitaire).contains("Random Shuffle"));
		assertTrue(Watch.texts(solitaire).contains("Winning Deal"));
	}

	@Test
	public void randomShuffleDealsSevenColumnsAndTheStock() {
		Solitaire solitaire = Watch.start();
		Watch.tap(solitaire, "Random Shuffle");
		int column = 0, total = 0;
		for (Tableau t : Watch.find(solitaire, Tableau.class)) {
			column++;
			// Columns are found in view-tree order, so the first must hold 1 card and the seventh
			// 7. That makes 1+2+…+7 = 28 cards, which leaves 24 of the 52 in the stock.
			assertEquals(column, t.size());
			assertTrue(t.getLastCard().getShowFront());
			total += t.size();
		}
		assertEquals(7, column);
		assertEquals(28, total);
		assertEquals(24, Watch.find(solitaire, Stock.class).get(0).size());
	}
}

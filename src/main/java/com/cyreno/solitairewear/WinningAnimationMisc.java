package com.cyreno.solitairewear;

import com.cyreno.animation.RandomUtil;

/**
 * The cards leave the foundations one at a time, top cards first, and land at random places on
 * the screen. After a pause EndTask shows the congratulations and puts the cards back.
 */
public class WinningAnimationMisc extends WinningAnimation {
	private static final int DURATION = 800;
	private static final int STAGGER = 50;
	private static final int HOLD = 1000;

	public WinningAnimationMisc(Card[] cards, Foundation[] foundations) {
		super(cards, foundations);
	}

	@Override
	public void start() {
		super.start();
		int n = 0;
		// Index 12 down, across all foundations, so every top card leaves before any card beneath
		// it.
		for (int i = 12; i >= 0; i--) {
			for (Foundation f : foundations) {
				if (i < f.size()) {
					animateCardTo(f.get(i), RandomUtil.randIntInRange(0, dispWidth - cardWidth), RandomUtil.randIntInRange(0, dispHeight - cardHeight), DURATION, n * STAGGER, null);
					n++;
				}
			}
		}
		// With 52 cards: 52 × 50 + 800 + 1000 = 4400 ms before EndTask.
		handler.postDelayed(EndTask, n * STAGGER + DURATION + HOLD);
	}
}

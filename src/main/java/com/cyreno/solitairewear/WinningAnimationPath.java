package com.cyreno.solitairewear;

/**
 * The cards leave the foundations one at a time, top cards first, and take their places in turn
 * along a ring round the middle of the screen. After a pause EndTask shows the congratulations
 * and puts the cards back.
 */
public class WinningAnimationPath extends WinningAnimation {
	private static final int DURATION = 600;
	private static final int STAGGER = 50;
	private static final int HOLD = 1000;

	public WinningAnimationPath(Card[] cards, Foundation[] foundations) {
		super(cards, foundations);
	}

	@Override
	public void start() {
		super.start();
		int radius = smallerScreenDimension / 3;
		int n = 0;
		for (int i = 12; i >= 0; i--) {
			for (Foundation f : foundations) {
				if (i < f.size()) {
					// Clockwise from the top
					double angle = 2 * Math.PI * n / 52;
					// Minus cos because screen y grows downward, so n = 0 sits at the top; n = 13
					// gives π/2, the rightmost point.
					animateCardTo(f.get(i), (int) ((dispWidth - cardWidth) / 2 + radius * Math.sin(angle)), (int) ((dispHeight - cardHeight) / 2 - radius * Math.cos(angle)), DURATION, n * STAGGER, null);
					n++;
				}
			}
		}
		// For a full deck: 52 × 50 + 600 + 1000 = 4200 ms before EndTask.
		handler.postDelayed(EndTask, n * STAGGER + DURATION + HOLD);
	}
}

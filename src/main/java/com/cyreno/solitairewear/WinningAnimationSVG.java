package com.cyreno.solitairewear;

import android.animation.ObjectAnimator;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Build;

/**
 * The cards leave the foundations one at a time, top cards first, and fly on a curve through the
 * middle of the screen to their places on a heart outline, a path drawn as SVG path data is. After
 * a pause EndTask shows the congratulations and puts the cards back.
 */
public class WinningAnimationSVG extends WinningAnimation {
	/** Animating along a Path came with API 21. */
	static final int MIN_SDK_LEVEL = Build.VERSION_CODES.LOLLIPOP;

	private static final int DURATION = 1000;
	private static final int STAGGER = 50;
	private static final int HOLD = 1000;

	public WinningAnimationSVG(Card[] cards, Foundation[] foundations) {
		super(cards, foundations);
	}

	@Override
	public void start() {
		super.start();
		// A heart in a unit square, scaled to 60% of the screen and centred
		Path heart = new Path();
		// Starts and ends at the dip between the lobes, then runs round the left lobe, the bottom
		// point and the right lobe.
		heart.moveTo(0.5f, 0.3f);
		heart.cubicTo(0.5f, 0f, 0f, 0f, 0f, 0.35f);
		heart.cubicTo(0f, 0.65f, 0.5f, 0.8f, 0.5f, 1f);
		heart.cubicTo(0.5f, 0.8f, 1f, 0.65f, 1f, 0.35f);
		heart.cubicTo(1f, 0f, 0.5f, 0f, 0.5f, 0.3f);
		float size = smallerScreenDimension * 0.6f;
		Matrix m = new Matrix();
		m.setScale(size, size);
		// Offsets by half a card so the cards, not their corners, are centred: on a 400 px screen
		// with 40 px cards, size is 240 and the offset 60.
		m.postTranslate((dispWidth - size - cardWidth) / 2f, (dispHeight - size - cardHeight) / 2f);
		heart.transform(m);

		PathMeasure outline = new PathMeasure(heart, false);
		float[] spot = new float[2];
		int n = 0;
		for (int i = 12; i >= 0; i--) {
			for (Foundation f : foundations) {
				if (i < f.size()) {
					Card card = f.get(i);
					// n / 52 never reaches 1, so no two of 52 cards share a spot.
					outline.getPosTan(outline.getLength() * n / 52, spot, null);
					Path flight = new Path();
					flight.moveTo(card.getCardX(), card.getCardY());
					flight.quadTo((dispWidth - cardWidth) / 2f, (dispHeight - cardHeight) / 2f, spot[0], spot[1]);
					animate(DURATION, n * STAGGER, null, ObjectAnimator.ofInt(card, "x", "y", flight));
					n++;
				}
			}
		}
		handler.postDelayed(EndTask, n * STAGGER + DURATION + HOLD);
	}
}

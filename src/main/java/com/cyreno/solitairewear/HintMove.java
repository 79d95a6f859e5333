/*
 * Shows a move hint over the board. For a non-empty group, it lays copies of the moving cards over
 * the originals, animates them to the destination stack and draws a glow around them. For an empty
 * group, it builds one hidden placeholder card at the destination and only pulses the glow. On
 * Honeycomb and later the glow pulse is an AnimatorSet on this view's alpha; otherwise
 * Solitaire.animationManager drives performAnimation, which sets the glow's alpha from elapsed
 * time. Card copies report back through animationFinished, which fades the glow and forwards once
 * to the listener given to setAnimationListener, while remove detaches everything and stops any
 * running pulse.
 */
package com.cyreno.solitairewear;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.AbsoluteLayout;

public class HintMove extends View implements Animated, AnimationListener {
	public Card cards[];
	Drawable hintGlow;
	int size;
	ViewGroup vG;
	CardStack sourceStack;
	CardStack destStack;
	int oldX;
	int oldY;
	private AnimatorSet animSet;
	AnimationListener animation_listener;
	private HintMove self = this;
	/**
	 * When true, the pulse uses property animators on the view's alpha; when false, it steps the
	 * glow's alpha through the animation manager.
	 */
	private boolean newAnimationsSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	private boolean glowOnlyAnimating = false;
	private boolean glowOnlyRepeat;
	private long glowOnlyStartTime;
	/**
	 * One pulse cycle is a 200 ms fade in, an 800 ms hold and a 200 ms fade out, which makes the
	 * 1200 ms cycle; repeating pulses stop after 8 cycles.
	 */
	private static final int AUTO_HINT_GLOW_TIME = 800;
	private static final int AUTO_HINT_CYCLE_TIME = 1200;
	private static final int AUTO_HINT_FADE_TIME = 200;
	private static final int AUTO_HINT_MAX_REPEATS = 8;
	private int numRepeats;
	public boolean isRecycleHint;

	public HintMove(CardGroup inCards, CardStack from, CardStack to, ImageManager imageMgr, Context context,
			ViewGroup c) {
		super(context);

		// An empty group marks a recycle hint: a placeholder card is put at the destination and
		// added to inCards, so the caller's group grows by one.
		if (inCards.size() == 0) {
			Card inCard = new Card(context, 1, 1, imageMgr.getCardW(), imageMgr.getCardH());
			inCard.hint = true;
			inCard.setLocation(to.x, to.y);
			inCards.add(inCard);
			isRecycleHint = true;
		} else
			isRecycleHint = false;
			
		vG = c;

		size = inCards.size();
		cards = new Card[size];
		// Each copy takes the original's suit, rank, face and position and is raised above the
		// board so it covers the real card.
		for (int i = 0; i < inCards.cards.size(); i++) {
			Card inCard = inCards.cards.get(i);
			cards[i] = new Card(context, inCard.getSuit(), inCard.getRank(), imageMgr.getCardW(),
					imageMgr.getCardH());
			cards[i].setBack(imageMgr.getCardBack());
			cards[i].hint = true;
			cards[i].hintNbrAnimMoves = 20;
			cards[i].useHintNbrAnimMoves = true;
			c.addView(cards[i], new AbsoluteLayout.LayoutParams(0, 0, 43, 64));

			cards[i].setShowFront(inCard.getShowFront());
			cards[i].setLocation(inCard.getCardX(), inCard.getCardY());
			cards[i].bringToFront();
			
			if (isRecycleHint)
				cards[i].setVisibility(View.INVISIBLE);

			// Only cards strictly between the first and last get setForceShowTop; with three
			// cards, only index 1 does.
			if ((i < (inCards.cards.size() - 1)) && (i != 0)) {
				cards[i].setForceShowTop();
			}
		}

		// Cards at or above XLARGECARDWIDTH get the larger glow art.
		if (imageMgr.getCardW() < Solitaire.XLARGECARDWIDTH) {
			hintGlow = context.getResources().getDrawable(R.drawable.hintglow);
		} else {
			hintGlow = context.getResources().getDrawable(R.drawable.hintglowlarge);
		}

		sourceStack = from;
		destStack = to;
		oldX = -1;
		oldY = -1;

	}

	/**
	 * Puts each copy on the matching top card of the source stack: with 5 source cards and size 2,
	 * copies 0 and 1 follow source cards 3 and 4, and indices outside the stack are skipped.
	 */
	public void redrawCards(ImageManager imageMgr) {
		for (int i = 0; i < size; i++) {
			if (sourceStack.size() - size + i >= 0&& sourceStack.size() - size + i < sourceStack.size()) 
			cards[i].setLocation(sourceStack.get(sourceStack.size() - size + i).getCardX(),
					sourceStack.get(sourceStack.size() - size + i).getCardY());
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// The glow spans from the first card's top to the last card's bottom, widened by the
		// drawable's padding; with X=10 and 4 px of left padding, its left edge is 6.
		int X = cards[0].getCardX();
		int Y = cards[0].getCardY();
		int W = cards[0].getW();
		int H = cards[0].getH();

		int originalY = cards[size - 1].getCardY();

		Rect r = new Rect();
		hintGlow.getPadding(r);

		hintGlow.setBounds(X - r.left, Y - r.top, X + W + r.right, originalY + H + r.bottom);
		hintGlow.draw(canvas);

		Rect a = hintGlow.getBounds();
		a.inset(-r.left, -r.top);

		// Invalidating the padded area from inside onDraw asks for another frame, so the glow
		// keeps following the cards as they move.
		invalidate(a);

		oldX = X;
		oldY = Y;
	}

	public void animateHint() {
		if (isRecycleHint) {
			animateGlowOnly(false); // don't repeat indefinitely
		} else if (sourceStack == destStack || size <= 0)
			return;
		else {

			// vertical offsets are kept relative to the first card
			int baseY = cards[0].getCardY();
			// Each copy keeps its vertical offset from the first card, so a fanned run lands
			// fanned from the destination's next card row.
			int row = destStack.newCardY();
			int x = destStack.getStackX();
			int speed = 30;
			if (destStack.getClass().equals(Waste.class)) {
				x = ((Waste) destStack).getHintDestX();
				speed = 25;
			} else {
				// diff is the horizontal distance in destination-stack widths: below 7.5 widths
				// the speed stays at 30, and at 10 widths it becomes 40. A Waste destination uses
				// its hint x and a fixed 25 instead.
				float diff = Math.abs(cards[0].getCardX() - x) / destStack.getW();
				if (diff >= 2.0f)
					speed = (int) (diff * 4.0f);
				
				if (speed < 30)
					speed = 30;
			}

			for (int i = 0; i < size; i++) {
				int y = row + (cards[i].getCardY() - baseY);
				// This view listens to every copy, so animationFinished may be called once per
				// card.
				cards[i].setAnimationListener(this);
				cards[i].hintNbrAnimMoves = speed;
				cards[i].useHintNbrAnimMoves = true;
				cards[i].bringToFront();
				cards[i].animateToDest(x, y);
			}
			
			hintGlow.setAlpha(255);
				
			vG.addView(this);
		}
	}

	public void animateGlowOnly(boolean repeat) {
		// The pulse runs for a real move or a recycle hint, and needs at least one card and the
		// glow drawable.
		if ((sourceStack != destStack || isRecycleHint) && size > 0 && hintGlow != null) {
			glowOnlyRepeat = repeat;
			numRepeats = 0;
	
			if (newAnimationsSupported) {
				ObjectAnimator hold = ObjectAnimator.ofFloat(this, "alpha", new float[] { 1.0F });
				ObjectAnimator out = ObjectAnimator.ofFloat(this, "alpha", new float[] { 0.0F });
				ObjectAnimator in = ObjectAnimator.ofFloat(this, "alpha", new float[] { 0.0F, 1.0F });
					
				hold.setDuration(AUTO_HINT_GLOW_TIME);
				out.setDuration(AUTO_HINT_FADE_TIME);
				in.setDuration(AUTO_HINT_FADE_TIME);
				animSet = new AnimatorSet();
				animSet.playSequentially(in, hold, out);
				animSet.setInterpolator(new LinearInterpolator());
				animSet.addListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						// numRepeats is incremented before the test, so a repeating pulse plays at
						// most 8 times in all and stops early when the game is paused; only a
						// non-repeating pulse reports completion.
						if (glowOnlyRepeat && ++numRepeats < AUTO_HINT_MAX_REPEATS && !Solitaire.isPaused() && animSet != null)
							animSet.start(); // repeat animation
						else if (!glowOnlyRepeat)
							self.animationFinished(self.cards[0]);
					}
				});
				animSet.start();
			} else {
				// Without property animators, the manager calls performAnimation, which computes
				// the glow alpha; the glow starts fully transparent.
				Solitaire.animationManager.add(this);
				
				glowOnlyAnimating = true;
				glowOnlyStartTime = System.nanoTime();
	
				hintGlow.setAlpha(0);
			}
			
			vG.addView(this);
		}
	}

	/**
	 * Detaches this view and every copy, then stops whichever pulse mechanism is running so no
	 * further callbacks reach a removed view.
	 */
	public void remove(ViewGroup c) {
		c.removeView(this);
		for (int i = 0; i < size; i++) {
			c.removeView(cards[i]);
		}
		if (animSet != null) {
			animSet.cancel();
			animSet = null;
		}
		
		if (glowOnlyAnimating) {
			glowOnlyAnimating = false;
			Solitaire.animationManager.remove(this);
		}
	}

	public int size() {
		return size;
	}

	public void setAnimationListener(AnimationListener listener) {
		animation_listener = listener;
	}

	/**
	 * Only the first call reaches animation_listener, because it is cleared right after
	 * forwarding; a recycle hint keeps its glow, while other hints fade the view out.
	 */
	@Override
	public void animationFinished(Card card) {
		if (newAnimationsSupported && hintGlow != null) {
			if (!isRecycleHint) {
				ObjectAnimator fade = ObjectAnimator.ofFloat(this, "alpha", new float[] { 0.0F });
				fade.setDuration(AUTO_HINT_FADE_TIME);
				fade.start();
			}
			
			// hide text
			if (Solitaire.mwview != null)
				Solitaire.mwview.fadeOutHintText();
		}

		if (animation_listener != null)
			animation_listener.animationFinished(card);
		animation_listener = null;
	}
		
	private static int getMillisElapsed(long startTimeNano) {
		return (int) ((System.nanoTime() - startTimeNano) / 1000000);
	}

	/**
	 * Elapsed time is folded into the 1200 ms cycle. At 1350 ms the cycle time is 150, giving
	 * alpha 150/200*255 = 191; at 1100 ms it is 100 ms into the fade out, giving 127. A
	 * non-repeating pulse ends after its first cycle and a repeating one after 9600 ms, and the
	 * ended case sets alpha 0.
	 */
	@Override
	public void performAnimation() {
		int glowTime = getMillisElapsed(glowOnlyStartTime);
		int alpha;

		if ((glowOnlyRepeat || glowTime <= AUTO_HINT_CYCLE_TIME) && glowTime <= AUTO_HINT_MAX_REPEATS
				* AUTO_HINT_CYCLE_TIME) {
			glowTime %= AUTO_HINT_CYCLE_TIME;

			if (glowTime < AUTO_HINT_FADE_TIME)
				alpha = (int) (((float) glowTime / AUTO_HINT_FADE_TIME) * 255);

			else if (glowTime < (AUTO_HINT_FADE_TIME + AUTO_HINT_GLOW_TIME))
				alpha = 255;

			else
				alpha = (int) (255 - ((float) (glowTime - AUTO_HINT_FADE_TIME - AUTO_HINT_GLOW_TIME) / AUTO_HINT_FADE_TIME)
						* 255);
		} else {
			stopAnimation();

			if (!glowOnlyRepeat)
				animationFinished(cards[0]);

			alpha = 0;
		}

		hintGlow.setAlpha(alpha);

		invalidate();
	}
	
	@Override
	public void stopAnimation() {
		if (glowOnlyAnimating) {
			glowOnlyAnimating = false;
			Solitaire.animationManager.remove(this);
		}
	}
}

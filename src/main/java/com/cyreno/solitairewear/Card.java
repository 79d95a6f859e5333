/*
 * A playing card drawn as its own view. It paints the full front, a partial "top" image or the
 * back, with a shared drop shadow. The constructor turns the two drawables picked by suit and rank
 * into bitmaps at the card size. Card width, height and the shadow are static, so every card uses
 * the last size passed in. On Honeycomb and later, animateToDest drives an AnimatorSet through
 * setX/setY; on older platforms the card joins Solitaire.animationManager and moves one step per
 * performAnimation call. Flip and shake effects run separately, and hit, extendedHit and
 * shortestDistanceFromPoint test touches against the logical x/y.
 */
package com.cyreno.solitairewear;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.widget.AbsoluteLayout;

import com.cyreno.animation.MWViewPropertyAnimator;
import com.cyreno.animation.MWViewPropertyAnimatorManager;

public class Card extends View implements Animated {
	
	public static final int STANDARD = 0, CLASSIC = 1;

	public static final int ACE = 1, KING = 13;

	/**
	 * Suits run 1 to 4, so (suit - 1) * 13 + rank - 1 maps the 52 cards onto indexes 0 to 51.
	 */
	public static final int SPADES = 1, DIAMONDS = 2, CLUBS = 3, HEARTS = 4;
	
	public static final int RED = 1, BLACK = 2;
	
	public static final int FADE_TIME = 200;
	
	private static final int HINT_MOVE_TIME = 575;
	
	private static final int MOVE_TIME = 200;

	private static final int WAIT_TIME = 75; 
	
	/**
	 * Fraction of card width used as blur radius, e.g. width 43 gives round(3.1175) = 3 and a
	 * shadow padding of 6.
	 */
	private static final float SHADOW_RADIUS_PERCENT = 0.0725f;
		 
	private static final int SHADOW_OPACITY = 210;
	
	/**
	 * True while a move runs on either animation path; shake() defers itself while this is set.
	 */
	public  boolean animating;
	/**
	 * Per-step distance for the stepped path, always non-negative; performAnimation picks the
	 * direction.
	 */
	private float DISTX;
	private float DISTY;
	/**
	 * Logical card position used for drawing, layout and hit testing, kept apart from the View's
	 * own coordinates.
	 */
	private int x;
	private int y;
	private Bitmap front;
	/**
	 * Partial image used for face-up tableau cards that have another card on them.
	 */
	private Bitmap top;
	private boolean showFront;
	private boolean forceShowTop = false;
	private Bitmap back;
	private int suit;
	private int rank;
	private int destX;
	private int destY;
	/**
	 * Float position accumulators, so fractional per-step distances add up instead of being lost
	 * to int truncation.
	 */
	private float posx;
	private float posy;
	private final Paint cardPaint = new Paint();

	private AnimationListener animation_listener;


	// animations
	private boolean flipping;
	/**
	 * Card bounds squeezed toward the horizontal centre during a flip; also narrows the shadow.
	 */
	private Rect flippingDestRect;
	/**
	 * Elapsed flip fraction, 0 at start; it can pass 1 on the last frame.
	 */
	private float flippingTime;
	private long flippingTimeStart;
	private static int FLIP_DURATION = 230;


	private boolean newAnimationsSupported;
	private AnimationListener animateFinish;

	public boolean animatingCardGroup;

	private static final long SHAKE_DURATION = 100;

	/**
	 * Built once by the first constructor that succeeds, then shared by all cards.
	 */
	private static Bitmap shadowBitmap = null;
	private static Rect shadowRect;
	private static int shadowRadius;
	private static int shadowPadding;
	
	/**
	 * Lets the anonymous listeners pass this card, since inside them "this" is the listener.
	 */
	private Card self;

	public boolean movingToFoundation = false;

	private AnimatorSet animatorSet = null;

	/**
	 * Set by stopAnimation before cancelling, so the end callback leaves the card registered in
	 * animationManager.
	 */
	private boolean dontRemoveAnimation;
	
	private MWViewPropertyAnimator shake;

	public boolean shaking;
	
	/**
	 * Records a shake asked for during a move; both move paths call shake() again when they
	 * finish.
	 */
	private boolean waitingToShake;
	
	MWViewPropertyAnimatorManager mwAnimManager = MWViewPropertyAnimatorManager.getSharedInstance();	
	
	public int hintNbrAnimMoves = 10; // default
	public boolean useHintNbrAnimMoves = false;

	public boolean hint = false;
	
	/**
	 * Static, so each new Card overwrites the size seen by all existing cards.
	 */
	private static int w = 43;
	private static int h = 64;

	/**
	 * Step count for the stepped path: distance divided by this gives DISTX/DISTY, so larger
	 * values move more slowly.
	 */
	public static int NbrAnimMoves = 10; // increase in number to make it slower.

	// constructor
	public Card(Context context, int suit, int rank, int cardW, int cardH) {
		super(context);
		
		w = cardW;
		h = cardH;

		this.suit = suit;
		this.rank = rank;


		String cardName = getCardName();
		String cardTopName = getCardTopName();

		x = 0;
		y = 0;

		// fall back to the app's own package if the lookup by context package fails
		int id = getResources().getIdentifier("drawable/"+cardName, null, context.getPackageName());
		if (id == 0) id = getResources().getIdentifier("drawable/"+cardName, "png", "com.cyreno.solitairewear");
		Drawable d = context.getResources().getDrawable(id);
		if (d == null)
			throw new RuntimeException("drawable is null: "+cardName+" *"+id);
	
		// The drawable is drawn once into a bitmap of the card size, so onDraw only blits.
		front = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas dCanvas = new Canvas(front);
		d.setBounds(0, 0, w, h);
		d.draw(dCanvas);
		
		// Only the first call builds the shadow, using the w and h set just above.
		createDropShadow();

		id = getResources().getIdentifier("drawable/"+cardTopName, null, context.getPackageName());
		if (id == 0) id = getResources().getIdentifier("drawable/"+cardTopName, "png", "com.cyreno.solitairewear");
		d = context.getResources().getDrawable(id);
		if (d == null)
			throw new RuntimeException("drawable is null: "+cardTopName+" *"+id);
		top = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		dCanvas = new Canvas(top);
		d.setBounds(0, 0, w, h);
		d.draw(dCanvas);		

		// Selects between the AnimatorSet path and the stepped animationManager path for every
		// move.
		newAnimationsSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
		
		self = this;
	}
	/**
	 * Resource name from the suit letter and rank, e.g. hearts and rank 12 give "square_full_h12";
	 * an unknown suit yields "".
	 */
	private String getCardName() {
		String cardName = "";
		switch (suit) {
		case SPADES:
			cardName = "square_full_s" + rank;
			break;
		case DIAMONDS:
			cardName = "square_full_d" + rank;
			break;
		case CLUBS:
			cardName = "square_full_c" + rank;
			break;
		case HEARTS:
			cardName = "square_full_h" + rank;
			break;
		}
		return cardName;
	}
	
	/**
	 * Same scheme as getCardName with the "square_top_" prefix.
	 */
	private String getCardTopName() {
		String cardTopName = "";
		switch (suit) {
		case SPADES:
			cardTopName = "square_top_s" + rank;
			break;
		case DIAMONDS:
			cardTopName = "square_top_d" + rank;
			break;
		case CLUBS:
			cardTopName = "square_top_c" + rank;
			break;
		case HEARTS:
			cardTopName = "square_top_h" + rank;
			break;
		}
		return cardTopName;
	}
	
	public void updateCardImages() {
		
		String cardName = getCardName();
		// Clubs (3) king (13) lands at 2 * 13 + 12 = 38 in the shared front array.
		ImageManager.cardFront[(suit - 1) * 13 + rank - 1] =  ImageManager.bitmapFromName(cardName);
		setFront(ImageManager.cardFront[(suit - 1) * 13 + rank - 1]);
	}

	public void setFront(Bitmap front) {
		this.front = front;
	}
	public Bitmap getFront() {
		return front;
	}

	/**
	 * onDraw skips null bitmaps, so a terminated card draws only its shadow.
	 */
	public void terminate() {
		front = null;
		back = null;
		top = null;
	}

	public void notifyWhenAnimateFinish(AnimationListener listener) {
		this.animateFinish = listener;
	}

	public int getStackIndex() {
		// -2 marks a card with no stack; otherwise the stack's own index lookup decides.
		return stack == null ? -2 : stack.getCardIndex(this);
	}

	public Rect getRect() {
		// Covers the card face only; the shadow padding below the card is left out.
		return new Rect(x, y, x + w, y + h);
	}
	private CardStack stack;

	public void setStack(CardStack stack) {
		this.stack = stack;
	}

	public CardStack getStack() {
		return stack;
	}
	
	public void setShowFront(boolean front) {
		this.showFront = front;
	}

	public void setForceShowTop() {
		// One-way switch; nothing in this class clears it.
		forceShowTop = true;
	}

	public void setShowFrontAnimate(boolean flip) {
		// Nothing happens unless the face actually changes. With new animations off, showFront
		// just switches and the next draw shows it.
		if (showFront != flip) {
			this.showFront = flip;
			if (MWView.isNewAnimationsAndSoundsOn()) {
				flipping = true;
				flippingTimeStart = SystemClock.uptimeMillis();
				flippingTime = 0;
				calcFlipValues();
				performFlipFrame();
			}
		}
	}

	/**
	 * Reposts itself every 15 ms with an invalidate until FLIP_DURATION has elapsed, then clears
	 * flipping after drawing one last frame.
	 */
	private void performFlipFrame() {
		if (flipping) {

			postDelayed(new Runnable() {
				public void run() {

					invalidate();
					long currTime = SystemClock.uptimeMillis();
					if (currTime - flippingTimeStart >= FLIP_DURATION) {
						flipping = false;
					}
					flippingTime = (float) (currTime - flippingTimeStart) / FLIP_DURATION;
					calcFlipValues();

					if (flipping)
						performFlipFrame();
				}
			}, 15);
		}
	}
	private void calcFlipValues() {
		// scale = |t - 0.5| * 2 capped at 1. For w = 43 and t = 0.25, scale 0.5 gives left
		// round(10.75) = 11 and right round(32.25) = 32; at t = 0.5 the card is zero width.
		float scale = Math.min(Math.abs(flippingTime - 0.5f) * 2, 1f);
		float midPoint = w * 0.5f;
		flippingDestRect = new Rect(Math.round(midPoint - midPoint * scale), 0, Math.round(midPoint + midPoint * scale), h);
	}

	public boolean getShowFront() {
		return showFront;
	}

	public void setBack(Bitmap back) {
		this.back = back;
	}

	public int getColor() {
		return suit == HEARTS || suit == DIAMONDS ? RED : BLACK;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		boolean drawDropShadow = true;
		// Hints, a blocked game, or a shadow that could not be built get no shadow.
		if (shadowBitmap != null && !hint && !Solitaire.blocked) {
			if (stack != null && !stack.getClass().equals(Tableau.class)) {
				boolean isInWaste = stack.getClass().equals(Waste.class);
				boolean isInStock = stack.getClass().equals(Stock.class);
				boolean isInFoundation = stack.getClass().equals(Foundation.class);
				for (int i = 0; i < stack.size(); i++) {
					if (stack.get(i) == this) {
						// Tableau cards always get a shadow. Other stacks drop it for buried
						// cards: waste indexes 2 to size - 3 (size 6 drops 2 and 3), every stock
						// card below the top three, foundation index 3 and up, or every foundation
						// card when the screen is wider than tall.
						if (
							(isInWaste && i > 1 && i < stack.size() - 2) 
							|| 
							(isInStock && i < stack.size() - 3) 
							||
							(
								isInFoundation 
								&& 
								(i >= 3 || Solitaire.width > Solitaire.height)
							)
						) {
							drawDropShadow = false;
						}
						break;
					}
				}
			}
		} else {
			drawDropShadow = false;
		}
		if (drawDropShadow) {
			// Copied because shadowRect is shared. During a flip the shadow narrows with the card.
			Rect rect = new Rect(shadowRect);
			if (flipping) {
				rect.left = flippingDestRect.left;
				rect.right = flippingDestRect.right;
			}
			// Source equals destination, so only the band from h - shadowPadding down to the
			// view's padded bottom is painted, just under the card's lower edge.
			canvas.drawBitmap(shadowBitmap, rect, rect, cardPaint);
		}
		// Face-up tableau cards that are not last in the stack start with the top image.
		boolean showTop = showFront && stack != null && stack.getClass().equals(Tableau.class) && stack.getCardIndex(this) != stack.size() - 1;
		boolean forceShowFront = false;
		if (showTop) {
			// we need to force it to show front if it's the top most card face up card. 
			int indexOfTopMostFrontFacingCard = stack.size() - 1;
			// Scans from index 0 for the first face-up card; if none is found, the last index is
			// used.
			for (int i = 0; i < stack.size(); i++) {
				Card c = stack.get(i);
				if (c.showFront) {
					indexOfTopMostFrontFacingCard = i;
					break;
				}
			}
			forceShowFront = stack.getCardIndex(this) == indexOfTopMostFrontFacingCard;
		}

		// forceShowTop can add the top image, but forceShowFront always overrides it.
		showTop = showTop | forceShowTop;
		showTop = showTop & !forceShowFront;

		Bitmap bm = showFront ? (showTop ? top : front) : back;

		if (!flipping) {
			if (bm != null)
				canvas.drawBitmap(bm, 0, 0, cardPaint);
		} else {

			// showFront already holds the new face, so the first half of a flip draws the opposite
			// side (front, never top) and the second half draws the new one.
			if (flippingTime < 0.5f) {
				bm = showFront ? back : front;
			} 
			if (bm != null)
				canvas.drawBitmap(bm, null, flippingDestRect, cardPaint);
		}
	}

	@Override
	public void bringToFront() {
		// Raises the solution controls again so the moved card does not cover them.
		super.bringToFront();
		Solitaire.bringSolutionControlsToFront();
	}
	
	public int getW() {
		return w;
	}

	public int getH() {
		return h;
	}

	public int getCardX() {
		return x;
	}

	public int getCardY() {
		return y;
	}

	public int getSuit() {
		return suit;
	}

	public int getRank() {
		return rank;
	}

	public void setLocation(int x, int y) {
		this.x = x;
		this.y = y;
		// Layout height adds shadowPadding so the shadow strip under the card stays inside the
		// view.
		setLayoutParams(new AbsoluteLayout.LayoutParams(w, h + shadowPadding, x, y));
		invalidate();
	}

	public boolean hit(float touchX, float touchY) {
		// Edges count as hits, in the card's logical coordinates.
		return touchX >= x && touchX <= x + w && touchY >= y && touchY <= y + h;
	}

	public boolean extendedHit(float touchX, float touchY) {
		if (stack != null) {
			// Margins are ordered left, right, top, bottom. Stack types not listed here keep zero
			// margins and behave like hit.
			int extensions[] = {0,0,0,0};
			if (stack.getClass().equals(Foundation.class)) {
				extensions = foundationExtensions;
			} else if (stack.getClass().equals(Waste.class)) {
				extensions = wasteExtensions;
			} else if (stack.getClass().equals(Stock.class)) {
				extensions = stockExtensions;
			} else if (stack.getClass().equals(Tableau.class)) {
				extensions = tableauExtensions;
			}
			// E.g. tableau margins {5, 5, 0, 10} on a 43x64 card at (100, 200) accept x 95 to 148
			// and y 200 to 274.
			return
				touchX >= x - extensions[0] &&
				touchX <= x + w + extensions[1] &&
				touchY >= y - extensions[2] &&
				touchY <= y + h + extensions[3]
				;
		}
		return false;
	}
	
	/**
	 * Margin arrays are shared by all cards and replaced whole by the setup methods.
	 */
	private static int foundationExtensions[] = {0,0,0,0};
	
	private static int wasteExtensions[] = {0,0,0,0};
	
	private static int stockExtensions[] = {0,0,0,0};
	
	private static int tableauExtensions[] = {0,0,0,0};
	
	public static void setupFoundationExtensions(int left, int right, int top, int bottom) {
		foundationExtensions = new int[]{left, right, top, bottom};
	}

	public static void setupWasteExtensions(int left, int right, int top, int bottom) {
		wasteExtensions = new int[]{left, right, top, bottom};
	}

	public static void setupStockExtensions(int left, int right, int top, int bottom) {
		stockExtensions = new int[]{left, right, top, bottom};
	}

	public static void setupTableauExtensions(int left, int right, int top, int bottom) {
		tableauExtensions = new int[]{left, right, top, bottom};
	}

	public static int[] getStockHitExtensions() {
		// Returns the array itself, so changes made through it alter stock hit testing.
		return stockExtensions;
	}
	
	@Override
	public void performAnimation() {
		
		// Only the stepped path moves here; on newer platforms the AnimatorSet moves the card.
		if (!newAnimationsSupported) {

			int locx = x;
			int locy = y;

			// Steps posx by DISTX and clamps any overshoot. E.g. 0 to 100 in 10 moves gives 10,
			// 20, …, 100.
			if (locx != destX) {
				if (locx > destX) {
					posx = posx - DISTX;
					locx = (int) posx;
					if (locx < destX)
						locx = destX;
				} else {
					posx = posx + DISTX;
					locx = (int) posx;
					if (locx > destX)
						locx = destX;
				}
			}
			if (locy != destY) {
				if (locy > destY) {
					posy = posy - DISTY;
					locy = (int) posy;
					if (locy < destY)
						locy = destY;
				} else {
					posy = posy + DISTY;
					locy = (int) posy;
					if (locy > destY)
						locy = destY;
				}
			}
			
			setLocation(locx, locy);

			// On arrival, unregisters, clears animating, fires the one-shot hint listener, then
			// the finish listener, then any shake queued meanwhile.
			if (locx == destX && locy == destY) {
				Solitaire.animationManager.remove(this);
				animating = false;
				if (hint) {
					hintFinished();
				}
				if (animateFinish != null)
					animateFinish.animationFinished(self);
				if (waitingToShake) shake();
			}
		}
	}

	@Override
	public void stopAnimation() {
		if (mwAnimManager.isAnimating(this))
			mwAnimManager.endAllAnimationsOnView(this);

		// Cancelling an AnimatorSet still calls its end callback, which snaps the card to the
		// destination and notifies listeners.
		if (newAnimationsSupported && animatorSet != null) {
			dontRemoveAnimation = true;
			animatorSet.cancel();
		} else {
			setLocation(destX, destY);
			animating = false;
			if (animateFinish != null)
				animateFinish.animationFinished(self);
		}
	}

	/**
	 * Per-step distances for the stepped path, e.g. x 10 to destX 70 in 10 moves gives 6.0; hint
	 * moves can use their own step count.
	 */
	private void setupDistance() {
		int animMoves = NbrAnimMoves;
		if (useHintNbrAnimMoves) animMoves = hintNbrAnimMoves;
		
		if (x > destX) {
			DISTX = ((float) (x - destX)) / ((float) animMoves);
		} else {
			DISTX = ((float) (destX - x)) / ((float) animMoves);
		}
		if (y > destY) {
			DISTY = ((float) (y - destY)) / ((float) animMoves);

		} else {
			DISTY = ((float) (destY - y)) / ((float) animMoves);
		}
		posx = x;
		posy = y;
	}

	private void animateToDest() {
		animating = true;
		setupDistance();
		Solitaire.animationManager.add(this);
	}

	public void animateToDest(int x, int y) {
		animateToDest(x, y, MOVE_TIME);
	}

	/**
	 * Ends any running property animation first, so a shake cannot fight the move.
	 */
	public void animateToDest(final int x, final int y, int animDuration) {

		if (mwAnimManager.isAnimating(this))
			mwAnimManager.endAllAnimationsOnView(this);

		// Interrupts a move in progress: the stepped path jumps to its old destination, and the
		// new path cancels the old set.
		if (animating) {
			
			Solitaire.animationManager.remove(this);

			if (newAnimationsSupported) {
				
				// Retargeting to the current spot first resets destX/destY, so the cancelled set's
				// end callback snaps here rather than to the old target.
				if (this.x == x && this.y == y) {
					destX = x;
					destY = y;
				}
				if (animatorSet != null)
					animatorSet.cancel();
					
			} else {
				setLocation(destX, destY);
			}
		}
		
		// Already at the target: listeners fire at once and a hint card fades out in place instead
		// of moving.
		if (this.x == x && this.y == y) {
			if (animateFinish != null)
				animateFinish.animationFinished(self);
			if (hint && newAnimationsSupported) {
				ObjectAnimator oa = ObjectAnimator.ofFloat(this, "alpha", 0.0f);
				oa.setDuration(FADE_TIME);
				oa.start();
				hintFinished();
			}
			
			animating = false;
			
		} else {
			destX = x;
			destY = y;

			animating = true;
			
			if (newAnimationsSupported) {
				
				// Drives this class's setX(int) and setY(int); setX only stores x, and setY
				// applies both through setLocation.
				ObjectAnimator moverX = ObjectAnimator.ofInt(this, "x", this.x, x);
				ObjectAnimator moverY = ObjectAnimator.ofInt(this, "y", this.y, y);
				// Animates alpha to its current full value for WAIT_TIME; hints play it after the
				// move as a pause before fading.
				ObjectAnimator doNothing = ObjectAnimator.ofFloat(this, "alpha", 1.0f);
				if (hint) {
					moverX.setDuration(HINT_MOVE_TIME);
					moverY.setDuration(HINT_MOVE_TIME);
				}
				else {
					moverX.setDuration(animDuration);
					moverY.setDuration(animDuration);
				}
				doNothing.setDuration(WAIT_TIME);
				
				animatorSet = new AnimatorSet();
				
				if (hint)
					animatorSet.play(moverX).with(moverY).before(doNothing);
				else {
					animatorSet.play(moverX).with(moverY);
				}
				
				animatorSet.addListener(new Animator.AnimatorListener() {
					public void onAnimationCancel(Animator arg0) {
					}

					// Also runs after a cancel. It snaps to destX/destY, so those must hold the
					// wanted final spot.
					public void onAnimationEnd(Animator arg0) {
						setLocation(destX, destY);
						if (hint) {
							ObjectAnimator oa = ObjectAnimator.ofFloat(self, "alpha", 0.0f);
							oa.setDuration(FADE_TIME);
							oa.start();
							hintFinished();
						} else {
							CardStack s = getStack();
							// Ordinary moves into a tableau repaint that stack once the card
							// arrives.
							if (s != null && s.getClass().equals(Tableau.class))
								s.repaint();
						}
						if (animateFinish != null)
							animateFinish.animationFinished(self);

						if (!dontRemoveAnimation)
							Solitaire.animationManager.remove(self);

						dontRemoveAnimation = false;
						animating = false;
						animatorSet = null;
						if (waitingToShake) shake();
					}

					public void onAnimationRepeat(Animator arg0) {
					}

					public void onAnimationStart(Animator arg0) {
					}});

				animatorSet.start();
				// Registered on this path too; performAnimation does nothing here, and the end
				// callback removes the card.
				Solitaire.animationManager.add(this);
			} else {
				animateToDest();
			}
		}
	}

	public void setX(int x) {
		// Stores only; the next setY or setLocation applies it to the layout.
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;

		setLocation(x, y);
	}

	public void setAnimationListener(AnimationListener animation_listener) {
		this.animation_listener = animation_listener;
	}
	/**
	 * One-shot: the listener is cleared after a single call.
	 */
	private void hintFinished() {
		if (animation_listener != null)
			animation_listener.animationFinished(this);
		animation_listener = null;
	}
	
	public void shake() {
		
		// A moving card defers the shake, and a card in a moving group ignores it. A running
		// shake, other property animation or the killswitch also blocks it.
		if (animating) {
			waitingToShake = true;
		} else if (!animatingCardGroup) {
			waitingToShake = false;
			if (!shaking && !mwAnimManager.isAnimating(this) && !mwAnimManager.getKillswitch()) {
				shaking = true;
				if (shake == null) {
					// Built on first use and reused; the amplitude is 15% of card width, e.g. 6 px
					// for width 43.
					shake = MWViewPropertyAnimatorManager.makeShake(
							this, 
							(int) (w * 0.15),
							2,
							SHAKE_DURATION,
							"shakeStart",
							"shakeEnd"
							).withEndAction(new Runnable() {
								@Override
								public void run() {
									shaking = false;
									// Resets translation after the shake unless the fallback
									// animator is in use, then raises the toolbar.
									if (!MWViewPropertyAnimatorManager.useFallback) {
										setTranslationX(0);
										setTranslationY(0);
									}
										
									Solitaire.bringToolbarToFront();
								}
							});
				}
				shake.start();
			}
		}
	}
	
	public void cancelShake() {
		// Acts only while a shake runs and the killswitch is off.
		if (shake != null && shaking && !mwAnimManager.getKillswitch()) {
			shake.end(true);
		}
	}
	
	private static void createDropShadow() {
		// E.g. w 43, h 64 give radius 3 and padding 6. A 43x70 bitmap gets a blurred rectangle
		// from (3,3) to (40,64), and shadowRect becomes (0,58,43,70). On failure the bitmap stays
		// null, so no shadow is drawn and the next constructor tries again.
		if (shadowBitmap == null) {
			
			shadowRadius = Math.round(w * SHADOW_RADIUS_PERCENT);
			shadowPadding = shadowRadius * 2;
			
			try {
				Paint p = new Paint();
				p.setColor(Color.argb(SHADOW_OPACITY, 0, 0, 0));
				p.setMaskFilter(new BlurMaskFilter(shadowRadius, BlurMaskFilter.Blur.NORMAL));
				
				shadowBitmap = Bitmap.createBitmap(w, h + shadowPadding, Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(shadowBitmap);
				canvas.drawRect(shadowRadius, shadowRadius, w - shadowRadius, h, p);
				shadowRect = new Rect(0, h - shadowPadding, w, shadowBitmap.getHeight());
				
			} catch (Throwable t) {
				shadowBitmap = null;
			}
		}
	}
	
	///////////////////////////////////////////////////
	//
	// COMPUTATION FOR DETERMINING EXTENDED HIT TARGET
	// 
	// +---+---+---+
	// | 1 | 2 | 3 |
	// +---+---+---+
	// | 4 | 5 | 6 |
	// +---+---+---+
	// | 7 | 8 | 9 |
	// +---+---+---+
	//
	///////////////////////////////////////////////////

	public double shortestDistanceFromPoint(float testX,  float testY) {

		// Points on an edge count as inside, distance 0.
		boolean left = testX < x;
		boolean right = testX > (x + w);
		boolean above = testY < y;
		boolean below = testY > (y + h);
		
		int quadrant;

		if (above) {
			if (left)
				quadrant = 1;
			else if (right)
				quadrant = 3;
			else
				quadrant = 2;
		} else if (below) {
			if (left)
				quadrant = 7;
			else if (right)
				quadrant = 9;
			else
				quadrant = 8;
		} else {
			if (left)
				quadrant = 4;
			else if (right)
				quadrant = 6;
			else
				quadrant = 5;
		}
		
		// now return the shortest distance
		switch (quadrant) {
		// E.g. card at (100,200) sized 43x64 and point (90,190): above-left, sqrt(100 + 100) ≈
		// 14.14. Point (120,300) is below: 300 - 264 = 36.
		case 1: // above left
			return Math.sqrt((testX - x) * (testX - x) + (testY - y) * (testY - y));
		case 2: // above
			return y - testY;
		case 3: // above right
			return Math.sqrt((testX - (x + w)) * (testX - (x + w)) + (testY - y) * (testY - y));
		case 4: // left
			return x - testX;
		case 5: // inside
			return 0;
		case 6: // right
			return testX - (x + w);
		case 7: // below left
			return Math.sqrt((testX - x) * (testX - x) + (testY - (y + h)) * (testY - (y + h)));
		case 8: // below
			return testY - (y + h);
		case 9: // below right
			return Math.sqrt((testX - (x + w)) * (testX - (x + w)) + (testY - (y + h)) * (testY - (y + h)));
		default:
		}

		return Double.MAX_VALUE;
	}
}

/*
 * Base for the win celebration: it picks one of three animation subclasses at random, blocks game
 * input while the animation runs, and restores the board afterwards. start() sets
 * Solitaire.blocked and speeds up card moves, the helpers animate cards by their x and y
 * properties, and every animator carries an update listener that cancels it once killAnimations is
 * set. stopAnimation() reaches restoreUI(), which restores the move speed, shows the
 * congratulations screen, unblocks input and moves foundation cards back onto their stacks.
 */
package com.cyreno.solitairewear;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Handler;
import android.view.View;

import com.cyreno.animation.RandomUtil;

import java.util.ArrayList;

public class WinningAnimation {
    protected Runnable EndTask;
    protected Card[] cards;
    protected Handler handler;
    protected boolean kill;
    protected boolean killAnimations;
    protected Foundation[] foundations;
    protected int dispWidth;
    protected int dispHeight;
    protected int smallerScreenDimension;
    protected int largerScreenDimension;
    protected int cardWidth;
    protected int cardHeight;
    protected int saveNbrAnimMoves;
    protected boolean teleportToFoundation = false;
    /**
     * Created only from Honeycomb on; below that it stays null.
     */
    protected ValueAnimator.AnimatorUpdateListener updateNotifier = null;
    /**
     * Relative weights for choosing an animation type; out of 37, Misc gets 10, SVG 12 and Path
     * 15.
     */
    private static float MISC_FREQUENCY = 10.0f;
    private static float SVG_FREQUENCY = 12.0f;
    private static float PATH_FREQUENCY = 15.0f;
    protected boolean cleanupScheduled;

    public WinningAnimation(Card[] cards, Foundation[] foundations) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            updateNotifier = new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (killAnimations) {
                        animation.cancel();
                        if (!cleanupScheduled) {
                            scheduleCleanup();
                        }
                    }
                }
            };
        }

        EndTask = new Runnable() {
            public void run() {
                restoreUI();
            }
        };

        this.cards = cards;
        this.foundations = foundations;
        this.handler = new Handler();
        this.dispWidth = Solitaire.width;
        this.dispHeight = Solitaire.height;
        this.smallerScreenDimension = Math.min(dispWidth, dispHeight);
        this.largerScreenDimension = Math.max(dispWidth, dispHeight);
        // Card size comes from cards[0], so the array needs a non-null first card.
        this.cardWidth = this.cards[0].getW();
        this.cardHeight = this.cards[0].getH();
    }

    protected int getStartDelay() {
        return 0;
    }

    static WinningAnimation generateRandomAnimation(Card[] cards, Foundation[] foundations) {
        // Example with total 37: a draw of 8 gives Misc, 18 gives SVG when the SDK level allows
        // and Path otherwise, and 30 gives Path.
        float totalFreq = MISC_FREQUENCY + SVG_FREQUENCY + PATH_FREQUENCY;
        float randFloat = RandomUtil.randFloatInRange(0.0f, totalFreq);

        WinningAnimation rslt = null;
        if (randFloat <= MISC_FREQUENCY)
            rslt = new WinningAnimationMisc(cards, foundations);
        else if (randFloat <= SVG_FREQUENCY + MISC_FREQUENCY && Build.VERSION.SDK_INT >= WinningAnimationSVG.MIN_SDK_LEVEL)
            rslt = new WinningAnimationSVG(cards, foundations);
        else
            rslt = new WinningAnimationPath(cards, foundations);

        try {
            final WinningAnimation animation = rslt;
            Handler h = new Handler();
            // Start is posted to the calling thread's looper after the subclass's delay, so
            // creating the animation never starts it synchronously.
            h.postDelayed(new Runnable() {
                public void run() {
                    animation.start();
                }
            }, rslt.getStartDelay());
        } catch (Throwable th) {
        }
        return rslt;
    }

    public void start() {
        Solitaire.blocked = true;
        // Saved so restoreUI() can put back the player's move speed.
        saveNbrAnimMoves = Card.NbrAnimMoves;
        Card.NbrAnimMoves = 10;
        killAnimations = false;
        cleanupScheduled = false;
    }

    public void stopAnimation() {
        // Acts only while the animation holds the input block; restoreUI() clears the block, so
        // later calls do nothing.
        if (Solitaire.blocked && !kill) {
            kill = true;
            EndTask.run();
        }
    }

    protected void moveToFoundation() {
        try {
            for (Foundation f : foundations) {
                ArrayList<Card> foundationCards = f.getCards();

                try {
                    for (Card card : foundationCards) {
                        // Cards with no stack have no destination and are skipped.
                        if (card.getStack() == null)
                            continue;
                        CardStack validStack = card.getStack();

                        // Teleport places the card at once and makes it visible; otherwise it
                        // animates to its stack position.
                        if (this.teleportToFoundation) {
                            card.setLocation(validStack.getStackX(), validStack.getStackY());
                            card.setVisibility(View.VISIBLE);
                        } else {
                            card.animateToDest(validStack.getStackX(), validStack.getStackY());
                        }
                        card.notifyWhenAnimateFinish(null);
                        // Raised in list order, so each later card in a foundation draws above the
                        // earlier ones.
                        card.bringToFront();
                    }
                } catch (Throwable th) {
                }
            }

            // Keeps the congratulations dimming layer above the cards just raised.
            if (Solitaire.congratsDim != null)
                Solitaire.congratsDim.bringToFront();
        } catch (Throwable th) {
        }
    }

    protected void animateCardTo(Card card, int x, int y, int duration, int delay, TimeInterpolator interpolator) {
        if (card != null) {
            // Animates the card's x and y properties from its current position to the target.
            ObjectAnimator animationX = ObjectAnimator.ofInt(card, "x", new int[] {card.getCardX(), x});
            ObjectAnimator animationY = ObjectAnimator.ofInt(card, "y", new int[] {card.getCardY(), y});
            animate(duration, delay, interpolator, animationX, animationY);
        }
    }

    protected void animate(int duration, int delay, TimeInterpolator interpolator, ObjectAnimator... animators) {
        // With several animators, each one after the first plays together with the first once the
        // delay has passed, and the interpolator applies to the whole set. A single animator uses
        // its own start delay instead.
        if (animators.length > 1) {
            AnimatorSet animation = new AnimatorSet();
            for (int i = 0; i < animators.length; ++i) {
                animators[i].setDuration(duration);
                addCleanupListener(animators[i]);
                if (i > 0) {
                    animation.play(animators[i]).with(animators[0]).after(delay);
                }
            }
            if (interpolator != null)
                animation.setInterpolator(interpolator);
            animation.start();
        } else {
            animators[0].setDuration(duration);
            animators[0].setStartDelay(delay);
            if (interpolator != null)
                animators[0].setInterpolator(interpolator);
            addCleanupListener(animators[0]);
            animators[0].start();
        }
    }

    protected void addCleanupListener(ValueAnimator... animators) {
        for (ValueAnimator animation : animators) {
            animation.addUpdateListener(updateNotifier);
        }
    }

    /**
     * Called by the update listener once animations are being killed, and by restoreUI().
     */
    protected void scheduleCleanup() {
        // No cleanup by default; subclasses may override
    }

    public boolean killingWinAnimation() {
        return kill;
    }

    /**
     * Synchronized and guarded by Solitaire.blocked, so a second call after input is unblocked has
     * no effect.
     */
    protected synchronized void restoreUI() {
        if (Solitaire.blocked) {
            if (teleportToFoundation && cards != null) {
                // Hides every card before teleporting, so each card reappears only when
                // moveToFoundation() places it.
                for (int i = 0; i < 52; ++i) {
                    if (cards[i] != null) {
                        cards[i].setVisibility(View.INVISIBLE);
                    }
                }
            }

            try {
                // Drops runnables still pending on this object's handler.
                handler.removeCallbacksAndMessages(null);
            } catch (Throwable th) {
            }
            // The update listener cancels each running animator on its next frame once this is
            // set.
            killAnimations = true;
            scheduleCleanup();
            Card.NbrAnimMoves = saveNbrAnimMoves;
            Solitaire.showCongratsScreen();
            kill = false;
            Solitaire.blocked = false;

            // Teleported cards wait 500 ms, or 1200 ms when congratsOff is false, before being
            // placed; otherwise cards start animating to their stacks immediately.
            if (teleportToFoundation)
                handler.postDelayed(new Runnable() {
                    public void run() {
                        moveToFoundation();
                    }
                }, Solitaire.congratsOff ? 500 : 1200);
            else
                moveToFoundation();
        }
    }
}

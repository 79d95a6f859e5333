package com.cyreno.solitairewear;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.cyreno.ElectroClient.MWEsServer;
import com.cyreno.animation.MWViewPropertyAnimatorManager;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Board view for the solitaire game: owns the touch handling that picks, drags, taps and drops
 * card groups, plus hint display, the congrats screen and the end-of-match dialogs in multiplayer.
 */
public class MWView extends View implements AnimationListener, MWEsServer.IMWEsServerListener
{
	private static float density;
	private WinningAnimation winAnim;
	private MWEsServer electroServer;
	public int mw;
	public int mh;
	public Resources resources;
	private Context context;
	private Solitaire activity;
	protected Deck deck;
	private Toolbar toolbar;
	private ViewGroup toolbarLayout;
	private Stock stock;
	private Waste waste;
	private SolutionPlayer solutionPlayer;
	public int dpi;
	private ViewGroup main;
	private Score score;
	private int moves;
	public Statistics stats;
	private boolean hintsActive;
	private Stack<HintMove> hintMoves;
	private Handler handler;
	private Runnable HintTimerTask;
	private Runnable HintTextTask;
	private Card prevCard;
	private long prevDownTime;
	private int prevX;
	private int prevY;
	private int downX;
	private int downY;
	private int offsetX;
	private int offsetY;
	private int tolerance;
	private long gameTimeStarted; // those determines if player is playing
	private int moved;
	private boolean movedTooFar;
	private long lastDrawTime;
	private boolean multi;
	private Tableau tableauTouchOrigin;
	private CardGroup movingCardGroup = null;
	private TextView hintLabel;
	private boolean drawThree;
	private Tableau[] tableaus;
	private Foundation[] foundations;
	private Intent multiAliasConfig;
	private boolean terminating;
	private boolean multiShowedNotifyEnd;
	private MWProgressBar multiProgressBar;
	private boolean dealing;
	public boolean completing;
	private boolean gameOver;
	private int congratsTime;
	private String winText;
	private boolean tapMove;
	private boolean placedLeaderboard;
	private boolean multiMatchStarted;
	private boolean multiMatchEnded;
	private int hintNum;
	private boolean autoHintsActive;
	private static int animationsAndSounds;

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		int cnt;

		if (WearablesLongPressExit.longPressGestureRecognized(event)) {
			return true;
		}

		boolean hintCancelled = false;

		// intercept all touch events if hints are visible
		if (hintsActive) {
			stopHintsIfActive();
			if (handler != null)
				handler.removeCallbacks(HintTimerTask);
			for (HintMove hm : hintMoves) {
				hm.remove(main);
			}
			hintLabel.clearAnimation();
			hintLabel.setText("");
			hintLabel.setAlpha(0.0f);
			hintMoves.clear();
			hintsActive = false;
			hintCancelled = true;
		}
		
		if (autoHintsActive) {
			stopHintsIfActive();
			hintMoves.clear();
			autoHintsActive = false;
			hintCancelled = true;
		}
		
		// Every touch restarts the idle timer for automatic hints.
		resetAutoHintTimer();
		
		// kill all touch events while deck dealing or auto completing game
		if (dealing || completing) {
			return true;
		}
    	
        if (terminating) {
        	return true;
        }
        
        if (solutionPlayer != null) {
        	return true;
        }

         // eat event if winning animation active
        if (Solitaire.blocked && winAnim != null && winAnim.killingWinAnimation() == false) {
        	killWinningAnimation(); // user touched screen while winning animation was running.
            return true;
        }
        
        if (winAnim != null && winAnim.killingWinAnimation()) {
        	return true;
        }
        
        // If we're in a pending game over state, DON'T HANDLE ANY TOUCH EVENTS except the toggling of the Toolbar (show/hide)
        if (gameOver) {
            // In the game-over state, only ACTION_DOWN is acted on; every event is still consumed.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // No toolbar, return.
                if (toolbar == null) {
                    return true;
                }

            	// Don't toggle toolbar if tapped on the visible toolbar.
                if (toolbar.visible && ((int) event.getY()) > (mh - toolbar.getToolbarHeight())) {
                    return true;
                }
                
                toggleToolbarAndMultiScore();
            }

            return true;
        }
          
        /*
        * Handle touch events.
        */
        switch (event.getAction()) 
        {
            case MotionEvent.ACTION_DOWN:
            	// Kept for the delay that stops dragging right after touch down.
            	lastTouchDownTime = event.getEventTime();
            	
                if (multi) {
                    // Outside an active multiplayer match, touches cannot move cards and only
                    // toggle the toolbar and score bar.
                    if (!multiMatchStarted || multiMatchEnded) {
                    	// the touch only dismissed the hints
                    	if (hintCancelled) {
                    		return false;
                    	}
                        toggleToolbarAndMultiScore();
                        return false;
                    }
                }
                else if (gameTimeStarted == 0 && !gameOver) 
                {
                    gameTimeStarted = SystemClock.uptimeMillis();
                    startTimer();
                }
                moved = 0;

                int x = (int) event.getX();
                int y = (int) event.getY();
            	prevX = x;
            	prevY = y;
            	downX = x;
            	downY = y;
                
            	movedTooFar = false;
            	
                cnt = main.getChildCount();
                
                movingCardGroup = null;

                boolean wasStockHit = stock.hit(x, y);
                
                boolean objectWasHit = false;
                
            	// Children are scanned from topmost to bottom so the card drawn on top wins the
            	// hit test; index 0 is skipped as the background.
            	for (int i = cnt - 1; i >= 1; i--) // first "child" is painted back grounds    
            	{
                    View v = main.getChildAt(i);
                    if (v == null || !v.getClass().equals(Card.class)) {
                        continue;
                    }

                    Card c = (Card) v;
                    boolean cardIsStock = false;
                    CardStack movingCardStack = c.getStack();
                    if (movingCardStack != null && movingCardStack.getClass().equals(Stock.class)) {
                        cardIsStock = true;
                    }

                    if (c.hit(x, y)) {
                    	// When the stock was hit, only a card on the stock counts.
                    	if (wasStockHit && !cardIsStock) {
                    		continue;
                    	}
                    	
                    	// stop here if tapped on a face up card only, or a stock card
                        if ((c.getShowFront() || cardIsStock) && c.getStack() != null) {
                        	if (c.getStack().getClass().equals(Tableau.class)) {
                        		tableauTouchOrigin = (Tableau) c.getStack();
                        	}
                            movingCardGroup = c.getStack().getCardGroup(c); // Get group below and including this card
                            objectWasHit = true;

                            // check if valid move. otherwise look for the closest valid group.
                            if (!isValidMove(movingCardGroup)) {
                            	// If the hit group cannot go anywhere, the nearest group that can
                            	// move is used instead. If there is none, the hit group itself is
                            	// kept as the default and is still picked up.
                            	movingCardGroup = findClosestValidCardGroup(x, y, movingCardGroup);
                            }

                            if (movingCardGroup != null) {
                                movingCardGroup.bringToFront();
                                offsetX = x - movingCardGroup.getFirst().getCardX();
                                offsetY = y - movingCardGroup.getFirst().getCardY();
                                if (movingCardGroup.getFirst().getStack() != null && movingCardGroup.getFirst().getStack().getClass().equals(Tableau.class)) {
                                    tableauTouchOrigin = (Tableau) movingCardGroup.getFirst().getStack();
                                }
                   
                            }
                        }

                        // A stack was hit, either valid and we can continue to manipulate it or not and we eat the event
                        break;
                    }
                }
            	
            	if (!objectWasHit && !wasStockHit) {
            		// user may not have hit the card directly.. see how close their finger is.
            		movingCardGroup = findClosestValidCardGroup(x, y, null);
                    if (movingCardGroup != null) {
                        movingCardGroup.bringToFront();
                        offsetX = x - movingCardGroup.getFirst().getCardX();
                        offsetY = y - movingCardGroup.getFirst().getCardY();
                        if (movingCardGroup.getFirst().getStack() != null && movingCardGroup.getFirst().getStack().getClass().equals(Tableau.class)) {
                            tableauTouchOrigin = (Tableau) movingCardGroup.getFirst().getStack();
                        }
                    }
            	}

                if (movingCardGroup == null) {
                    // Recycling the waste needs an empty stock, a non-empty waste, and scoring
                    // that still allows passes; extendedHit widens the target around the stock.
                    if ((stock.hit(x, y) || stock.extendedHit(x, y)) && stock.size() == 0 && !Score.stockBlocked() && waste.size() != 0) {
                        waste.moveToStack(stock);                       // Return all cards to stock.
                        playStockFlip();
                        if (drawThree) {
                            score.thruDeckForScore(3);
                        } else {
                            score.thruDeckForScore(1);
                        }
                        break;
                    }

                    // A tap in the lower half of the screen, outside the visible toolbar, toggles the toolbar.
                     if (!toolbar.visible || y <= (mh - toolbar.getToolbarHeight())) {
                        if (y > (mh - mh / 2 ) && !hintCancelled) // in hot zone
                        {
                        	toggleToolbarAndMultiScore();
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                long timeInMillis = event.getEventTime();
                if (movingCardGroup != null) {
                	CardStack stack = movingCardGroup.getStack();
                    // A release on a non-empty stock always draws, whether or not the finger
                    // moved; draw-three takes up to three cards.
                    if (stack != null && stack.getClass().equals(Stock.class) && stack.size() > 0)  // Draw to waste.
                    {            	
                        if (drawThree) {
                            flip3();                        // Draw 3 cards left to right.
                            // An empty stock after the draw means the deck was passed through: the
                            // pass is scored and the stock is marked to show the red X.
                            if (stock.size() == 0) {        // Thru deck?
                                score.thruDeck(3);
                                stock.needRedX();           // Set flag for Red X stock stack.
                            }
                        } else {
                            flip1();
                            if (stock.size() == 0) {        // Thru deck?
                                score.thruDeck(1);          // Yes.
                                stock.needRedX();           // Set flag for Red X stock stack.
                            }
                        }
                        
                        incMoves();
                        playStockFlip();
                        checkGameOver();
                        
                        tableauTouchOrigin = null;
                        break;
                    } 

                    if (movingCardGroup.getFirst() != null && movingCardGroup.getFirst().getShowFront()) {
                        // First, see if it is a drop into a foundation or tableau
                        if (dropCardGroup(movingCardGroup)) {
                            incMoves();
                            playDropCardSound();
                            checkGameOver();
                            if (tableauTouchOrigin != null)
                                tableauTouchOrigin.repaint();
                            
                            tableauTouchOrigin = null;
                            break;
                        } 

                        // Double tap.
                        if (timeInMillis - prevDownTime < 750 && prevCard == movingCardGroup.getFirst()
                                && moveToFoundation(movingCardGroup)) {
                            incMoves();
                            playTapMoveSound();
                            checkGameOver();
                            if (tableauTouchOrigin != null)
                                tableauTouchOrigin.repaint();
                            tableauTouchOrigin = null;
                            break;
                        }

                        // Single TAP: only if enabled, not scrolled, not animating (unless from waste) and not right after the last tap.
                        if (tapMove && !movedTooFar &&
                                (!movingCardGroup.getFirst().animating || (stack != null && stack.getClass().equals(Waste.class))) &&
                                timeInMillis - prevDownTime > 250)
                        {
                            // Can't make a normal drop so try auto drop logic
                            boolean dropComplete = false;
                            // Auto drop logic here
                            for ( int stackCounter = 0; stackCounter < 4; stackCounter++) {
                                if (foundations[stackCounter].add(movingCardGroup, true)) {
                                    // In landscape with the toolbar shown, the fourth foundation
                                    // can sit under the toolbar, so the toolbar is raised back
                                    // above it.
                                    if (stackCounter == 3 && mw > mh && toolbar.visible)
                                        toolbarLayout.bringToFront();
                                    dropComplete = true;
                                    break;
                                }
                            }

                            if (dropComplete) {
                                incMoves();
                                playTapMoveSound();
                                checkGameOver();
                                if (tableauTouchOrigin != null) {
                                    tableauTouchOrigin.repaint();
                                    movingCardGroup.getFirst().bringToFront();
                                }

                                tableauTouchOrigin = null;
                                movingCardGroup = null;
                                break;
                            }


                            // Can't go on foundation.  Let's try tableau.
                            for (int i = 0; i < 7 && i < tableaus.length; i++) { // Test against all tableaus
                                boolean add = false;
                                add = tableaus[i].add(movingCardGroup, true);
                                if (add) {
                                    movingCardGroup = null;
                                    dropComplete = true;
                                    break;
                                }
                            }

                            // Exit if tableau drop succeeded
                            if (dropComplete) {
                                incMoves();
                                playTapMoveSound();
                                checkGameOver();
                                if (tableauTouchOrigin != null) {
                                    tableauTouchOrigin.repaint();
                                }
                                tableauTouchOrigin = null;
                                break;
                            }


                            MWViewPropertyAnimatorManager.getSharedInstance();
                            // Shake the cards for invalid moves
                            if (animationsAndSounds == 1 && movingCardGroup.size() > 0 && !movedTooFar) {
                            	movingCardGroup.getStack().repaint();
                            	
                            	boolean allShaking = true;
                            	for (Card c : movingCardGroup.cards) {
                            		if (!c.shaking) { 
                            		    allShaking = false;
                            		}
                            	}
                            	
                            	if (!allShaking) {
                                	for (Card c : movingCardGroup.cards) {
                                		c.cancelShake();
                                		c.shake();
                            		    if (c==movingCardGroup.getFirst()) playShakeSound();
                                	}
                            	}
                            	movingCardGroup = null;
                            	toolbarLayout.bringToFront();
                                break;
                            }
                        }

                        // No valid drop was made, so the group animates back to its stack.
                        movingCardGroup.animateToDest();
                    }

                    // Only a single-card group is remembered for double-tap detection, so tapping
                    // a run twice never triggers the foundation move.
                    if (movingCardGroup.size() == 1) {
                        prevCard = movingCardGroup.getFirst();
                    } else {
                        prevCard = null;
                    }

                    prevDownTime = timeInMillis;
                }
                movingCardGroup = null;
                break;

            case MotionEvent.ACTION_MOVE:
                moved++;
                moved += event.getHistorySize();
                // A MOVE counts as a drag only after six samples, batched history included;
                // earlier samples are ignored so a plain tap with slight jitter is not read as a
                // drag.
                if (moved >= 6)             // Move "event" tolerance.
                {
                	x = (int) event.getX();
                	y = (int) event.getY();
                	
                	int absx = Math.abs(prevX - x);
                	// Moves under a third of the tolerance since the last handled sample are
                	// dropped without updating prevX/prevY, so slow creeping still adds up until
                	// it crosses that step.
                	if (absx < tolerance / 3)
                	{
                		int absy = Math.abs(prevY - y);
                		if (absy < (tolerance/ 3))
                		{
                			break;
                		}
                	}

                	if (!movedTooFar)
                	{
                		absx = Math.abs(downX - x);
                		int absy = Math.abs(downY - y);
                		// movedTooFar latches once the finger leaves a square of +/- tolerance
                		// around the down point, and it stays set until the next ACTION_DOWN.
                		// While set, the single-tap move and the shake are disabled on release.
                		if (absx > tolerance || absy > tolerance)
                		{
                			movedTooFar = true;
                		}
                	}

                	// Small movements shortly after touch down are ignored
                	if (!movedTooFar)
                	{
                		// While the finger stays inside the tolerance square, the group is not
                		// dragged during the first 1000 ms after touch down. Clearing
                		// lastTouchDownTime then lets later in-tolerance moves drag without
                		// waiting again.
                		if (event.getEventTime() - lastTouchDownTime < 1000)
                		{
                			break;
                		}
                		lastTouchDownTime = 0;//make sure to turn me off now.
                	}
                	
                    if (movingCardGroup != null) {
                    	if (movedTooFar) {
                        	// cancel and nod, user scrolled on the screen
                    		for (Card c: movingCardGroup.cards) {
                    			c.cancelShake();
                    		}
                    	}
                    	
                        CardStack stack = movingCardGroup.getStack();

                        if (!(stack != null && stack.getClass().equals(Stock.class))) // If not from stock.
                        {
                            // A waste card is not dragged within 500 ms of a draw, so a touch that
                            // started on the stock does not pick up the card that was just
                            // flipped.
                            if (!(stack != null && stack.getClass().equals(Waste.class) && (event.getEventTime() - lastDrawTime < 500))) {
                                if (movingCardGroup.getFirst() != null && movingCardGroup.getFirst().getShowFront()) {
                                    movingCardGroup.setLocation((int) event.getX() - offsetX,  (int) event.getY() - offsetY);
                                }
                            }
                        }
                    }
                    prevX = x;
                    prevY = y;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                if (movingCardGroup != null) {
                    CardStack stack = movingCardGroup.getStack();
                    if (stack != null) {
                    	stack.repaint();
                    }
                }
                movingCardGroup = null;
                tableauTouchOrigin = null;
                break;

            default:
                break;
        }

        return true;
    }

	/**
	 * A group can move if it is from the stock or some foundation or tableau would accept it; null
	 * is never valid.
	 */
	public boolean isValidMove(CardGroup cg) {
		if (cg == null) {
			return false;
		}
		
		if (cg.getStack().getClass().equals(Stock.class)) {
			return true;
		}
		
        // if there is a foundation or tableau to which we can move.. then yes
		for (int i = 0; i < 4; i++) {
			if (foundations[i].isValidMove(cg)) {
				return true;
			}
		}
		
		for (int i = 0; i < 7 && i < tableaus.length; i++) {
			if (tableaus[i].isValidMove(cg)) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Collects face-up or stock cards whose widened hit area contains the point and whose group
	 * can move, then returns the group of the nearest one. If none is found, defaultCardGroup is
	 * returned unchanged.
	 */
	public CardGroup findClosestValidCardGroup(int x, int y, CardGroup defaultCardGroup) {
		ArrayList<Card> tappableCards = new ArrayList<>();
		
    	int cnt = main.getChildCount();
		for (int i = cnt - 1; i >= 1; i--) // first "child" is painted back grounds
		{
		    View v = main.getChildAt(i);
		    if (v == null || !v.getClass().equals(Card.class)) {
		        continue;
		    }

		    Card c = (Card) v;
			
		    boolean stockCard = c.getStack() != null && c.getStack().getClass().equals(Stock.class);
		    if (c.extendedHit(x, y) && c.getStack() != null && (c.getShowFront() == true || stockCard)) {
		    	CardGroup tempCardGroup = c.getStack().getCardGroup(c);
		    	if (isValidMove(tempCardGroup)) {
			    	tappableCards.add(c);
			    }
		    }
		}
		
		Card closestCard = null;
		double closestDistance = Double.MAX_VALUE;
		double validCardDistance;
		for (Card validCard : tappableCards) {
			validCardDistance = validCard.shortestDistanceFromPoint(x, y);
			if (validCardDistance < closestDistance) {
				closestCard = validCard;
				closestDistance = validCardDistance;
			}
		}
		
		// When the empty stock is nearer than any candidate card, null is returned so the caller
		// can recycle the waste.
		boolean emptyStockIsClosestOption = (stock.extendedHit(x, y) && stock.size() == 0 && (closestCard == null || stock.shortestDistanceFromPoint(x, y) < closestDistance));
		
		if (emptyStockIsClosestOption) {
			defaultCardGroup = null;
		} else if (closestCard != null) {
			defaultCardGroup = closestCard.getStack().getCardGroup(closestCard);
		}
		return defaultCardGroup;
	}
	
    private long lastTouchDownTime;

    public void stopHintsIfActive() {
    	if (hintsActive) {
    		// remove the hint currently shown
    		if (hintNum > 0 && hintMoves.size() > hintNum - 1) {
    			HintMove phm = hintMoves.get(hintNum - 1);
    			phm.remove(main);
    		}
    		hintsActive = false;
    		if (hintLabel != null) {
    			hintLabel.setText("");
    			hintLabel.setAlpha(0.0f);
    		}
    		try {
    			handler.removeCallbacks(HintTimerTask);
    			handler.removeCallbacks(HintTextTask);
    		} catch (Exception e) {
    			// failures while removing the hint callbacks are ignored
    		}
    		// Hint cards are unflagged and their listeners cleared so finished hint animations can
    		// no longer call back into this view.
    		for (int i = 0; i < hintMoves.size(); i++) {
    			hintMoves.get(i).remove(main);
    			for (int j = 0; j < hintMoves.get(i).cards.length; j++) {
    				hintMoves.get(i).cards[j].hint = false;
    				hintMoves.get(i).cards[j].setAnimationListener(null);
    			}
    			hintMoves.get(i).setAnimationListener(null);
    		}
    		hintMoves.clear();
    		// Removing hint views can leave cards above the toolbar, so the toolbar is raised
    		// again while it is visible.
    		if (toolbarLayout != null && toolbarLayout.getVisibility() == View.VISIBLE) {
    			toolbarLayout.bringToFront();
    		}
    	}
    	if (autoHintsActive) {
    		for (HintMove hm : hintMoves) {
    			hm.remove(main);
    		}
    		hintMoves.clear();
    		autoHintsActive = false;
    	}
    }
    
	public void checkBetterSolution() {
		if (deck.playingAWinner) {
			// Each undo is counted as two moves, so 30 moves with 3 undos counts as 24. That net
			// count must beat the stored solution length to unlock the achievement.
			if (stats != null && moves - (stats.undos * 2) < deck.getSolutionLength()) {
				// Show achievement ...
	            if (Solitaire.playServices != null)
	            	Solitaire.playServices.unlockAchievement(R.string.achievement_prospector);
			}
		}
	}

	public void showCongratsScreen() {
		if (Solitaire.appInstance == null) { // is an App running?
			return;
		}

		if (Solitaire.congratsOff) {
			return;
		}
		
		if (dpi <= 120) {
			// not shown on low density screens
			return;
		}
		
		if (deck.playingAWinner) {
			int best = deck.getBestScore();
			int bestTime = deck.getBestTime();
			int bestMove = deck.getBestMoves();

			// The displayed best time and moves include this game if it did better than the stored
			// record for this deal.
			if (congratsTime < bestTime)
				bestTime = congratsTime;
			
			if (moves < bestMove)
				bestMove = moves;
			
			Solitaire.appInstance.showCongrats(Score.stdScore, 
					best, 
					congratsTime,
					bestTime,
					moves,
					bestMove, deck, winText, placedLeaderboard);
		} else {
			int best = stats.getBestScore();
			int bestTime = stats.getBestTime();
			int bestMove = stats.getBestMoves();

			Solitaire.appInstance.showCongrats(Score.stdScore, 
					best, 
					congratsTime,
					bestTime,
					moves,
					bestMove, deck, winText, false);
		}
	}

    /**
     * Draw/flip card to waste stack for draw three option.
     */
    public void flip3() {
        // Up to three cards are drawn, fewer when the stock holds less. The draw time feeds the
        // 500 ms drag lock on the waste.
        int i;

        int nbr = stock.size();
        if (nbr > 3) nbr = 3;
        
        CardGroup cg = new CardGroup();
        for (i = 0; i < nbr; i++) {
            Card c = stock.get(i);
            cg.add(c);
        }

        waste.add(cg, true);
        lastDrawTime = SystemClock.uptimeMillis();
    }

    /**
     * Draw/flip card to waste stack for draw one option.
     */
    public void flip1() {
        // Expects a non-empty stock; the caller checks size before drawing.
        Card c = stock.get(0);
        stock.remove(c);
        waste.animateAdd(c, true);
        lastDrawTime = SystemClock.uptimeMillis();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Multiplayer restarts only when request 10101 returns OK. The 100 ms delay lets the
        // returning activity settle, and the restart is skipped if the view is terminating.
        if (requestCode == 10101 && resultCode == Activity.RESULT_OK) {
        	 multiAliasConfig = null;
        	 
        	 postDelayed(new Runnable() {
 				@Override
 				public void run() {
 					if (terminating)
 						return;
 					
 					beginMultiplayer();
 				}
 			}, 100);
        }
    }


    public Toolbar getToolbar() {
    	return toolbar;
    }
    
    private void toggleToolbarAndMultiScore() {
    	layoutMultiScore();
    	toolbar.toggle();
    	toggleMultiScore();
    }
    
    private void layoutAndToggleMultiScore() {
    	layoutMultiScore();
    	toggleMultiScore();
    }
    
    private void toggleMultiScore() {
    	// A toggle is ignored while the score bar is still animating, so it cannot end up out of
    	// step with the toolbar.
    	if (multiProgressBar == null || multiProgressBar.isInMotion()) {
    		return;
    	}
    	multiProgressBar.bringToFront();
    	
    	if (toolbar.visible) {
    		// The score bar moves in the opposite direction to the toolbar, with a 4 dp offset in
    		// the direction of travel.
    		multiProgressBar.animateToDest(getMultiScoreLowPosition(), getMultiScoreHighPosition(), (int) (-4 * density));
    	} else {
    		multiProgressBar.animateToDest(getMultiScoreHighPosition(), getMultiScoreLowPosition(), (int) (4 * density));
    	}
    }
        
        /**
         * The match is flagged ended first so later touches stop moving cards; auto complete is
         * removed on the UI thread.
         */
        private void multiEndMatch() {
        	multiMatchEnded = true;
        	stopTimer();
        	
            Solitaire.appInstance.runOnUiThread(new Runnable() {
				public void run() {
					removeAutoComplete();	
				}});
            
            sendMultiStats();
        }
        
        private void multiEndNotifyUpdate(final int messCode) {
        	multiEndNotifyUpdate(String.format(resources.getString(messCode), electroServer.getTheirName()));
        }
	    
        /**
         * Unlike multiEndNotify, this version always shows its dialog, even after an end notice
         * was already shown.
         */
        private void multiEndNotifyUpdate(final String message) {
            multiShowedNotifyEnd = true;
            
            multiEndMatch();
            
            Solitaire.appInstance.runOnUiThread(new Runnable() {
				public void run() {
		        	AlertDialog alert = new AlertDialog.Builder(Solitaire.appInstance)
		        	.setMessage(message)    // Display other player's name.
		        	.setTitle(R.string.app_name)
		        	.setNeutralButton(R.string.update, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // The update link goes to the app store selected by Solitaire.STORE,
                            // using this package name.
                            String url = ((Solitaire.STORE == 1) ? 
						          			"http://www.amazon.com/gp/mas/dl/android?p=" 
						          			: "market://details?id=") + context.getPackageName();
                        	activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        }
                    })
		        	
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setCancelable(true)
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
    					public void onCancel(DialogInterface dialog) {
    					}})
                    .create();
		        	alert.setCanceledOnTouchOutside(false);
		        	
			        alert.show();    
				}});
            
            endMultiplayer(false);
            multiDismissAlerts();
        }
        
        
        private void multiEndNotify(int messCode) {
        	multiEndNotify(String.format(resources.getString(messCode), electroServer.getTheirName()));
        }
        
        private void multiEndNotify(final String message) {
            // Only the first end notice shows a dialog. Multiplayer is still torn down on every
            // call.
            if (!multiShowedNotifyEnd) {
                multiShowedNotifyEnd = true;
                
                multiEndMatch();
                
                Solitaire.appInstance.runOnUiThread(new Runnable() {
    				public void run() {
    		        	AlertDialog alert = new AlertDialog.Builder(Solitaire.appInstance)
    		        	.setMessage(message)    // Display other player's name.
    		        	.setTitle(R.string.app_name)
                        .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                endMultiplayer(true);
                            }
                        })
    		        	.setCancelable(true)
    		        	.setOnCancelListener(new DialogInterface.OnCancelListener() {
    						public void onCancel(DialogInterface dialog) {
    							endMultiplayer(true);
    						}})
    		        	.create();
    		        	alert.setCanceledOnTouchOutside(false);
    		        	
    			        alert.show();    
    				}});
            }
            
        	// endMultiplayer(true) is called again only after the user dismisses the dialog.
        	endMultiplayer(false);
        	multiDismissAlerts();
        }
}

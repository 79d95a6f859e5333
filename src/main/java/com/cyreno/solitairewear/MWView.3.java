package com.cyreno.solitairewear;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import com.cyreno.ElectroClient.MWEsServer;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Game view for one solitaire table. It deals, loads and saves games, handles undo, and plays back
 * a stored solution with its own on-screen transport buttons.
 */
public class MWView extends View implements AnimationListener, MWEsServer.IMWEsServerListener
{
	/**
	 * Shown in place of the move count once moves exceed LABEL_OVERFLOW_LIMIT, so the label keeps
	 * a fixed width.
	 */
	private static String		 LABEL_OVERFLOW_TEXT = "-----";
	private static int           LABEL_OVERFLOW_LIMIT = 99999;
	
	private static AlertDialog       askAlert;
	
	public Resources resources;

	public int dpi;

	public int mw;
	public int mh;
	
	public boolean paused;
	
	private Context context;
	public Statistics stats;
	private ViewGroup main;
	private Toolbar toolbar;
	private TextView timeLabel;
	private TextView movesLabel;
	private TextView scoreLabel;
	private TextView msgLabel;

	public boolean        completing;
	private boolean       dealing;
	private boolean       replay;
	
	private CharSequence[] replayItems;
	private SolutionPlayer solutionPlayer;
	
	ImageButton solStop;
	ImageButton solPause;
	ImageButton solPlay;
	ImageButton solFwd;
	ImageButton solFastFwd;

	private  boolean       autoCompleteAsked;
	private  boolean       multiMatchEnded;
	
	private Score 	 		 score;
	private boolean    		 gameOver;
	private boolean    		 terminating;
	
    /**
     * Indexed by stack number. From the checks in undo and loadGame: 0-6 are tableaus, 7-10
     * foundations, 11 and 12 the stock and waste; loadGame fills 13 stacks.
     */
    private CardStack[]       allStacks;
	private Stack<Move>		  undos;
	
	private Card[] cards;
	protected Deck deck;
	
    public static boolean sounds;
    
    private boolean drawThree;
    private int  cycleStartWasteSize;
    private boolean seenValidMove;
    private boolean cycledThroughEntireStock;
    
    private boolean multi;
	private boolean timeMoves;
	private boolean skipFirstAd;
	private int moves;
	private long gameTimeStarted;
	private long gameTimeElapsed;
	private String moveString;
	
	private Foundation[] foundations;
	private Waste waste;
	private Tableau[] tableaus;
	private Stock stock;
	
    int tempnum;
    int layoutCount;
    int layouti;
    int layoutk;

    /**
     * Lays the solution controls in one centered row near the bottom edge. mw, mh and dpi must be
     * set and the five buttons created first.
     */
    private void     positionSolutionControls() {
        int ac = 5, acTotal;
        int width, height, x, y;
        float minAllButtonWidthInches = (float) 1.9;
        float maxAllButtonWidthInches = (float) 2.5;
        float allButtonSizeAsPercentage;
        float buttonWidthInches;
          
        // Landscape screens use a smaller share of the width so the row does not grow too large.
        if (mw > mh)
            allButtonSizeAsPercentage = (float) 0.0625; // 1/16 of width
        else
            allButtonSizeAsPercentage = (float) 0.1; // 1/10 of width
        
        // Set target button width/height
        width = Math.round(mw * allButtonSizeAsPercentage);
        
        // Clamp the five-button row to 1.9..2.5 inches total. Example: mw=320, mh=320, dpi=240
        // gives width 32, total 160/240 = 0.67 in, so width becomes round(1.9*240/5) = 91.
        buttonWidthInches = (float) (width * ac) / dpi;
        if (buttonWidthInches > maxAllButtonWidthInches)        // too big?
        {
            width = Math.round((maxAllButtonWidthInches * dpi) / ac);
        }
        else if (buttonWidthInches < minAllButtonWidthInches)   // too small?
        {
            width = Math.round((minAllButtonWidthInches * dpi) / ac);
        }
        
        // Are all of the buttons too large to fit on the screen? 
        acTotal = width * ac;
        // The inch clamp can widen the row past the screen; then screen width wins. Example: 91*5
        // = 455 > 320, so width = floor(320/5) = 64, and the row fills the screen exactly.
        if (acTotal > mw)
        {
            // Yes, recompute.
            width = (int) Math.floor(mw / (double) ac);
        }
        
        // Buttons are 80% as tall as wide; with width 64 the height is round(51.2) = 51.
        height = Math.round(width * 0.8F);
        
        // Center the row of buttons horizontally.
        x = (int) Math.round((mw - width * ac) / 2.0);
        
        // Start y at the bottom of the screen (minus the height of the buttons).
        y = mh - (convertToPixel(15.0F) + height);
        
        solStop.setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, x, y));
        // Buttons sit edge to edge left to right: stop, pause, play, forward, fast forward.
        x += width;
        solPause.setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, x, y));
        x += width;
        solPlay.setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, x, y));
        x += width;
        solFwd.setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, x, y));
        x += width;
        solFastFwd.setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, x, y));
    }
    
    /**
     * Only acts while a solution plays and the buttons exist, because solutionComplete nulls them.
     */
    public void     bringSolutionControlsToFront() {
        if (playingSolution() && solStop != null) {
            solStop.bringToFront();
            solPlay.bringToFront();
            solPause.bringToFront();
            solFwd.bringToFront();
            solFastFwd.bringToFront();
        }
    }

    /**
     * Creates and adds the five playback buttons. Does nothing without a context. The highlight
     * color marks the active mode, and play starts highlighted because start() runs at slow speed.
     */
    private void      setupSolutionControls() {
    
        if (context != null) {
                solStop = new ImageButton(context);
                solStop.setSoundEffectsEnabled(sounds);
                solStop.setImageResource(R.drawable.playerstop); 
                main.addView(solStop);
                solStop.setOnClickListener(new OnClickListener() {
                   public void onClick(View view) {
                       if (solutionPlayer != null) {
                           solutionPlayer.stop();    
                           solutionComplete();
                           clearCards();
                       }
                   }
                });
                
                solPause = new ImageButton(context);
                solPause.setSoundEffectsEnabled(sounds);
                solPause.setImageResource(R.drawable.playerpause); 
                main.addView(solPause);
                solPause.setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        // Pause only changes the highlight and icon when the player actually
                        // entered single-step mode.
                        if (solutionPlayer != null && solutionPlayer.stepOne()) {
                            setSolutionButtonsColor();

                            if (solPause != null) {
                                // After a pause, each later tap on this button steps one move, so
                                // its icon changes to single-step.
                                solPause.setBackgroundColor(0xFF1E90FF);
                                solPause.setImageResource(R.drawable.playersinglestep); 
                            }
                        }
                    }
                });
            
                solPlay = new ImageButton(context);
                solPlay.setSoundEffectsEnabled(sounds);
                solPlay.setImageResource(R.drawable.playerplay); 
                main.addView(solPlay);
                solPlay.setOnClickListener(new OnClickListener() {
                   public void onClick(View view) {
                       if (solutionPlayer != null) {
                           solutionPlayer.setSpeed(SolutionPlayer.SPEED.SLOW);
                           // Changing speed restarts playback so the new speed applies right away.
                           solutionPlayer.restart();
                           
                           setSolutionButtonsColor();
                           if (solPlay != null) solPlay.setBackgroundColor(0xFF1E90FF);
                       }
                   }
                });
                
                solFwd = new ImageButton(context);
                solFwd.setSoundEffectsEnabled(sounds);
                solFwd.setImageResource(R.drawable.playerfwd); 
                main.addView(solFwd);
                solFwd.setOnClickListener(new OnClickListener() {
                   public void onClick(View view) {
                       if (solutionPlayer != null) {
                           solutionPlayer.setSpeed(SolutionPlayer.SPEED.NORMAL);
                           solutionPlayer.restart();
                           
                           setSolutionButtonsColor();
                           if (solFwd != null) solFwd.setBackgroundColor(0xFF1E90FF);
                       }
                   }
                });
                
                solFastFwd = new ImageButton(context);
                solFastFwd.setSoundEffectsEnabled(sounds);
                solFastFwd.setImageResource(R.drawable.playerfastfwd); 
                main.addView(solFastFwd);
                solFastFwd.setOnClickListener(new OnClickListener() {
                   public void onClick(View view) {
                       if (solutionPlayer != null) {
                           solutionPlayer.setSpeed(SolutionPlayer.SPEED.FAST);
                           solutionPlayer.restart();
                           
                           setSolutionButtonsColor();
                           if (solFastFwd != null) solFastFwd.setBackgroundColor(0xFF1E90FF);
                       }
                   }
                });
                
                positionSolutionControls();
                setSolutionButtonsColor();
                
                solPlay.setBackgroundColor(0xFF1E90FF);
                
                // The labels are blanked because the demo playback has no moves, time or score.
                timeLabel.setText("");
                movesLabel.setText("");
                scoreLabel.setText("");
        }
     }
    
   public boolean   playingSolution() {    

        return solutionPlayer != null;
    }
    
    /**
     * Starts solution playback from a fresh deal. It is skipped during auto-complete or when the
     * deck has no solution. Watching the solution counts as a loss in the stats, recorded once.
     */
    public void     playSolution() {
        
        if (!completing) {
            if (deck.solutionReady()) {
                toolbar.hide(false);
                msgLabel.setText("");
                clearCards();
                // dealing is set before layout so undo and askWinning stay inactive while cards
                // are dealt.
                dealing = true;
                layoutCards();
                if (!gameOver) {
                    statsGameLost();
                    gameOver = true;
                }
                solutionPlayer = new SolutionPlayer(this, deck, allStacks);
               
                setupSolutionControls();
                solutionPlayer.start();
            }
        }
    }

    /**
     * Removes the playback buttons and offers a new game or a replay. Safe to call twice, since
     * solutionPlayer is cleared first.
     */
    public void     solutionComplete() {    
        if (solutionPlayer != null) {
            solutionPlayer = null;
            main.removeView(solStop);
            main.removeView(solPause);
            main.removeView(solPlay);
            main.removeView(solFwd);
            main.removeView(solFastFwd);

            solStop = null;
            solPause = null;
            solPlay = null;
            solFwd = null;
            solFastFwd = null;              
            
            toggleToolbarAndMultiScore();
           
            solutionReplay();
        }
    }
    
    /**
     * Item 0 asks for a new deal type. Item 1 deals the same cards again with the layout counters
     * reset. Errors are only logged.
     */
    private void           solutionReplay() {
        try {
            replayItems = new CharSequence[2];
            replayItems[0] = resources.getString(R.string.solu_replay_new_game);
            replayItems[1] = resources.getString(R.string.solu_replay);
            CharSequence items[] = replayItems;
            
            AlertDialog.Builder builder = new AlertDialog.Builder(Solitaire.appInstance);
            builder.setTitle(R.string.solu_replay_title);
            builder.setItems(items, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
                    askAlert = null;
                    
                    switch (item) {
                    case 0:
                        clearCards();
                        askDealType();
                        break;
                        
                    case 1:
                        // The layout counters restart at zero so the replayed deal lays out from
                        // the first card.
                        layoutCount = tempnum = layouti = layoutk = 0;
                        replay = true;

                        deal(false);
                        break;
                    }
                }});
            askAlert = builder.create();
            askAlert.show();
            
        } catch (Throwable t) {
            Log.e("Solitaire", "Exception", t);
        }
    }

	
    /**
     * Checks a loaded layout. Each non-empty tableau has its top card turned face up. Returns
     * false if the top card is null or a face-down card lies above a face-up one.
     */
    public boolean checkGame() {
    
        boolean rc = false;
        
        for (int i = 0; i < 7; i++) {
            if (tableaus[i].size() > 0) {
                Card c = tableaus[i].getLastCard();
                if (c == null) {
                    Log.d("checkGame", "null tableau card");
                    return false;
                }
                    
                if (c.getShowFront() == false)
                    c.setShowFront(true);

                Card prev = tableaus[i].get(0);
                
                // Checks every card against the first card of the tableau, not against the card
                // just before it.
                for (int k = 1; k < tableaus[i].size(); k++) {
                    if (prev.getShowFront() == true && tableaus[i].get(k).getShowFront() == false) {
                        Log.d("checkGame", "hidden card on top of face up card");
                        return false;    
                    }
                }
            }
        }

        rc = true;
    
        return rc;
    }
    
    private void      deleteSaveGame(GameDB db) {
        try {
            // Delete the save game and undos from database
            db.deleteSaveGame();
            db.deleteUndos();
            clearCards();
        } catch (Throwable t) {
        }
    }

    /**
     * Restores a saved game. Any failure, or a save without exactly 52 cards, deletes the save and
     * leaves gameOver true.
     */
    public void     loadGame() {
    
        GameDB db = new GameDB(this.context);
        db.open();
        if (GameDB.newDB) skipFirstAd = true;
        ArrayList<SaveGameCard> scards = db.loadGame();
        
        // Only a complete 52-card save is accepted; saveGame writes all 52 or nothing.
        if (scards != null && scards.size() == 52) {
            try {
                deck.orderCards(scards);
           } catch (Throwable t) {
               deleteSaveGame(db);
               db.close();
               gameOver = true;
               return;
           } 

            int si, ci;
            // Score.loadingGame stays true while cards are re-added, and is cleared on every exit
            // path, including the error path.
            Score.loadingGame = true;
            for (int i = 0; i < 13; i++) {
                si = i;
                int[] indexes;
                
                try {
                    indexes = db.getCardIndexesForStack(si);
                } catch (Throwable t) {
                    deleteSaveGame(db);
                    db.close();
                    gameOver = true;
                    Score.loadingGame = false;
                    return;
                }
                
                if (indexes != null) {
                    for (int idx : indexes) {    
                        ci = idx;
                        allStacks[si].add(cards[ci]);
                    }
                }
                allStacks[si].repaint();
            }
            Score.loadingGame = false;
            
            loadUndos(db);
            
            // The layout is checked only after all cards are placed and the undos loaded.
            if (!checkGame()) {
                deleteSaveGame(db);
                db.close();
                gameOver = true;
                return;
            }
            db.close();
            moves = Solitaire.settings.getInt("Moves", 0);
            gameTimeElapsed = Solitaire.settings.getLong("Elapsed", 0);
            // Zero means the clock is stopped; resume() starts it again from the saved elapsed
            // time.
            gameTimeStarted = 0;

            for (int i = 0; i < 52; i++) 
                 deck.cards[i].updateCardImages();    
            
            boolean prefDrawThree = Solitaire.settings.getBoolean("DrawThree", false);
            drawThree = Solitaire.settings.getBoolean("CurrDrawThree", prefDrawThree);
            cycleStartWasteSize = Solitaire.settings.getInt("CycleStartWasteSize", 0);
            seenValidMove = Solitaire.settings.getBoolean("SeenValidMove", false);
            cycledThroughEntireStock = Solitaire.settings.getBoolean("CycledThroughEntireStock", false);
            
            if (timeMoves) {
                // Moves above 99999 show as dashes.
                if (moves > LABEL_OVERFLOW_LIMIT) {
                    movesLabel.setText(moveString + " " + LABEL_OVERFLOW_TEXT);
                } else {
                    movesLabel.setText(moveString + " " + moves);
                }
                updateTimeLabel();
            } else {
                movesLabel.setText("");
            }
            score.gameInProgress = true;
            updateScoreLabel();
            
            deck.show();
            gameOver = false;
        } else {
            deleteSaveGame(db);
            db.close();
            gameOver = true;
        }
    }

    /**
     * The undos are pushed in list order, so the last entry becomes the top of the stack. This
     * matches the order saveUndos writes.
     */
    private void    loadUndos(GameDB db) {
        ArrayList<Move> moves = db.loadUndos();
        if (moves != null) {
            for (Move m : moves) {
                undos.push(m);
            }
        }
    }
    
    /**
     * Ignored in multiplayer. Stops the solution player and the timer, and adds the time run so
     * far to the elapsed time.
     */
    public void     pause() {

        if (!multi) {
            stopHintsIfActive();
            
            if (solutionPlayer != null) {
                solutionPlayer.stop();
                
                setSolutionButtonsColor();
                solPause.setBackgroundColor(0xFF1E90FF);
            }

            // Pause the timer.
            stopTimer();
            paused = true;
            if (!gameOver && gameTimeStarted != 0) {
                gameTimeElapsed += SystemClock.uptimeMillis() - gameTimeStarted;
                gameTimeStarted = 0;
            }
        }
    }
    
    public void     resume() {
    
        stopHintsIfActive();
        resetAutoHintTimer();
        
        // The timer restarts only if time had already been counted, so an unstarted game stays at
        // zero.
        if (!multi && paused == true) {
            paused = false;
            
            // Start timer
            if (!gameOver && gameTimeElapsed > 0) {   
                gameTimeStarted = SystemClock.uptimeMillis();
                startTimer();
            }
            
            toolbar.startFlashingButtons();
        }
    }
    
    /**
     * Saves the counters and draw-cycle state that the card database does not hold. Returns false
     * if the write throws.
     */
    public boolean saveGamePrefs() {
        boolean rc = false;
    
        try {
            SharedPreferences.Editor editor = Solitaire.settings.edit();
            editor.putInt("Moves", moves);
            editor.putLong("Elapsed", gameTimeElapsed);
            editor.putBoolean("CurrDrawThree", drawThree);
            editor.putInt("CycleStartWasteSize", cycleStartWasteSize);
            editor.putBoolean("SeenValidMove", seenValidMove);
            editor.putBoolean("CycledThroughEntireStock", cycledThroughEntireStock);
            editor.commit();
            
            rc = true;
        } catch (Throwable t) {
        }
        
        return rc;
    }
    
    public void     saveGame() {
    
        if (score != null) {
            score.saveScore();
        }
        
        // No cards have been dealt yet, so there is nothing to save.
        if (cards == null || cards[0] == null)
            return;
        
        if (deck != null)
            deck.save();
        
        ArrayList<SaveGameCard> scards = new ArrayList<SaveGameCard>(52);
        GameDB db = new GameDB(this.context);
        
        db.open();
        
        // A finished game leaves no save behind, so loadGame sets gameOver true.
        if (gameOver) {
            db.deleteSaveGame();
            db.deleteUndos();
            db.close();
        } else {
            if (db.beginTransaction()) {
                int cardIndex = 0;
                
                for (Card card : cards) {
                    boolean showFront = card.getShowFront();
                    
                    // Stop at a card that has no stack; the size check below then discards the save.
                    if (card.getStack() == null)
                        break; // from for loop
                    
                    // Add card info to the list.
                    scards.add(new SaveGameCard(cardIndex, card.getSuit(), card.getRank(),
                            card.getStack().getIndex(), card.getStackIndex(), (showFront ? 1:0)));
                    cardIndex++;
                }
                
                // Either write all 52 cards or none.
                if (scards.size() == 52) {
                    db.saveGame(scards);
                    saveUndos(db);
                } else {
                    db.deleteSaveGame();
                    db.deleteUndos();
                }    
                
                db.endTransaction();
                db.close();
                
                // A failed prefs write is retried once.
                if (saveGamePrefs() == false) {
                    saveGamePrefs();
                }
            }
        }
    }

    /**
     * Empties the stack into a list with the oldest move first, saves it, then pushes the moves
     * back. Afterwards the in-memory undo stack is the same as before.
     */
    private void    saveUndos(GameDB db) {
        
        if (undos != null && !undos.empty()) {
            ArrayList<Move> u = new ArrayList<Move>();
            Move m;
            while (!undos.empty()) {
                m = undos.pop();
                u.add(0, m);
            }
            db.saveUndos(u);
            for (Move i : u) {
                undos.push(i);
            }
        } else {
            db.deleteUndos();
        }
    }

	/**
	 * Empties every stack and hides the deck. Skipped while terminating. Errors are ignored so a
	 * partial teardown does not throw.
	 */
	public void clearCards() {
        if (terminating)
	        return;
	    try {
	    	// Clear all foundations
	    	for (int i = 0; i < 4; i++) {
                foundations[i].clear();
	    	}
	    	
	    	// Clear all tableaus
	    	for (int i = 0; i < 7; i++) {
                tableaus[i].clear();
	    	}
	    	
	    	// Clear the stock and waste stacks
	    	waste.clear();
	    	stock.clear();

	    	// Hide the deck
	    	deck.hide();
	    	
            // Adjust the button visibility.
	    	if (gameOver)
	    		toolbar.startFlashingPlayButton();
	    	
	    } catch (Throwable t) {
	    }
	}

	/**
	 * The game is over when flagged, or when all four foundations hold 13 cards each.
	 */
	private boolean isGameOver() {
	    if (gameOver)
	        return true;
	    
	    for (Foundation f : foundations) {
	    	if (f.size() != 13) 
	    	    return false;
	    }
	    
	    return true;
	}
	
	private void    setGameOver() {
		
		stopTimer();
	    gameOver = true;
	    updateTimeLabel();
	}
	
	/**
	 * Reverses the last move. A flip move (from equals to) is undone first, together with the move
	 * that caused it. Undos are blocked while dealing, auto-completing, playing a solution, after
	 * the game ends, or once a multiplayer match has ended.
	 */
	public void undo() {
	    if (gameOver || completing || dealing)
	        return;
	    
	    if (multi && multiMatchEnded)
	        return;

	    stopHintsIfActive();
        
	    if (playingSolution())
	        return;
        
        if (isGameOver())
            return;
        
		if (undos == null || undos.empty()) {
			return;
		}

		if (autoCompleteAsked) {
            toolbar.removeAutoComplete();
            hideAutoCompleteButton();
            autoCompleteAsked = false;
        }
		
		playUndoSound();
		
		// The undo counts as a move; when incMoves reports it counted, the stats and score are
		// reversed as well.
		boolean moveWasCounted = incMoves(true);

		Move move = undos.pop();
		if (moveWasCounted) {
    		stats.incUndos();
    		// Undoing the stock reset: moving the waste back to an empty stock also clears the red
    		// X.
    		if (move.toStack == 12 && move.fromStack == 11 && stock.size() == 0) {
    			score.undoThru();
    			stock.noRedX();
    		}
    		
    		if (move.toStack < 7 && move.fromStack == 12)
    			Score.undoFromTableau();
    		
    		score.undo();
		}
    
		// A flip record must sit above the move that exposed the card. If the stack is empty, the
		// whole history is dropped.
		if (move.toStack == move.fromStack) {

			if (allStacks[move.toStack].size() == 0) {
				undos.clear();    
				Log.d("undo", "corrupted: from=" + move.fromStack + " to=" + move.toStack + " count=" + move.count);
				return;
			}
			
			if (undos.empty()) {
				Log.d("undo", "corrupted undos,missing undo after card flip");
				return;
			}

			allStacks[move.toStack].unflipCard();
			move = undos.pop();
		}
	
		int ssize = allStacks[move.toStack].size();

		// The target holds fewer cards than the move carried, so the history no longer matches the
		// table and is cleared.
		if (ssize < move.count) {
			undos.clear();
			Log.d("undo", "corrupted: from=" + move.fromStack + " to=" + move.toStack + " count=" + move.count);
		} else {
			
			ArrayList<Card> cs = new ArrayList<Card>(ssize);
						
			for (int i = 0; i < move.count; i++) {                   	
				// The top move.count cards are taken in their stack order, so the bottom card of
				// the run comes first.
				cs.add(0, allStacks[move.toStack].get(ssize - 1 - i));
			}
			
			// Multi-card moves outside the stock go back as one group.
			if (move.count == 1 || move.fromStack == 11 || move.toStack == 11) {
				allStacks[move.fromStack].undoAdd(cs);
			} else {
				CardGroup cg = new CardGroup();
				
				cg.add(cs);
				allStacks[move.fromStack].undoAdd(cg);
			}
	
			if (move.toStack >= 0 && move.toStack < 7) {
				allStacks[move.toStack].repaint();
				cs.get(0).bringToFront();
			}
			
			// Taking a card off a foundation, stacks 7 to 10, lowers the celebration level.
			if (move.toStack >= 7 && move.toStack < 11) {
				decrementCelebrationIntensityLevel();
			}
		}
	}

	public void    checkWinning() {
	    
	    if (Toolbar.winningShown == true) {
	        toolbar.removeWinningButton();
	        Toolbar.winningShown = false;
	    }
	}
	
	/**
	 * Offers to play the solution. Both buttons clear blockWinningButton. Button sounds follow the
	 * sounds setting.
	 */
	public void    askWinning() {

	    if (!dealing && !completing) {
            try {
                if (Solitaire.appInstance != null) {
                    AlertDialog alert = new AlertDialog.Builder(Solitaire.appInstance).setMessage(resources.getString(R.string.howtowin)).setCancelable(true)
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton)
                            {
                                Solitaire.appInstance.blockWinningButton = false;
                                playSolution();
                            }
                        }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton)
                            {
                                Solitaire.appInstance.blockWinningButton = false;
                            }
                        }).create();
                    alert.show();

                    if (MWView.sounds == false) {
                        Button b = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                        
                        if (b != null)
                            b.setSoundEffectsEnabled(false);
                        
                        b = alert.getButton(DialogInterface.BUTTON_NEUTRAL);
                        
                        if (b != null)
                            b.setSoundEffectsEnabled(false);
                        
                        b = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                        
                        if (b != null)
                            b.setSoundEffectsEnabled(false);
                    }
                }
            } catch (Throwable t) {
            }
        }
    }
    
    /**
     * Shows the pending replay dialog again, only when scoring mode 2 is configured.
     */
    public static void      showPlayVegas() {
        if (Score.getConfiguredScoring() == 2 && askAlert != null) {
            askAlert.show();
        }
    }

}

package com.cyreno.solitairewear;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.galvitix.electroserver5.client.extensions.api.value.EsObject;
import com.cyreno.ElectroClient.MWEsServer;
import java.util.Stack;

public class MWView extends View implements AnimationListener, MWEsServer.IMWEsServerListener {
	private static int timeMovesLabelWidths;
	
	private static int LABEL_OVERFLOW_LIMIT = 99999;
	private static String LABEL_OVERFLOW_TEXT = "-----";
	
	public static boolean roundScreen = false;
	public static int bottomInset = 0;
	private static WhatsNewDialog wnd = null;
	
	protected Deck deck;
	private CardStack[] allStacks;
	
	private Foundation[] foundations;
	private Tableau[] tableaus;
	private Stock stock;
	private Waste waste;
	private int randomWins;
	private int winningWins;
	private int randomReplayedWins;
	private int winningReplayedWins;
	
	public int mw, mh;
	private String moveString;
	private boolean gameOver;
	private boolean terminating;
	private boolean dealing;
	private int moves;
	private boolean multi;
	private boolean multiReceivedForfeitWhileCompleting;
	private boolean multiReceivedDisconnectWhileCompleting;
	private long gameTimeStarted;
	private long gameTimeElapsed;
	private ImageView autoCompleteButton;
	private View autoCompleteButtonHitExtensionView;
	private Stack<Move> undos;
	private SolutionPlayer solutionPlayer;
	public int dpi;
	private String alias;
	private boolean drawThree;
	private Score score;
	private boolean orientationChanged;
	public Resources resources;
	public Statistics stats;
	public boolean rightHand;
	private int tolerance;
	private boolean placedLeaderboard;
	private Card[] cards;
	private TextView timeLabel, scoreLabel;
	private TextView movesLabel;
	private Toolbar toolbar;
	
	private int congratsTime;
	private String uuid;
	private String winText;
	private TextView msgLabel;
	private MWProgressBar multiProgressBar;
	
	private WinningAnimation winAnim;
	
	private boolean replayed;
	private ViewGroup main;
	
	private boolean timeMoves;
	
	private ViewGroup toolbarLayout;
	
	private Runnable RematchTimerTask;
	
	
	private void showAutoCompleteButton() {
		// This runs only when both views are detached, so neither is ever added twice. The undo
		// button is hidden because it shares the spot.
		if (main != null && autoCompleteButton != null && autoCompleteButton.getParent() == null && autoCompleteButtonHitExtensionView != null && autoCompleteButtonHitExtensionView.getParent() == null) {

			hideUndoButton();
			main.addView(autoCompleteButton);
			main.addView(autoCompleteButtonHitExtensionView);

		}
	}
	
	private void hideAutoCompleteButton() {
		if (main != null) {
			if (autoCompleteButton != null && autoCompleteButton.getParent() != null) {
				main.removeView(autoCompleteButton);
			}
			if (autoCompleteButtonHitExtensionView != null && autoCompleteButtonHitExtensionView.getParent() != null) {
				main.removeView(autoCompleteButtonHitExtensionView);
			}
		}
	}
	
	
	public boolean killWinningAnimation() {
		boolean killing = false;
		// While the game is blocked, the first call starts stopping the animation. Later calls
		// report true while the stop is still in progress.
		if (Solitaire.blocked && winAnim != null && !winAnim.killingWinAnimation()) {
			winAnim.stopAnimation();
			killing = true;
		}
		else if (winAnim != null && winAnim.killingWinAnimation()) {
			killing = true;
		}
		return killing;
	}
	
	/**
	 * This gives equal gaps around seven cards: eight gaps, including both outer margins.
	 */
	private int calcCardGap(int width, int height) {
		return (width - tableaus[0].getW() * 7) / 8;
	}
	
	private int calcLocationXPort(int width, int height) {
		return ((width - tableaus[0].getW() * 7) - (calcCardGap(width, height) * 6)) / 2;
	}
	
	private int calcScoreX(int width, int height) {
		return roundScreen ?
				determineXCoordinateAlongCircularScreen(calcLabelY(width, height), true) + convertToPixel(4) :
				Math.max(calcCardGap(width, height), calcLocationXPort(width, height));
	}
	
	private int calcLabelY(int width, int height) {
		return roundScreen ?
				(int)(mw * 0.16094f) : 0;
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// msgLabel is checked as a marker that the child views exist. Until then, layout would
		// dereference null labels.
		if (terminating || msgLabel == null)
			return;
		Solitaire.animationManager.stopAnimations();
		
		
		// A resize during the deal is recorded so the dealing code can react after the cards are
		// repositioned.
		if (dealing) {
			orientationChanged = true;	
		}
		
		Solitaire.width = w;
		Solitaire.height = h;
		
		
		mw = w;
		mh = h;
		

		// The drag tolerance is 3% of the shorter side, capped at 20 px. For example, a 320 px
		// side gives 9, and 1080 px gives 32, which is capped to 20.
		if (mw > mh)		tolerance = mh * 3 / 100;
		else				tolerance = mw * 3 / 100;
		if (tolerance > 20)	tolerance = 20;
		
		Log.d("Solitaire.MWView", "w=" + w + " h=" + h + " oldw=" + oldw + " oldh=" + oldh + " tolerance=" + tolerance);
		
		
		int fCardGap, tCardGap;
		int fLocX, fLocY, tLocX, tLocY, sLocX, sLocY;
		int wLocX, wLocY;
		int labelY = 0;
		
		Paint paint = new Paint();
		paint.setTextSize(msgLabel.getTextSize());
		float center = mw / 2;
		float centerTextWidth = paint.measureText(msgLabel.getText().toString()) / 2;
		if ((center - centerTextWidth) < 0)
			; // too big a font, what do I do with it.
		
		try {
			SharedPreferences prefs = Solitaire.appInstance.getSharedPreferences("MWSolitaire", Activity.MODE_PRIVATE);
			roundScreen = prefs.getBoolean("ROUND_SCREEN", false);
		} catch (Exception e) {
			roundScreen = false;
		}
		
		final float NONINVASIVE_Y_BUFFER = 0.01f;
		int yBuffer = (int) (mw * NONINVASIVE_Y_BUFFER);
		
		labelY = calcLabelY(w, h);
		
		timeMovesLabelWidths = mw;
		
		// On a round screen, the top row starts low enough to clear both the labels and the circle
		// edge where the seven-card-wide row begins. The first tableau column starts at the circle
		// edge at that height.
		if(roundScreen) {
			final int extendedBuffer = 1;

			int cardWidth = Solitaire.cardW;
			float minimumWidth = cardWidth * 7 + 8;
			int mimimumYPosition = determineYCoordinateAlongCircularScreen(mw / 2.0f - minimumWidth / 2.0f, true, false);
			fLocY = (int)movesLabel.getTextSize() + labelY + yBuffer;
			fLocY = Math.max(fLocY, mimimumYPosition);
			tLocY = fLocY + foundations[0].getH() + (int) (2.5f * yBuffer);
			
			wLocY = sLocY = fLocY;
			fCardGap = 0;
			tCardGap = extendedBuffer;
			tLocX = determineXCoordinateAlongCircularScreen(fLocY, true);
			timeMovesLabelWidths = mw - determineXCoordinateAlongCircularScreen(labelY, true) * 2;
		} else {
			// On a square screen, the top row sits at 7.8125% of the width plus a 1% buffer. For
			// example, mw = 320 gives 25 + 3 = 28.
			fLocY = (int) Math.ceil(0.078125f * mw) + yBuffer;
			tLocY = fLocY + foundations[0].getH() + (int) (2.5f * yBuffer);
			tCardGap = calcCardGap(w, h);
			wLocY = sLocY = fLocY;
			fCardGap = tCardGap;
			tLocX = (mw - tableaus[0].getW() * 7 - tCardGap * 6) / 2;
		}
		
		// In right-hand mode, the stock goes above the last tableau column and the foundations
		// start at the left. The waste is centred in the space between the last foundation and the
		// stock.
		if (rightHand) {
			fLocX = tLocX;
			sLocX = fLocX + tableaus[0].getW() * 6 + tCardGap * 6;
			// This reserves room for one card plus two spreads, which is the full width of a
			// fanned draw-three waste.
			int waste_foundation_gap = (sLocX - (fLocX + tableaus[0].getW() * 4 + fCardGap * 3) - (tableaus[0].getW() + 2 * waste.getSpread())) / 2;
			wLocX = fLocX + tableaus[0].getW() * 4 + fCardGap * 3 + waste_foundation_gap;
		} else {
			// In left-hand mode, the stock sits over the first column and the foundations end over
			// the last column. The waste is centred between the stock and the first foundation.
			fLocX = tLocX + tableaus[0].getW() * 3 + tCardGap * 6 - fCardGap * 3;
			sLocX = tLocX;
			int waste_foundation_gap = (fLocX - (sLocX + tableaus[0].getW()) - (tableaus[0].getW() + 2 * waste.getSpread())) / 2;
			wLocX = sLocX + tableaus[0].getW() + waste_foundation_gap;
		}
		
		for (int i = 0; i < 4; i++) {
			foundations[i].setLocation(fLocX, fLocY);
			foundations[i].invalidate();
			fLocX += foundations[i].getW() + fCardGap;
		}
		
		for (int i = 0; i < 7; i++) {
			if(roundScreen) {
				int leftSideEdge = determineYCoordinateAlongCircularScreen(tLocX, false, false);
				int rightSideEdge = determineYCoordinateAlongCircularScreen(tLocX + Solitaire.cardW, false, false);
				tableaus[i].setupRoundScreenBottomBorder(Math.min(leftSideEdge, rightSideEdge));
			}
			
			tableaus[i].setLocation(tLocX, tLocY);
			tableaus[i].invalidate();
			tLocX += tableaus[i].getW() + tCardGap;
		}
		stock.setLocation(sLocX, sLocY);
		stock.invalidate();
		waste.setLocation(wLocX, wLocY);
		
		
		
		int topRowExtension = (int) labelTextSize();
		
		// These set the touch margins around each pile. In left-hand mode, the stock extension is
		// flipped so it points away from the screen edge.
		Card.setupFoundationExtensions(fCardGap, fCardGap, topRowExtension, topRowExtension);
		Card.setupTableauExtensions(tableaus[0].getW() / 5 + tCardGap, tableaus[0].getW() / 5 + tCardGap, 0, tableaus[0].getW() / 2);
		Card.setupStockExtensions(0, stock.getW(), topRowExtension, topRowExtension);
		Card.setupWasteExtensions(0, 0, topRowExtension, topRowExtension);
		
		if (!rightHand) {
			Card.setupStockExtensions(stock.getW(), 0, topRowExtension, topRowExtension);
		}
		
		
		int movesXAlignment;
		if(roundScreen)
		{
			movesXAlignment = determineXCoordinateAlongCircularScreen(labelY, false);
		} else {
			movesXAlignment = mw;
		}
		// The moves label is right aligned, so its left edge is its right alignment point minus
		// its width. On a round screen, that point is the circle edge at the label's height.
		movesLabel.setLayoutParams(new AbsoluteLayout.LayoutParams(timeMovesLabelWidths, ViewGroup.LayoutParams.WRAP_CONTENT, movesXAlignment - timeMovesLabelWidths, labelY));
		
		scoreLabel.setLayoutParams(new AbsoluteLayout.LayoutParams(timeMovesLabelWidths, ViewGroup.LayoutParams.WRAP_CONTENT, calcScoreX(mw, mh), labelY));
		
		timeLabel.setLayoutParams(new AbsoluteLayout.LayoutParams(timeMovesLabelWidths, ViewGroup.LayoutParams.WRAP_CONTENT, (mw - timeMovesLabelWidths) / 2, labelY));
		
		movesLabel.setGravity(Gravity.RIGHT);
		timeLabel.setGravity(Gravity.CENTER_HORIZONTAL);
		movesLabel.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
		timeLabel.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
		
		String msg = msgLabel.getText().toString();
		if (msg != null && !msg.equals("")) {
			setMsg(msg);
		}
		msgLabel.bringToFront();
		
		try {
			Solitaire.congratsDim.bringToFront();
		} catch (Throwable e) {}
		
		if (solutionPlayer != null) {
			positionSolutionControls();
		}
		if (winAnim != null) {
			winAnim.stopAnimation();
		}
		
		toolbarLayout.setVisibility(View.INVISIBLE);
		
		// Both runnables are posted with a zero delay so they run after the current layout pass,
		// when the new sizes have taken effect. The toolbar and labels are hidden until then.
		postDelayed(new Runnable() {
			
			@Override
			public void run() {
				stopHintsIfActive();
			}
		}, 0);
		

		
		
		postDelayed(new Runnable() {
			
			@Override
			public void run() {
				if (terminating || toolbar == null)
					return;
				toolbar.setSize(mw, mh);
				if (!toolbar.visible) {
					toolbar.hideOnRotation(false);
				} else {
					toolbar.showOnRotation(false);
				}
				toolbarLayout.setVisibility(View.VISIBLE);
				timeLabel.setVisibility(View.VISIBLE);
				scoreLabel.setVisibility(View.VISIBLE);
				movesLabel.setVisibility(View.VISIBLE);
			}
		}, 0);
		
		resetAutoHintTimer();
		
		if (wnd != null) {
			wnd.onSizeChanged(mw, mh);
		}
		
		if (multiProgressBar != null) {
			// The progress bar is hidden during relayout and only shown again if it was visible
			// before.
			boolean scoreWasVisible = multiProgressBar.getVisibility() == View.VISIBLE ? true : false;
			if (scoreWasVisible) {
				multiProgressBar.setVisibility(View.INVISIBLE);
			}

			postDelayed(new Runnable() {
				
				@Override
				public void run() {
					if (terminating)
						return;
					layoutMultiScore();
					if (scoreWasVisible) {
						multiProgressBar.setVisibility(View.VISIBLE);
					}
				}
			}, 0);
			
		}
	}
	
	/**
	 * I have the circle, and a y coordinate for which I wish to have the x coordinate along the curve
	 * of the circle.  
	 * 
	 * @param yCoordinate
	 * @param leftSide
	 * @return the x coordinate on the circle, or -1 if yCoordinate is off the screen
	 */
	
	private int determineXCoordinateAlongCircularScreen(float yCoordinate,
			boolean leftSide) {
		// Any y outside 0..mw returns -1. Callers on the round layout use the result directly as a
		// coordinate.
		if (yCoordinate < 0f || yCoordinate > mw)
			return -1;
		
		// The screen is treated as a circle of diameter mw, so the radius is mw / 2. mh is
		// ignored. For example, with mw = 400 and y = 100, the inset is 100 and x = 200 -
		// sqrt(40000 - 10000), which is about 27 on the left side.
		float radiusSquared = mw / 2;
		radiusSquared *= radiusSquared;

		float yInset = mw / 2 - yCoordinate;
		// a,b,c triangle formula... asquared + bsquared = csquared
		// c is the radius of the screen, mw / 2
		// yInset * yInset + x * x = (mw / 2) * (mw / 2)
		int xInset = (int) Math.sqrt(radiusSquared - (yInset * yInset));	
		return leftSide ? (mw / 2 - xInset) : (mw / 2 + xInset);
	}

	/**
	 * This mirrors determineXCoordinateAlongCircularScreen with the axes swapped. For the bottom
	 * side, the result is clamped to mw - bottomInset unless ignoreBottomInset is true.
	 */
	private int determineYCoordinateAlongCircularScreen(float xCoordinate,
			boolean topSide, boolean ignoreBottomInset) {
		if (xCoordinate < 0f || xCoordinate > mw)
			return -1;
		
		float radiusSquared = mw / 2;
		radiusSquared *= radiusSquared;

		float xInset = (mw / 2 - xCoordinate);
		// a,b,c triangle formula... asquared + bsquared = csquared
		// c is the radius of the screen, mw / 2
		// xInset * xInset + y * y = (mw / 2) * (mw / 2)
		int yInset = (int) Math.sqrt(radiusSquared - (xInset * xInset));
		return topSide ? (mw / 2 - yInset) : ignoreBottomInset ? (mw / 2 + yInset) : (Math.min(mw - bottomInset, mw / 2 + yInset));
	}
	
	
	private boolean moveToFoundation(CardGroup cg) {
		for (int i = 0; i < 4; i++) {
			if (foundations[i].add(cg, true)) {
				if (i == 3) {
					// Once a card lands on the last foundation in landscape, the toolbar is raised
					// so the card does not cover it.
					if (mw > mh && toolbar.visible) {
						toolbarLayout.bringToFront();
					}
				}
				if (multi && multiProgressBar != null) {
					multiProgressBar.bringToFront();
				}
				return true;
			}
		}

		return false;
	}
	
	private boolean dropCardGroup(CardGroup cg) {
		boolean intersectedAnyStack = false;
		CardStack cs = cg.getStack();

		for (int i = 0; i < 4; i++) {
			if (foundations[i].intersects(cg.getFirst().getRect())) {
				if (foundations[i] != cs) {
					intersectedAnyStack = true;
				}
				if (foundations[i].add(cg, true)) {
					if (i == 3) {
						if (mw > mh && toolbar.visible) {
							toolbarLayout.bringToFront();
						}
					}
					if (multi && multiProgressBar != null) {
						multiProgressBar.bringToFront();
					}
					return true;
				}
			}
		}

		for (int i = 0; i < 7; i++) {
			if (tableaus[i].intersects(cg.getFirst().getRect())) {
				if (tableaus[i] != cs) {
					intersectedAnyStack = true;
				}
				if (tableaus[i].add(cg, true)) {
					return true;
				}
			}
		}

		// A failed drop plays the shake sound only if it touched a stack other than its own, so a
		// drop back onto the source pile stays silent.
		if (intersectedAnyStack) {
			playShakeSound();
		}
		return false;
	}
	
	
	private boolean incMoves() {
		return incMoves(false);
	}
	
	/**
	 * Counts a completed move and refreshes the label. The move is read from undos.peek(), so the
	 * move must already be pushed before this is called, or peek throws on an empty stack. Returns
	 * false when the move is not counted.
	 */
	private boolean incMoves(boolean isUndo) {
		checkAllFaceUpAchievement();
		checkAllAcesAchievement();
		
		updateHintsAfterMoveMade(undos.peek(), isUndo);
		
		// moves between foundations, and a king moving between tableaus onto an empty one, don't count as a move
		Move move = undos.peek();
		// Stack indexes 7 to 10 are the four foundations. A move between two foundations leaves
		// the count unchanged.
		if ((move.fromStack >= 7 && move.fromStack < 11)
				&& (move.toStack >= 7 && move.toStack < 11)) {
			return false;
		} else if ((move.fromStack >= 0 && move.fromStack < 7)
				&& (move.toStack >= 0 && move.toStack < 7)) {
			if (allStacks[move.fromStack].size() == 0
					&& allStacks[move.toStack].get(0).getRank() == 13) {
				return false;
			} else if (allStacks[move.toStack].size() == 0
					&& allStacks[move.fromStack].get(0).getRank() == 13) {
				return false;
			}
		}
		moves++;
		updateMovesLabel();
		return true;
	}

	
	private void updateMovesLabel() {
		try {
			if (multi) {
				String moveInfo = "";
				movesLabel.setText(moveInfo);
			} else if (timeMoves) {
				// Above 99999, the count is replaced by dashes so it does not overflow the label
				// width.
				if (moves > LABEL_OVERFLOW_LIMIT) {
					movesLabel.setText(moveString + " " + LABEL_OVERFLOW_TEXT);
				} else {
					movesLabel.setText(moveString + " " + moves);
				}
				updateTimeLabel();
			} else {
				movesLabel.setText("");
			}
		} catch (Throwable e) {}
	}

	public void resetMsg() {
		setMsg("");
	}
	
	private void checkGameOver() {
		if (terminating || gameOver) {
			return;
		}
		if (isGameOver()) {
			if (multi) {
				multiEndMatch();
			}
			cancelAutocompleteSound();
			playVictorySound();
			setGameOver();

			toolbar.removeAutoComplete();
			hideAutoCompleteButton();	

			toolbar.startFlashingPlayButton();

			int time;
			// A gameTimeStarted of 0 means the timer is paused. Otherwise, the running segment is
			// added to the stored elapsed time, and the sum is converted to seconds.
			if (gameTimeStarted == 0) {
				time = (int) gameTimeElapsed / 1000;
			} else {
				time = (int) (gameTimeElapsed + (SystemClock.uptimeMillis()-gameTimeStarted)) / 1000;
			}
			score.endGame(time);

			if (deck.playingAWinner) {
				if (replayed) {
					++winningReplayedWins;
				} else {
					++winningWins;
				}
			} else {
				if (replayed) {
					++randomReplayedWins;
				} else {
					++randomWins;
				}

			}

			checkBetterSolution();

			if (!multi) {
				placedLeaderboard = deck.reportWinner(stats.undos, stats.hints, uuid, new WinDealScore(alias, Score.stdScore, moves, time), Score.isFirstPlay());
				stats.gameWon(drawThree, moves, time);
				if(placedLeaderboard && Solitaire.playServices != null)
				{
					Solitaire.playServices.unlockAchievement(R.string.achievement_ontheboard);
				}
			}
			
			boolean rate = !multi && Solitaire.appRater != null ? Solitaire.appRater.newSignificantEvent() : false;
			
			if (!multi && Solitaire.friendPrompter != null && !rate) {
				Solitaire.friendPrompter.newSignificantEvent();
			}
		

			
			updateScoreLabel();
						
			congratsTime = time;
			
			if (!multi) { 
				int highestScore = stats.getBestScore();
				int shortestWinTime = stats.getBestTime();
				// A stored best of 0 or below means there is no record yet. Treating it as
				// MAX_VALUE makes any win count as a new best.
				if (shortestWinTime <= 0)
					shortestWinTime = Integer.MAX_VALUE;
				int fewestMoves = stats.getBestMoves();
				if (fewestMoves <= 0)
					fewestMoves = Integer.MAX_VALUE;
				// The order of these checks matters: combined records are tested before single
				// ones, so the most complete message wins.
				if (Score.stdScore >= highestScore && congratsTime <= shortestWinTime && moves <= fewestMoves) {
					winText = resources.getString(R.string.personalscoretimemoves);
				} else if (Score.stdScore >= highestScore && moves <= fewestMoves) {
					winText = resources.getString(R.string.personalscoremoves);
				} else if (Score.stdScore >= highestScore && congratsTime <= shortestWinTime) {
					winText = resources.getString(R.string.personalscoretime);
				} else if (Score.stdScore >= highestScore) {
					winText = resources.getString(R.string.personalscore);
				} else if (congratsTime <= shortestWinTime && moves <= fewestMoves) {
					winText = resources.getString(R.string.personaltimemoves);
				} else if (congratsTime <= shortestWinTime) {
					winText = resources.getString(R.string.personaltime);
				} else if (moves <= fewestMoves) {
					winText = resources.getString(R.string.personalmoves);
				} else {
					winText = "";
				}
				// A leaderboard placement replaces the personal-best text. The first-play rank is
				// preferred when it is best or tied and this score matches it.
				if (deck.playingAWinner && dpi > 120 && placedLeaderboard) {
					WinGame.LeaderboardEntry firstEntry = WinGame.getPlayerLeaderboardEntry(deck.getFirstPlays());
					WinGame.LeaderboardEntry scoreEntry = WinGame.getPlayerLeaderboardEntry(deck.getBestScores());
					WinGame.LeaderboardEntry movesEntry = WinGame.getPlayerLeaderboardEntry(deck.getFewestMoveScores());
					
					if (firstEntry.rank <= scoreEntry.rank &&  
							firstEntry.rank <= movesEntry.rank &&
							firstEntry.wds.score == Score.stdScore)
					{
						winText = resources.getString(R.string.leaderboardRanked, firstEntry.rank, resources.getString(R.string.firstPlay));
					} else {
						if (scoreEntry.rank <= movesEntry.rank && scoreEntry.wds.score == Score.stdScore) {
							winText = resources.getString(R.string.leaderboardRanked, scoreEntry.rank, resources.getString(R.string.bestScore));
						} else {
							winText = resources.getString(R.string.leaderboardRanked, movesEntry.rank, resources.getString(R.string.fewestMoves));
						}
					}
					toolbar.showWinningBadge();
				}	
				// When congratulations are off or dpi is 120 or below, the record text is shown
				// directly. Otherwise, only "you won" is shown here.
				if (Solitaire.congratsOff || dpi <= 120) {
					if (winText.length() == 0) {
						setMsg(resources.getString(R.string.you_won));
					} else {
						setMsg(winText);
					}
				} else {
					setMsg(resources.getString(R.string.you_won));
					Congratulations.donePressed = false;
				}
				
				try {
					winAnim = WinningAnimation.generateRandomAnimation(cards, foundations);
					toolbar.hide(true);
				} catch (Exception e) {}
			} else {
				setMsgOnUIThread(resources.getString(R.string.multi_win_waiting));
				sendMultiStats();
				// If the opponent forfeited or disconnected during auto-complete, the win is
				// confirmed locally with type 6 instead of being sent to the server.
				if (multiReceivedForfeitWhileCompleting || multiReceivedDisconnectWhileCompleting) {
					EsObject o = new EsObject();
					o.setInteger("t", 6);
					confirmMultiWin(o);
				} else {
					sendMultiWin();
				}
				
				// If no rematch arrives, RematchTimerTask runs after 45 s.
				this.postDelayed(RematchTimerTask, 45000);
			}


			if (!multi) {
				if (!toolbar.visible) {
					layoutAndToggleMultiScore();
				}
			}

		} else {
			// Auto-complete is offered only when the stock is empty, the waste holds at most one
			// card, and every card is face up. The loop returns early at the first face-down card.
			if (stock.size() == 0 && waste.size() <= 1 && !Toolbar.autoCompleteShown) {
				for (Card c : cards) {
					if (!c.getShowFront()) {
						return;
					}
				}
				askAutoComplete();
			}
		}
	}
	private void checkAllFaceUpAchievement() {
		if(Solitaire.playServices == null || stock.size() != 0 || waste.size() != 0)
			return;
		for(Foundation f : foundations) {
			if(f.size() != 0)
				return;
		}
		int count = 0;
		for(Tableau t : tableaus) {
			for(Card c : t.cards) {
				if(c.getShowFront()) {
					count++;
				}
				else
					return;
			}
		}
		// The count is all 52 cards, which can only happen with the stock, waste and foundations
		// empty and every tableau card face up.
		if(count == 52) {
			Solitaire.playServices.unlockAchievement(R.string.achievement_allhandsondeck);
		}
	}
	private void checkAllAcesAchievement() {
		// The check requires a first pass, a full stock of 24, and all four foundations occupied.
		if(Score.getTimesThroughDeck() != 0 || stock.size() != 24 || Solitaire.playServices == null)
			return;
		for(Foundation f : foundations) {
			if(f.size() == 0)
				return;
		}
		
		Solitaire.playServices.unlockAchievement(R.string.achievement_acesup);
	}
	
}

/*
 * Runs one game of Klondike solitaire on a small and possibly round screen, and can also run a
 * timed two-player match against a remote opponent. setMain must be called once before anything
 * else: it builds the 52 card views, the 13 stacks and the on-screen buttons, then restores any
 * saved game. From there, touches become moves recorded on the shared undo stack. Several
 * Handler-driven Runnables work off that state: the one-second clock, the step-by-step deal,
 * auto-complete, hints and auto-hints. Match messages arrive through server callbacks and move
 * through the multi* flags, which the timer and dialogs read. A terminating flag makes every
 * posted task stop once terminate has run.
 */
package com.cyreno.solitairewear;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import com.cyreno.ElectroClient.MWEsServer;

import java.util.ArrayList;
import java.util.Random;
import java.util.Stack;
import java.util.Timer;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.AudioManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsoluteLayout;
import java.util.HashMap;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Button;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ListView;
import android.widget.Toast;
import com.galvitix.electroserver5.client.extensions.api.value.EsObject;
import android.app.Activity;
import android.graphics.Paint;
import android.net.Uri;
import com.cyreno.animation.MWViewPropertyAnimatorManager;
import com.galvitix.electroserver5.client.api.EsMessageType;
import com.galvitix.electroserver5.client.api.EsPrivateMessageEvent;
import com.galvitix.electroserver5.client.api.EsUserUpdateAction;
import com.galvitix.electroserver5.client.api.EsUserUpdateEvent;
import com.cyreno.ElectroClient.MWEsConstants;
import android.graphics.Point;
import android.preference.PreferenceManager;
import com.cyreno.animation.MWViewPropertyAnimator;
import com.cyreno.animation.RandomUtil;

/**
 * Cards report the end of their animations through animationFinished (the AnimationListener role),
 * and the match server client reports connection stages through onMWEsServerNotification. Two
 * further handlers, onEsPrivateMessage and onEsUserUpdate, are registered by method name and must
 * keep those names and signatures.
 */
public class MWView extends View implements AnimationListener, MWEsServer.IMWEsServerListener {
	private static final String TAG = "Solitaire.MWView";
	/**
	 * Stack numbering used everywhere: tableaus are 0 to 6, foundations 7 to 10 (FOUNDATION is 7),
	 * the stock is 11 and the waste is 12. These same numbers index allStacks and appear as
	 * fromStack/toStack in every Move on the undo stack.
	 */
	private static final int TABLEAU_COUNT = 7;
	private static final int FOUND_COUNT = 4;
	private static final int STOCK = FOUND_COUNT + TABLEAU_COUNT;
	private static final int WASTE = STOCK + 1;
	private static final int TABLEAU = 0;
	private static final int FOUNDATION = TABLEAU + TABLEAU_COUNT;
	private static final int DRAW_MOVE_THRESHOLD = 500;
	private static final int TOUCHDOWN_MOVE_THRESHOLD = 1000;
	private static final int WRAP_CONTENT = -2;
	/**
	 * Milliseconds of inactivity before an auto hint appears. It is also the window after an ad
	 * during which AutoHintStartTask postpones itself.
	 */
	private static final int AUTO_HINT_DELAY = 15000;
	private static final int HINT_DELAY = 1300;
	private static final boolean MULTI_ENABLED = true;
	/**
	 * Request code for the alias screen. beginMultiplayer and onActivityResult write the same
	 * value 10101 as a literal, so all three must stay equal.
	 */
	public static final int MULTI_ALIAS_REQUEST = 10101;
	/**
	 * Length of a match in milliseconds: 300000 is five minutes. It also serves as the maximum of
	 * the match progress bar.
	 */
	private static final int MULTI_TIME_MAX = 300000;
  	/**
  	 * If the opponent's stats messages stop for this long (30 s), TimerTask ends the match. The
  	 * check starts only after the first stats message has arrived.
  	 */
  	private static final int MULTI_STATS_TIMEOUT = 30000;
	private static final int MULTI_CONNECT_RETRY_DELAY = 1000;
	/**
	 * Applies separately to each connection stage, because every server notification resets
	 * multiConnectTimeStarted.
	 */
	private static final int MULTI_CONNECT_TIMEOUT = 45000;
	/**
	 * The deal menu offers "forfeit" instead of "disconnect" once a running match is more than 29
	 * s old.
	 */
	private static final int MULTI_FORFEIT_THRESHOLD = 29000;
	/**
	 * How long RematchTimerTask waits, after a match ends or a rematch is requested, before it
	 * treats the opponent as gone.
	 */
	private static final int MULTI_REMATCH_TIMEOUT = 45000;
	/**
	 * If no intensity change happened for 8 s, incrementCelebrationIntensityLevel starts counting
	 * again from zero.
	 */
	private static final long INTENSITY_RESET_AFTER_MILLIS = 8000L;
	/**
	 * Upper bound of celebrationIntensityLevel. Reaching it switches to the harp or auto-complete
	 * sound in the score-sound logic.
	 */
	public static final int MAX_CELEBRATION_INTENSITY = 9;
	public static final int  MAX_SOUND_STREAMS=8;
	/**
	 * Gap between score sounds during auto-complete. The harp gap replaces it once intensity is at
	 * its maximum and new sounds are on.
	 */
	private static final int SCORE_SOUND_DURATION = 600;
	private static final int HARP_SOUND_DURATION = 2500;
	/**
	 * Read from the "AnimationsAndSounds" setting. Value 1 turns on the new sounds, particles,
	 * glows and card shaking; any other value means the classic behaviour.
	 */
	private static int animationsAndSounds = 0;
	/**
	 * Shared celebration level, 0 to 9. It rises with each card played to a foundation, falls on
	 * undo, and is reset on a new deal.
	 */
	public static int celebrationIntensityLevel = 0;
	/**
	 * The deal-type or replay dialog currently open. It is static so that showPlayVegas can show
	 * it again; handlers set it to null once a choice has been handled.
	 */
	private static AlertDialog askAlert;
	public boolean backUndo;
	/**
	 * Master switch for every play*Sound helper. loadSettings sets it to false on each call.
	 */
	public static boolean sounds;
	public static boolean useNewSounds;
	public static boolean roundScreen = false;
	public static int bottomInset = 0;
	public static Boolean isClassic;

	/**
	 * Width of each of the three top labels. Set to the full screen width, or to the chord of the
	 * circle at the label row on round screens.
	 */
	private static int timeMovesLabelWidths;

	private Boolean hwAccelerationEnabled;

	private SoundPool soundPool;
	public boolean soundsLoaded = false;
	private boolean newSoundsLoaded = false;
	/**
	 * One score sound per intensity level. getScoreSoundToPlay maps level n to index n-1.
	 */
	private int NUM_SCORE_SOUNDS = 10;
	private int[] scoreSounds = new int[NUM_SCORE_SOUNDS];
	private final int NUM_STOCK_FLIP_SOUNDS = 2;

	private int cardBackIndex;
	private int backgroundIndex;

	private int tapMoveSound;
	private int undoSound;
	private int shakeSound;
	private int autoCompleteSound;
	private int classicCardMoveSound;
	private int dropCardSound;
	private int victorySound;
	private MediaPlayer shuffleSound;
	private MediaPlayer oldShuffleSound;
	private int lastStreamPlayed;
	private int lastAutoCompleteStreamPlayed;

	/**
	 * Two stock-flip sounds played in turn; currStockFlipSound holds the next index before it is
	 * wrapped.
	 */
	private int[] stockFlipSounds = new int[NUM_STOCK_FLIP_SOUNDS];
	private int currStockFlipSound;

	private Toolbar toolbar;
	private int congratsTime = 0;
	private boolean placedLeaderboard = false;
	private String winText="";

	/**
	 * dealtCardCount counts cards placed by the stepwise deal and layoutCount indexes the next
	 * card to place. Both, along with dealRow and dealColumn, must be zeroed before each deal.
	 */
	int dealtCardCount = 0;
	int countNum1 = 0;
	int countNum2 = 0;
	int layoutCount = 0;
	int initialDelay = 1000;
	int period = 1000;
	Timer timer = new Timer();

	/**
	 * downX/downY hold where the current touch began. prevX/prevY hold the last position a move
	 * event was acted on, and prevDownTime holds the time of the previous touch-up that handled a
	 * card group.
	 */
	private int downX;
	private int downY;
	private int prevX;
	private int prevY;
	private long prevDownTime;

	/**
	 * Time of the last touch-down. Small drags within 1000 ms of it are ignored; the first move
	 * that passes that window sets it to 0, so later small drags are accepted.
	 */
	private long lastTouchDownTime;
	/**
	 * Time of the last stock draw. For 500 ms afterwards a drag starting on the waste does not
	 * move cards.
	 */
	private long lastDrawTime;
	/**
	 * The single card handled by the previous touch-up. A second tap on it within 750 ms counts as
	 * a double tap, which sends it to a foundation.
	 */
	private Card prevCard;
	private boolean tapMove;
	/**
	 * seenValidMove, cycledThroughEntireStock and cycleStartWasteSize track whether the player has
	 * drawn through the whole stock without any useful move appearing. findAllMoves uses them to
	 * decide whether suggesting another draw still makes sense.
	 */
	private boolean seenValidMove;
	private boolean movedTooFar;
	/**
	 * Number of move events, including batched history, since touch-down. Dragging begins only
	 * once it reaches 6.
	 */
	private int moved;

	/**
	 * All 13 stacks indexed by the stack numbers above. This is how undo and loadGame reach a
	 * stack from a stored index.
	 */
	private CardStack[] allStacks;
	private Card[] cards;
	private Tableau[] tableaus;
	private Foundation[] foundations;
	private Stock stock;
	private Waste waste;
	protected Deck deck;

	private Score score;

	private int moves;
	/**
	 * gameTimeElapsed holds the milliseconds of play finished before the current running stretch.
	 * gameTimeStarted is the uptime when that stretch began, or 0 while the clock is not running.
	 * Elapsed time is always elapsed plus (now minus started) when started is non-zero.
	 */
	private long gameTimeElapsed;
	private long gameTimeStarted;
	private boolean timerStarted;

	private boolean cycledThroughEntireStock;
	private int cycleStartWasteSize;

	/**
	 * Counts cards whose move animation has finished. At 52, animationFinished ends the deal and
	 * resets the count.
	 */
	private int cardCount;
	public Statistics stats;
	/**
	 * Undo history shared with every stack, which pushes Moves onto it. A card flip is stored as a
	 * Move with equal from and to stacks, pushed after the move that exposed the card.
	 */
	private Stack<Move> undos;

	private int offsetX;
	private int offsetY;

	/**
	 * Touch slop in pixels: 3% of the shorter screen side, at most 20. For example, 320x320 gives
	 * 9.
	 */
	private int tolerance;

	public int mw;
	public int mh;
	public int dpi;

	public Resources resources;
	private Context context;

	private boolean gameOver;
	private boolean drawThree;
	private boolean replayed;
	private boolean replay;
	private WinningAnimation winAnim;
	private SolutionPlayer solutionPlayer;
	/**
	 * Shared by TimerTask, the hint tasks and the hint text fade. stopTimer sets it to null, and
	 * later users create a fresh Handler when they find it null.
	 */
	private Handler handler;
	/**
	 * Non-null only while DealTask is looping. layoutCards2 clears it once all 52 cards are
	 * placed.
	 */
	private Handler dealHandler;
	private Handler handlerMultiConnect;

	/**
	 * Runs the auto-complete and its sound loop. cleanupTask sets it to null when no card can move
	 * any more.
	 */
	private Handler cleanupHandler;

	ImageButton solPlay;
	ImageButton solPause;
	ImageButton solStop;
	ImageButton solFwd;
	ImageButton solFastFwd;

	private ImageView undoButton;
	private ImageView hintButton;

	private View undoButtonHitExtensionView;


	private TextView movesLabel;
	private TextView timeLabel;
	private TextView scoreLabel;
	private TextView msgLabel;

	private TextView hintLabel;
	private ObjectAnimator hintLabelAnimator;
	private ImageManager imageManager;
	private boolean orientationChanged;

	private String moveString;
	private String timeString;
	private String scoreString;

	private CharSequence[] playItems;
	private CharSequence[] playItemsMulti;
	private CharSequence[] replayItems;

	private ImageView menuButton;

	private MWEsServer electroServer;

	public boolean highestIntensity;
	private boolean autoCompleteAsked;

	private boolean hintsActive;
	private boolean delayHintTextFadeOutForMultipleHints = false;
	private Stack<HintMove> hintMoves;
	/**
	 * Index of the next hint to show from hintMoves. showMove advances it, and the hint at
	 * hintNum-1 is the one currently drawn.
	 */
	private int hintNum = 0;
	private Handler autoHintsHandler;
	private ImageView autoCompleteButton;

	private View autoCompleteButtonHitExtensionView;

	private boolean autoHintsActive;
	private boolean useAutoHints;

	private ViewGroup main;
	private ViewGroup toolbarLayout;

	/**
	 * Stepwise deal position: dealRow is the current row, and dealColumn is the next tableau to
	 * receive a card in that row.
	 */
	int dealRow = 0;
	int dealColumn = dealRow;


	/**
	 * The game clock tick. startTimer posts it, and it posts itself again every 1000 ms while the
	 * game is not over. Each tick refreshes the time and score labels, and in a match it also
	 * watches for a silent opponent and sends stats.
	 */
	private Runnable TimerTask = new Runnable() {
	    public void run() {
			if (terminating) {
				return;
			}

			if (multi) {
				if (multiMatchEnded) {
					return; // stops the timer from rolling forward on our end
				}
				// multiResetMatch sets multiStatsLastTimeReceived to -1, so this timeout is
				// checked only after the opponent's first stats message.
				if (multiStatsLastTimeReceived > 0) {
					if (SystemClock.uptimeMillis() - multiStatsLastTimeReceived > MULTI_STATS_TIMEOUT) {
					  	multiEndMatch();

			  			// The wording depends on whether this device still has a network, to tell
			  			// an opponent who dropped apart from a local loss of connection.
			  			boolean internetAvailable = isNetAvail();
					  	multiEndNotify(internetAvailable ? R.string.multi_opponent_disconnected : R.string.multi_lost_network);

					  	return;
					}
				}
			}

	    	// check whether the draw-one setting was changed
	    	if(Preferences.drawOneChanged) {
	    		// A changed draw setting drops any winning-deal button. Outside draw three, the
	    		// stock-cycle flag is cleared because its meaning depends on the draw size.
	    		checkWinning();
	    		if(!drawThree) cycledThroughEntireStock=false;
	    		Preferences.drawOneChanged = false;
	    	}
	    	
			if (!gameOver) {

				updateTimeLabel();

				if(gameTimeStarted != 0)
				{
					// Whole seconds played so far. For example, 8000 ms banked plus 2000 ms in the
					// current stretch gives 10, and since 10 % 10 == 0 the score's ten-second rule
					// runs with 10.
					int tot = (int)(gameTimeElapsed + (SystemClock.uptimeMillis() - gameTimeStarted))/1000;
					if(tot%10 == 0)
		                score.tenseconds(tot);
		            updateScoreLabel();

		            // In a match, stats go out every third second, well inside the opponent's 30 s
		            // silence limit.
		            if (multi && (tot%3 == 0)) {
		            	sendMultiStats();
		            }
	        	}

				try {
					if (!gameOver) {
				    	// The next tick is queued only while the game is running; once gameOver is
				    	// set the loop ends itself in the else branch.
				    	handler.postDelayed(TimerTask, 1000);
					}
				} catch (Throwable t) {}
			} else {
				try {
					handler.removeCallbacks(TimerTask);
				} catch (Throwable t) {}

				// Clearing the handler makes the next startTimer build a new one instead of
				// reusing this one.
				handler = null;
			}

	    }
	};

	private CardGroup movingCardGroup = null;


	/**
	 * Steps the deal layout every 13 ms for as long as dealHandler is non-null. Clearing
	 * dealHandler stops the loop.
	 */
	private Runnable DealTask = new Runnable() {
	    public void run() {
	    	if (!terminating) {
		    	layoutCards2();

				// layoutCards2 sets dealHandler to null on the call that places the 52nd card, so
				// this check ends the 13 ms loop.
				if(dealHandler != null)
				{
					dealHandler.postDelayed(this, 13);
				}
	    	}
	    }
	};

	private boolean multi;
	private boolean multiConnected;
	private boolean multiDealtHand;
	private boolean multiDealtFirstHand;
	private boolean multiMatchStarted;
	private boolean multiShowedNotifyEnd;
	private boolean multiAskedUserRematch;
	private boolean multiSentConfirmRematch;
	private boolean multiWantRematch;
	AlertDialog postManyAnimations;
	AlertDialog newSettingsDialog;
	private AlertDialog multiAskRematchAlert;
	private AlertDialog multiVerifyDisconnectAlert;
	private ProgressDialog multiConnectProgress;
	private long multiConnectTimeStarted;
	private boolean multiMatchEnded;

	/**
	 * Posted for 45 s after a match ends or a rematch is requested, and cancelled when the user
	 * answers or a new match starts. It hops to the UI thread because it shows a dialog.
	 */
	private Runnable RematchTimerTask = new Runnable() {
		public void run() {
            Solitaire.appInstance.runOnUiThread(new Runnable() {
                public void run() {
                	if (terminating) return;
                	// check if match has ended and user has not yet asked
            		if (multiMatchEnded && (!multiAskedUserRematch || (multiAskRematchAlert != null && multiAskRematchAlert.isShowing()) || multiWantRematch)) {
            			multiEndNotify(R.string.multi_opponent_disconnected);
            		}
                }
            });
		}
	};

	/**
	 * Polls once per second while a match is being set up. It stops polling when a hand is dealt.
	 * It gives up, ends multiplayer and shows an error when the server reported a failed connect,
	 * or when 45 s pass since the last connection stage.
	 */
	private Runnable multiConnectProgressTask = new Runnable() {
		public void run() {
			if (terminating) return;
			boolean timeoutExpired;
			if (SystemClock.uptimeMillis() - multiConnectTimeStarted > MULTI_CONNECT_TIMEOUT) {
				timeoutExpired = true;
			} else {
				timeoutExpired = false;
			}
			boolean runAgain = false;
			// Once multiDealtHand is true, the progress dialog is simply closed.
			if (multi && !multiDealtHand) {
				if (multi) {
					if (!multiFoundOpponent) {
						runAgain = ((!multiConnectFailed) && !timeoutExpired);
					} else {
						if (!multiDealtHand) {
							runAgain = (!timeoutExpired);
						}
					}
				}
				if (runAgain) {
					handlerMultiConnect.postDelayed(multiConnectProgressTask, MULTI_CONNECT_RETRY_DELAY);
				} else {
					endMultiplayer(false);

					multiConnectProgress.dismiss();

					Solitaire.alertbox(resources.getString(R.string.multi_failed_connect), sounds);
				}
			} else {
				multiConnectProgress.dismiss();
			}
		}
	};

	private boolean multiFoundOpponent;
	private boolean multiFinishedDealingHand;
	/**
	 * Uptime of the opponent's last stats message. It is volatile because it is written by message
	 * callbacks and read by TimerTask.
	 */
	private volatile long multiStatsLastTimeReceived;
	private boolean multiConnectFailed;
	private int multiTheirScore;
	private String alias;
	private String uuid;

	private boolean multiShowingMenuForfeit;
	private boolean multiShowingMultiPlayMenu;
	private int multiLastSentScore;

	private boolean multiExchangedGameInfo;
	private boolean multiReceivedDisconnectWhileCompleting;
	private boolean multiReceivedRematch;
	private boolean multiReceivedForfeitWhileCompleting;

	/**
	 * True while auto-complete is moving cards. Touches, undo, hints, deals and the menu buttons
	 * are refused while it is set.
	 */
	public boolean completing;
	private Intent multiAliasConfig;
	private MWProgressBar multiProgressBar;
	private int multiProgressHeight;


	/**
	 * One step of auto-complete. It tries the stock's first card, then the waste's card, then each
	 * tableau's last card, and stops at the first that a foundation accepts.
	 * cleanupTryMoveToFoundation then schedules the next step 150 ms later. When nothing moves, it
	 * repaints, checks for the win and stops.
	 */
	private Runnable cleanupTask = new Runnable() {
	    public void run() {
	    	// A match that ended (for example, the opponent won first) halts the completion
	    	// midway.
	    	if (terminating || (multi && multiMatchEnded)) {
				return; // stop completing if multi match ended
	    	}
	    	Card c;
	    	// Auto-complete is offered only with an empty stock and at most one waste card, so
	    	// index 0 is the only candidate in each. A card taken from the stock is turned face up
	    	// after it moves.
	    	if (stock.size() > 0 && cleanupTryMoveToFoundation(c = stock.get(0))) {
	    		c.setShowFront(true);
	    		return;
	    	}

	    	if (waste.size() > 0) {
	    		if (cleanupTryMoveToFoundation(waste.get(0))) {
	    			return;
	    		}
	    	}

	    	for(int k = 0; k < TABLEAU_COUNT; k++) {
	    		if (cleanupTryMoveToFoundation(tableaus[k].getLastCard())) {
	    			return;
	    		}
	    	}

	    	// repaint all foundations once no more cleanup moves are left
	    	for(int k = 0; k < FOUND_COUNT; k++) {
	    		foundations[k].repaint();
	    	}

	    	checkGameOver();

	    	// Removing pending steps and dropping the handler ends the loop. completing is then
	    	// cleared, which also stops cleanupSoundTask.
	    	try {
		    	cleanupHandler.removeCallbacks(cleanupTask);
	    	} catch (Throwable t) {}
	    	cleanupHandler = null;

	    	completing = false;
	    }
	};

	/**
	 * Runs alongside cleanupTask on the same handler. Each run raises the intensity and plays a
	 * score sound, then waits 600 ms, or 2500 ms once the harp level is reached with new sounds.
	 * It stops by itself once completing is false.
	 */
	private Runnable cleanupSoundTask = new Runnable() {
		public void run() {
			if(completing) {
				incrementCelebrationIntensityLevel();
				playScoreSound(true);

				long delay= SCORE_SOUND_DURATION;
				if (useNewSounds) {
					if (celebrationIntensityLevel == MAX_CELEBRATION_INTENSITY) {
						delay = HARP_SOUND_DURATION;
					}
				}
				cleanupHandler.postDelayed(this, delay);
			}
		}
	};

	/**
	 * One link in the hint chain. showMove animates a hint; the card's animationFinished posts
	 * this task 650 ms later; this task removes the drawn hint and shows the next one, or ends the
	 * hint sequence and restarts the auto-hint countdown when none are left.
	 */
	private Runnable HintTimerTask = new Runnable() {
	    public void run() {
	    	if (terminating || hintMoves == null) {
	    		return;
	    	}

	    	if ((hintNum > 0) && hintMoves.size() > (hintNum-1)) {
	    		HintMove previousHint = hintMoves.get(hintNum - 1);
	    		previousHint.remove(main);
	    	}

	    	if (hintMoves.size() <= hintNum) {
	    		hintsActive = false;
	    		resetAutoHintTimer();

	    		try {
	    			handler.removeCallbacks(HintTimerTask);
	    		} catch (Throwable t) {}

	    		return;
	    	}

			HintMove hm = hintMoves.get(hintNum);
			showMove(hm);
	    }
	};

	/**
	 * Posted by setHintTextLength. It fades the hint text over 200 ms on API 11 and later, and on
	 * older systems it simply blanks the text.
	 */
	private Runnable HintTextTask = new Runnable() {
	    public void run() {
	    	if (terminating) return;
	    	if (Build.VERSION.SDK_INT >= 11) {
	    		fadeOutHintText();
	    	} else {
				hintLabel.setText("");
				hintLabel.setAlpha(0f);
	    	}
        	try {
        		if (handler != null) {
                	handler.removeCallbacks(HintTextTask);
        		}
        	} catch (Throwable t) {}
	    }
	};

	/**
	 * Fires 15 s after the last resetAutoHintTimer, and only when nothing else is going on. It
	 * lights up the first move found, as a glow only, and marks auto hints active so the next
	 * touch clears them.
	 */
	private Runnable AutoHintStartTask = new Runnable() {
	    public void run() {
	    	if (useAutoHints && !autoHintsActive && !hintsActive && !gameOver && !dealing && !completing && !Solitaire.isPaused()) {
	        	try {

	        		if (Solitaire.appInstance != null && Solitaire.appInstance.adControl != null)
					{
	        			// if an ad is showing or was showing recently, don't start auto hints
	        			int timeSinceLastAd = (int) (SystemClock.uptimeMillis() - Solitaire.appInstance.adControl.lastAdTime);
	        			if (timeSinceLastAd < AUTO_HINT_DELAY) {
	        				// try again later when user has not seen an ad recently
	        				autoHintsHandler.postDelayed(AutoHintStartTask, AUTO_HINT_DELAY - (timeSinceLastAd));
	    		    		return;
	        			}
					}

	        		hintMoves.clear();
	        		findAllMoves(false);
	        		if (hintMoves.size() > 0) {
	        			HintMove hm = hintMoves.get(0);
	        			hm.animateGlowOnly(true);
	        		}
	        		autoHintsActive = true;
	        	} catch (Throwable t) {}
	    	}
	    }
	};

	public boolean paused;
	private boolean skipFirstAd;
	private Drawable heartParticleDrawable, diamondParticleDrawable, spadeParticleDrawable, clubParticleDrawable;
	private Drawable redGlowDrawable;
	private Drawable blackGlowDrawable;

	private ArrayList<ImageView> heartParticles;
	private ArrayList<ImageView> diamondParticles;
	private ArrayList<ImageView> spadeParticles;
	private ArrayList<ImageView> clubParticles;
	private boolean particlesAndGlowsLoaded;

	private boolean dealing;
	public boolean rightHand;

	long lastIntensityChangeTime = 0;

    private int replayDeals;
    private int randomDeals;
    private int randomWins;
    private Random vegasRand;
    private int winningDeals;
    private int winningWins;
    private int winningReplayedWins;
    private int randomReplayedWins;
    private boolean terminating;
    private boolean multiReceivedWinConfirmation;
    private MediaPlayer newDealSound;

    private Solitaire activity;

	private boolean timeMoves;

	private Tableau tableauTouchOrigin = null;

	private final int MIN_PARTICLES_PER_BURST = 8;
	private final int MAX_PARTICLES_PER_BURST = 16;
	private final int MIN_ARCSIZE = 5;
	private final int MAX_ARCSIZE =20 ;
	private final int MIN_DISTANCE = 20;
	private final int MAX_DISTANCE = 40;
	private final int MIN_DURATION = 900;
	private final int MAX_DURATION = 1400;
	private final float MIN_SCALE = 0.9F;
	private final float MAX_SCALE = 1.9F;

	private static float LABEL_MIN_RATIO = 0.6f;
	private static int LABEL_MIN_SIZE = 8;
	private static int LABEL_OVERFLOW_LIMIT = 99999;
	private static String LABEL_OVERFLOW_TEXT = "-----";

	private static float density;

	private static WhatsNewDialog whatsNewDialog = null;



	/**
	 * Converts pixels to density-independent units using density = dpi / 160. At 320 dpi, 10 px
	 * becomes 5 dp.
	 */
	private static float convertToDp(float px) {
		return px/density;
	}

	/**
	 * The reverse of convertToDp, rounded. At 320 dpi, 5 dp becomes 10 px.
	 */
	private int convertToPixel(float dp) {
		return Math.round(dp * density);
	}


/**
 * Builds only the bare View. The board exists only after setMain has run, and every other method
 * relies on that.
 */
public MWView(Context context, AttributeSet attrs) {
		super(context, attrs);

}

	private void loadStrings() {

		moveString   = resources.getString(R.string.movesLabel);
		timeString   = resources.getString(R.string.timeLabel);
		scoreString  = resources.getString(R.string.scoreLabel);
	}


    /**
     * Builds the whole board inside the container v and restores any saved game. cardW and cardH
     * size the card images, and act supplies the window metrics and receives button actions. The
     * order matters: score must exist before loadSettings, which sets its scoring, and
     * loadSettings must run before ImageManager is created, so that the first call only records
     * the background and card-back indices.
     */
    public void setMain(ViewGroup v, int cardW, int cardH, final Solitaire act ) {

        // Initialization

        context = act.getApplication();
        main = v;
        activity = act;
        terminating = false;

        // Hardware Acceleration - "hwAccelerationEnabled" can now be tested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } catch (Throwable ignored) {
                // Just for safety
            }
            // The result is kept so that isHardwareAccelerationEnabled can report it later.
            hwAccelerationEnabled = isHardwareAccelerated();
        } else {
            hwAccelerationEnabled = false;
        }

        lastTouchDownTime = 0;
        lastDrawTime = 0;

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        dpi = metrics.densityDpi;
        density = dpi / 160f;

        mw = metrics.widthPixels;
        mh = metrics.heightPixels;

        resources = context.getResources();
        loadStrings();

        score = new Score(activity);

        // Eight simultaneous streams on the music stream. playSoundPoolSound plays through this
        // pool.
        soundPool = new SoundPool(MAX_SOUND_STREAMS, AudioManager.STREAM_MUSIC, 0);

        // loadSettings skips applying the background and card backs while imageManager is null.
        // Here it only records the indices that ImageManager's constructor then uses.
        loadSettings();
        aliasChanged();

        stats = new Statistics(Solitaire.settings);
        stats.setSounds(sounds);

        timerStarted = false;
        // Stays true unless loadGame restores a valid saved game.
        gameOver = true;

        imageManager = new ImageManager(context, cardW, cardH, backgroundIndex,
                cardBackIndex, mw, mh);

        setBackgroundDrawable(imageManager.getBackground());

        // Initialize squares
        undos = new Stack<>();
        hintMoves = new Stack<>();
        hintNum = 0;
        hintsActive = false;
        autoHintsActive = false;

        deck = new Deck(context, imageManager, drawThree, activity);

        cards = deck.getCards();

        // 13 slots: 4 foundations, 7 tableaus, the stock and the waste.
        allStacks = new CardStack[13];

        foundations = new Foundation[FOUND_COUNT];
        for (int i = 0; i < FOUND_COUNT; i++) {
            foundations[i] = new Foundation(context, imageManager, i + FOUNDATION, undos);
            allStacks[i + FOUNDATION] = foundations[i];
            main.addView(foundations[i]);
        }

        tableaus = new Tableau[TABLEAU_COUNT];
        for (int i = 0; i < TABLEAU_COUNT; i++) {
            tableaus[i] = new Tableau(context, imageManager, i, undos);
            tableaus[i].setShapeAndInsetDimensions(roundScreen, bottomInset);
            allStacks[i] = tableaus[i];
            main.addView(tableaus[i]);
        }

        stock = new Stock(context, imageManager, STOCK, undos);
        allStacks[STOCK] = stock;
        main.addView(stock);

        waste = new Waste(context, imageManager, WASTE, undos);
        allStacks[WASTE] = waste;

        // All 52 card views join the container at a placeholder position and size. The stacks
        // place them when cards are added.
        for (int i = 0; i < 52; i++) {
            main.addView(cards[i], new AbsoluteLayout.LayoutParams(0, 0, 43, 64));
        }

        // Initialize labels
        movesLabel = (TextView)main.findViewById(R.id.moves);
        timeLabel = (TextView)main.findViewById(R.id.time);
        scoreLabel = (TextView)main.findViewById(R.id.score);
        msgLabel = (TextView)main.findViewById(R.id.msg);
        hintLabel = (TextView)main.findViewById(R.id.hint);

        float ts = MWView.labelTextSize();

        movesLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ts);
        timeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ts);
        scoreLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ts);
        // The message and hint labels are sized in dp while the top labels are in px, so with the
        // same number they come out larger on dense screens.
        msgLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ts);
        hintLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ts);

        movesLabel.setIncludeFontPadding(false);
        scoreLabel.setIncludeFontPadding(false);
        timeLabel.setIncludeFontPadding(false);
        hintLabel.setIncludeFontPadding(false);

        // With the 36-pixel-wide card set, the top labels are drawn in white.
        if (cardW == 36) {
            movesLabel.setTextColor(Color.WHITE);
            timeLabel.setTextColor(Color.WHITE);
            scoreLabel.setTextColor(Color.WHITE);
        }

        // Initialize toolbar
        toolbarLayout = (ViewGroup)main.findViewById(R.id.toolbar);

        toolbar = new Toolbar(context, toolbarLayout, (activity.getWindowManager().getDefaultDisplay().getHeight()), (activity.getWindowManager().getDefaultDisplay().getWidth()), activity, this, dpi);
        toolbar.setSounds(sounds);

        // Bottom button sizes scale with the screen width. On a 320 px wide screen: 84 wide, 32
        // tall, and a touch strip 41 tall.
        int buttonWidth = (int) (mw * 0.263393f);
        int buttonHeight = (int) (mw * 0.100000f);
        int extendedHitButtonHeight = (int) (buttonHeight * 1.3f);
        int autoButtonSelector = R.drawable.selector_game_screen_auto_button_square_320;
        int hintButtonSelector = R.drawable.selector_game_screen_hint_button_square_320;
        int menuButtonSelector = R.drawable.selector_game_screen_pause_button_square_320;
        int undoButtonSelector = R.drawable.selector_game_screen_undo_button_square_320;
        int disabledUndoButton = R.drawable.btn_undo_disabled_square_320;
        Solitaire.menuButtonHeight = buttonHeight;

        // Round screens place the buttons along the top. The touch strip reaches down to the label
        // row, 51 px on a 320 px wide screen.
        if(roundScreen ) {
            buttonWidth = (int) (mw * 0.240625f);
            buttonHeight = (int) (mw * 0.118750f);
            extendedHitButtonHeight = calcLabelY(mw, mw);
            autoButtonSelector = R.drawable.selector_game_screen_auto_button_round_320;
            hintButtonSelector = R.drawable.selector_game_screen_hint_button_round_320;
            menuButtonSelector = R.drawable.selector_game_screen_pause_button_round_320;
            undoButtonSelector = R.drawable.selector_game_screen_undo_button_round_320;
            disabledUndoButton = R.drawable.btn_undo_disabled_round_320;
        }

        // Initialize the hint button
        hintButton = new ImageView(getContext());
        hintButton.setImageDrawable(resources.getDrawable(hintButtonSelector));
        hintButton.setScaleType(ImageView.ScaleType.FIT_XY);
        hintButton.setVisibility(View.VISIBLE);
        hintButton.setClickable(true);

        // A larger invisible view over the button catches touches, forwards them so the button
        // shows its pressed state, and handles the click itself.
        View hintButtonHitExtensionView = new View(getContext()){
            @Override
            public boolean onTouchEvent(MotionEvent event) {

                hintButton.onTouchEvent(event);
                return super.onTouchEvent(event);
            }
        };
        hintButtonHitExtensionView.setVisibility(View.VISIBLE);

        hintButtonHitExtensionView.setOnClickListener(new OnClickListener() {

            public void onClick(View arg0) {
                // A tap that stops a running win animation does nothing else; buttons are also
                // ignored while dealing or auto-completing.
                if (!dealing && !completing && !killWinningAnimation()) {
                    activity.hints();
                }
            }
        });
        if (roundScreen) {
            main.addView(hintButton, new AbsoluteLayout.LayoutParams(buttonWidth, buttonHeight, mw/2 - buttonWidth / 2 - buttonWidth, 0));
            main.addView(hintButtonHitExtensionView, new AbsoluteLayout.LayoutParams(buttonWidth, extendedHitButtonHeight, mw/2 - buttonWidth / 2 - buttonWidth, 0));
        } else {
            main.addView(hintButton, new AbsoluteLayout.LayoutParams(buttonWidth, buttonHeight, 0, mh - buttonHeight));
            main.addView(hintButtonHitExtensionView, new AbsoluteLayout.LayoutParams(buttonWidth, extendedHitButtonHeight, 0, mh - extendedHitButtonHeight));
        }

        // Initialize the Menu button
        menuButton = new ImageView(getContext());
        menuButton.setImageDrawable(resources.getDrawable(menuButtonSelector));
        menuButton.setScaleType(ImageView.ScaleType.FIT_XY);
        menuButton.setVisibility(View.VISIBLE);
        menuButton.setClickable(true);
        View menuButtonHitExtensionView = new View(getContext()){
            @Override
            public boolean onTouchEvent(MotionEvent event) {

                menuButton.onTouchEvent(event);
                return super.onTouchEvent(event);
            }
        };
        menuButtonHitExtensionView.setVisibility(View.VISIBLE);

        menuButtonHitExtensionView.setOnClickListener(new OnClickListener() {

            public void onClick(View arg0) {
                if (!dealing && !completing && !killWinningAnimation()) {
                    pause();
                    activity.showPauseMenu();
                }
            }
        });
        if (roundScreen) {
            main.addView(menuButton, new AbsoluteLayout.LayoutParams(buttonWidth, buttonHeight, mw/2 - buttonWidth / 2, 0));
            main.addView(menuButtonHitExtensionView, new AbsoluteLayout.LayoutParams(buttonWidth, extendedHitButtonHeight, mw/2 - buttonWidth / 2, 0));
        } else {
            main.addView(menuButton, new AbsoluteLayout.LayoutParams(buttonWidth, buttonHeight, mw / 2 - buttonWidth / 2, mh - buttonHeight));
            main.addView(menuButtonHitExtensionView, new AbsoluteLayout.LayoutParams(buttonWidth, extendedHitButtonHeight, mw / 2 - buttonWidth / 2, mh - extendedHitButtonHeight));
        }

        // Initialize the Undo button

        final int undoSelector = undoButtonSelector;
        final int finalDisabledId = disabledUndoButton;
        // The undo image switches to its disabled look whenever the undo history is empty, each
        // time the button draws.
        undoButton = new ImageView(getContext()) {
            @Override
            protected void onDraw(Canvas canvas) {
                // Set the selector of the undo button based on whether or not there are any moves available.
                if (undos != null && !undos.isEmpty()) {
                    setImageDrawable(resources.getDrawable(undoSelector));
                }
                else {
                    setImageDrawable(resources.getDrawable(finalDisabledId));
                }
                super.onDraw(canvas);
            }
        };

        undoButton.setImageDrawable(resources.getDrawable(undoButtonSelector));
        undoButton.setScaleType(ImageView.ScaleType.FIT_XY);
        undoButton.setVisibility(View.VISIBLE);
        undoButton.setClickable(true);

        undoButtonHitExtensionView = new View(getContext()){
            @Override
            public boolean onTouchEvent(MotionEvent event) {

                undoButton.onTouchEvent(event);
                return super.onTouchEvent(event);
            }
        };
        undoButtonHitExtensionView.setVisibility(View.VISIBLE);

        undoButtonHitExtensionView.setOnClickListener(new OnClickListener() {

            public void onClick(View arg0) {
                if (!dealing && !completing && !killWinningAnimation()) {
                    activity.undo();
                }
            }
        });
        if (roundScreen) {
            main.addView(undoButton, new AbsoluteLayout.LayoutParams(buttonWidth, buttonHeight, mw / 2 + buttonWidth / 2, 0));
            main.addView(undoButtonHitExtensionView, new AbsoluteLayout.LayoutParams(buttonWidth, extendedHitButtonHeight, mw / 2  + buttonWidth / 2, 0));
        } else {
            main.addView(undoButton, new AbsoluteLayout.LayoutParams(buttonWidth, buttonHeight, mw - buttonWidth, mh - buttonHeight));
            main.addView(undoButtonHitExtensionView, new AbsoluteLayout.LayoutParams(buttonWidth, extendedHitButtonHeight, mw - buttonWidth, mh - extendedHitButtonHeight));
        }
        // Initialize the Auto-complete button

        autoCompleteButton = new ImageView(getContext());
        autoCompleteButton.setImageDrawable(resources.getDrawable(autoButtonSelector));
        autoCompleteButton.setScaleType(ImageView.ScaleType.FIT_XY);
        autoCompleteButton.setVisibility(View.VISIBLE);
        autoCompleteButton.setClickable(true);

        autoCompleteButtonHitExtensionView = new View(getContext()){
            @Override
            public boolean onTouchEvent(MotionEvent event) {

                autoCompleteButton.onTouchEvent(event);
                return super.onTouchEvent(event);
            }
        };
        autoCompleteButtonHitExtensionView.setVisibility(View.VISIBLE);

        autoCompleteButtonHitExtensionView.setOnClickListener(new OnClickListener() {

            public void onClick(View arg0) {
                if (!dealing && !completing && !killWinningAnimation()) {
                    activity.autoComplete();
                }
            }
        });
        // The auto-complete button gets the same spot as undo but is not added yet;
        // showAutoCompleteButton swaps it in for undo.
        if (roundScreen) {
            autoCompleteButton.setLayoutParams(new AbsoluteLayout.LayoutParams(buttonWidth, buttonHeight, mw / 2 + buttonWidth / 2, 0));
            autoCompleteButtonHitExtensionView.setLayoutParams(new AbsoluteLayout.LayoutParams(buttonWidth, extendedHitButtonHeight, mw / 2 + buttonWidth / 2, 0));
        } else {
            autoCompleteButton.setLayoutParams(new AbsoluteLayout.LayoutParams(buttonWidth, buttonHeight, mw - buttonWidth, mh - buttonHeight));
            autoCompleteButtonHitExtensionView.setLayoutParams(new AbsoluteLayout.LayoutParams(buttonWidth, extendedHitButtonHeight, mw - buttonWidth, mh - extendedHitButtonHeight));
        }

        // Show the winning-deal button when playing a winnable deal

        if (deck.playingAWinner && Score.getScoring() != 2) {
            toolbar.showWinningButton();
        }

        // Create and lay out the multiplayer progress bar
        try {

            multiProgressBar = new MWProgressBar(context);
            multiProgressBar.setMax(MULTI_TIME_MAX);
            multiProgressBar.setVisibility(View.GONE);
            main.addView(multiProgressBar);
            // Laid out now and shown only when a match deals its hand. Any failure here leaves the
            // game usable without it.
            layoutMultiScore();
        } catch (Throwable ignored) {

        }



        loadGame();

        // In scoring mode 2 a restored game marks the stock with the red X used when the stock can
        // no longer be recycled.
        if (!gameOver && Score.getScoring() == 2) {
            stock.needRedX();
        }

        toolbar.show(false);


        invalidate();
        celebrationIntensityLevel = 0;
        if (gameOver) {
            toolbar.startFlashingPlayButton();
        }
    }


    /**
     * Collects the deal and win counters gathered since the last call into key/value maps and
     * resets them to zero. It does this only when the activity reports its analytics as set up.
     */
    public void analyticsEnd() {
        try {
            if ((Solitaire.appInstance != null) && (Solitaire.appInstance.flurryInit)) {
                if ((randomDeals > 0) || (winningDeals > 0) || (replayDeals > 0)) {
                    HashMap<String, String> deltas = new HashMap<String, String>();
                    deltas.put("R", String.valueOf(randomDeals));
                    deltas.put("W", String.valueOf(winningDeals));
                    deltas.put("Z", String.valueOf(replayDeals));

                    randomDeals = 0;
                    winningDeals = 0;
                    replayDeals = 0;
                }
                if ((randomWins > 0) || (winningWins > 0) || (randomReplayedWins > 0) || (winningReplayedWins > 0)) {
                    HashMap<String, String> deltas = new HashMap<String, String>();
                    deltas.put("R", String.valueOf(randomWins));
                    deltas.put("W", String.valueOf(winningWins));
                    deltas.put("RR", String.valueOf(randomReplayedWins));
                    deltas.put("RW", String.valueOf(winningReplayedWins));

                    randomWins = 0;
                    winningWins = 0;
                    randomReplayedWins = 0;
                    winningReplayedWins = 0;
                }
            }
        } catch (Throwable ignored) {
        }
    }


    /**
     * Label text size in pixels from the screen width: 6.25% on square screens and 4.83% on round
     * ones. A width of 320 gives 20 px square, and 15.456 rounded to 15 round.
     */
    public static float labelTextSize() {
        int labelSize;
        int width = Solitaire.calculateWidth();
        labelSize = Math.round(width * (roundScreen ? 0.0483f : 0.0625f));
        return labelSize;
    }


    public void refreshStats() {
        stats = new Statistics(Solitaire.settings);
        stats.setSounds(sounds);
    }


    /**
     * Server callbacks may arrive off the UI thread. Setting the text must run on it, and is
     * skipped once terminating.
     */
    private void setMsgOnUIThread(final String s) {
        Solitaire.appInstance.runOnUiThread(new Runnable() {   // setText must be performed on UI thread
            public void run() {
                if (!terminating) {
                    setMsg(s);
                }
            }
        });
    }


    /**
     * Centres a message across the screen just above its middle. In landscape the width is reduced
     * by two card widths plus four 5 dp gaps, so the text does not run across the side stacks.
     */
    private void setMsg(String s) {
        int width = mw;
        if (mw > mh) {
            width -= getCardW() * 2 + convertToPixel(5) * 4;
        }
        int x = mw / 2 - width / 2;
        int y = mh / 2 - (int)(msgLabel.getTextSize());
        msgLabel.setLayoutParams(new AbsoluteLayout.LayoutParams(width, AbsoluteLayout.LayoutParams.WRAP_CONTENT, x, y));
        msgLabel.setText(s);
        msgLabel.setGravity(Gravity.CENTER_HORIZONTAL);
    }


    //////////////
    // Settings
    //////////////

    private void setOrientation() {
    }


    /**
     * Reads the player's options from the shared settings and applies those that can change
     * mid-game. A draw-mode change takes effect only outside a match and outside scoring mode 2;
     * otherwise drawThree keeps the value the current deal was made with.
     */
    public void loadSettings() {
        Solitaire.refreshSettings();
        roundScreen = Solitaire.settings.getBoolean("ROUND_SCREEN", false);
        bottomInset = Solitaire.settings.getInt("BOTTOM_INSET", 0);

        tapMove = Solitaire.settings.getBoolean("TapMove", true);
        backUndo = Solitaire.settings.getBoolean("BackUndo", false);
        rightHand = Solitaire.settings.getBoolean("RightHand", true);
        useAutoHints = Solitaire.settings.getBoolean("AutoHints", true);
        // Sounds are turned off on every load, whatever the setting says, so every play*Sound call
        // returns false.
        sounds = false;
        animationsAndSounds = Solitaire.settings.getInt("AnimationsAndSounds", 1);
        useNewSounds = (animationsAndSounds == 1);
        loadParticlesAndGlows();
        boolean newDrawThree = Solitaire.settings.getBoolean("DrawThree", false);
        if (drawThree != newDrawThree) {
            if (multi) {
                Log.d("SolitaireMulti", "changed draw3 during multiplayer game");
            } else if (Score.getScoring() != 2) {
                drawThree = newDrawThree;
            }
        }

        score.setScoring(Solitaire.settings.getInt("Score", 1));
        score.setVegasCumulative(Solitaire.settings.getBoolean("VegasCumulative",false));
        
        timeMoves = Solitaire.settings.getBoolean("TimeMoves", true);
        // A changed background index is applied, and index 3 is applied again even when unchanged.
        if ((Solitaire.settings.getInt("Background", 0) != backgroundIndex) || (Solitaire.settings.getInt("Background", 0) == 3)) {
            backgroundIndex = Solitaire.settings.getInt("Background", 0);
            if (imageManager != null) {
                imageManager.setBackground(backgroundIndex, mw, mh);
                setBackgroundDrawable(imageManager.getBackground());
            }
        }
        // A changed card-back index is applied, and index 999 is applied again even when
        // unchanged.
        if ((Solitaire.settings.getInt("CardBacks", 0) != cardBackIndex) || (Solitaire.settings.getInt("CardBacks", 0) == 999)) {
            cardBackIndex = Solitaire.settings.getInt("CardBacks", 0);
            if (imageManager != null) {
                imageManager.setCardBacks(cardBackIndex);
                deck.changeCardBack(imageManager);
            }
        }
        // Clear the time and moves labels when they are turned off
        if (!timeMoves) {
            if (timeLabel != null) {
                timeLabel.setText("");
            }
            if (movesLabel != null) {
                movesLabel.setText("");
            }
        }

        Solitaire.congratsOff =  Solitaire.settings.getBoolean("Congrats", false);
    }


    /**
     * Called after the settings screen closes. If the draw mode changed, the deck is no longer
     * treated as a known winner. A game in progress is flagged in the stats as having changed its
     * draw number.
     */
    public void newSettings() {
        loadSettings();
        deck.refreshWinDeal();

        if (deck.drawThree != drawThree) {
            deck.drawThree = drawThree;
            deck.setPlayingAWinner(false);
            toolbar.removeWinningButton();
            if (stats != null) {
                if (!gameOver) {
                    stats.drawNbrChanged = true;
                }    
            }

        }

        toolbar.setSounds(sounds);
        stats.setSounds(sounds);

        if (Score.getScoring() == 2) {
            toolbar.removeWinningButton();
        }
    }


    /**
     * Lays the board out again at the current size by running the size-change code with unchanged
     * dimensions.
     */
    public void syncSize() {
        onSizeChanged(mw, mh, mw, mh);
    }


    /**
     * Resets all five solution buttons to the light colour and the pause icon. Callers then
     * highlight the active one in blue.
     */
    private void setSolutionButtonsColor() {
        if (solStop != null) {
            solStop.setBackgroundColor(0xffe6e8fa);
            solPause.setBackgroundColor(0xffe6e8fa);
            solPlay.setBackgroundColor(0xffe6e8fa);
            solFwd.setBackgroundColor(0xffe6e8fa);
            solFastFwd.setBackgroundColor(0xffe6e8fa);
            solPause.setImageResource(R.drawable.playerpause);
        }
    }


    /**
     * Sizes the five solution buttons so the row is between 1.9 and 2.5 inches wide, but never
     * wider than the screen. For example, 320 px portrait at 320 dpi: 10% gives 32 px, which is
     * only 0.5 in for five. That is raised to 1.9 × 320 / 5 = 122, and since 610 > 320 it drops to
     * 64 wide by 51 tall. The row goes at x 0, 30 px above the bottom.
     */
    private void     positionSolutionControls() {
        int buttonCount = 5, rowWidth;
        int width, height, x, y;
        float minAllButtonWidthInches = (float) 1.9;
        float maxAllButtonWidthInches = (float) 2.5;
        float allButtonSizeAsPercentage;
        float buttonWidthInches;
          
        if (mw > mh)
            allButtonSizeAsPercentage = (float) 0.0625; // 1/16 of width
        else
            allButtonSizeAsPercentage = (float) 0.1; // 1/10 of width
        
        // Set target button width/height
        width = Math.round(mw * allButtonSizeAsPercentage);
        
        buttonWidthInches = (float) (width * buttonCount) / dpi;
        if (buttonWidthInches > maxAllButtonWidthInches)        // too big?
        {
            width = Math.round((maxAllButtonWidthInches * dpi) / buttonCount);
        }
        else if (buttonWidthInches < minAllButtonWidthInches)   // too small?
        {
            width = Math.round((minAllButtonWidthInches * dpi) / buttonCount);
        }
        
        // Are all of the buttons too large to fit on the screen? 
        rowWidth = width * buttonCount;
        if (rowWidth > mw)
        {
            // Yes, recompute.
            width = (int) Math.floor(mw / (double) buttonCount);
        }
        
        height = Math.round(width * 0.8F);
        
        // Center the row of buttons horizontally.
        x = (int) Math.round((mw - width * buttonCount) / 2.0);
        
        // Start y at the bottom of the screen (minus the height of the buttons).
        y = mh - (convertToPixel(15.0F) + height);
        
        solStop.setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, x, y));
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
     * Keeps the solution controls above cards that were brought forward while the solution plays.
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
     * Creates and wires the five solution controls: stop, single step, slow, normal and fast. The
     * score, time and moves labels are blanked while the solution plays.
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
                        // stepOne returns true when it switched to single-step mode, and only then
                        // is pause highlighted with the step icon.
                        if (solutionPlayer != null && solutionPlayer.stepOne()) {
                            setSolutionButtonsColor();

                            if (solPause != null) {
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
                
                timeLabel.setText("");
                movesLabel.setText("");
                scoreLabel.setText("");
        }
     }

    
   /**
    * A solution is playing exactly while solutionPlayer is non-null. Touches and undo check this.
    */
   public boolean   playingSolution() {    

        return solutionPlayer != null;
    }

    
    /**
     * Replays the deck's stored solution from a fresh layout. It does nothing during auto-complete
     * or when the deck has no solution ready. A game in progress is counted as lost before the
     * player takes over the stacks.
     */
    public void     playSolution() {
        
        if (!completing) {
            if (deck.solutionReady()) {
                toolbar.hide(false);
                msgLabel.setText("");
                clearCards();
                dealing = true;
                // Deals all cards at once rather than stepwise; dealing is cleared in
                // animationFinished once the 52 cards land.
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
     * Removes the solution controls, restores the toolbar and offers either a new deal or the same
     * deal again.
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

    
    private void           solutionReplay() {
        try {
            replayItems = new CharSequence[2];
            replayItems[0] = resources.getString(R.string.solu_replay_new_game);
            replayItems[1] = resources.getString(R.string.solu_replay);
            
            AlertDialog.Builder builder = new AlertDialog.Builder(Solitaire.appInstance);
            builder.setTitle(R.string.solu_replay_title);
            builder.setItems(replayItems, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
                    askAlert = null;
                    
                    switch (item) {
                    case 0:
                        clearCards();
                        askDealType();
                        break;
                        
                    case 1:
                        // Replaying the same deal: the deal counters are zeroed and replay makes
                        // deal() skip shuffling.
                        layoutCount = dealtCardCount = dealRow = dealColumn = 0;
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
     * Checks a restored layout. Each tableau's last card must be face up, and is turned up if
     * needed. No face-down card may lie above a face-up one. For example, down, up, down fails at
     * the third card. An empty tableau passes, and a null last card fails.
     */
    public boolean checkGame() {
    
        for (int i = 0; i < TABLEAU_COUNT; i++) {
            if (tableaus[i].size() > 0) {
                Card c = tableaus[i].getLastCard();
                if (c == null) {
                    Log.d("checkGame", "null tableau card");
                    return false;
                }
                    
                if (c.getShowFront() == false)
                    c.setShowFront(true);

                Card prev = tableaus[i].get(0);
                
                // Checks every card against the card just before it.
                for (int k = 1; k < tableaus[i].size(); k++) {
                    if (prev.getShowFront() == true && tableaus[i].get(k).getShowFront() == false) {
                        Log.d("checkGame", "hidden card on top of face up card");
                        return false;    
                    }
                    prev = tableaus[i].get(k);
                }
            }
        }

        return true;
    }

    
    /**
     * Removes the saved game and its undo history and empties the board. Failures are ignored.
     */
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
     * Restores a saved game from the database. The save is usable only with exactly 52 cards.
     * Every stack is refilled from its stored card indexes, then the layout is validated. Any
     * failure deletes the save and leaves gameOver true.
     */
    public void     loadGame() {
    
        GameDB db = new GameDB(this.context);
        db.open();
        if (GameDB.newDB) skipFirstAd = true;
        ArrayList<SaveGameCard> scards = db.loadGame();
        
        if (scards != null && scards.size() == 52) {
            try {
                deck.orderCards(scards);
           } catch (Throwable t) {
               deleteSaveGame(db);
               db.close();
               gameOver = true;
               return;
           } 

            // Set while cards are put back on the stacks, and cleared on every exit after this
            // point.
            Score.loadingGame = true;
            for (int i = 0; i < 13; i++) {
                int[] indexes;
                
                try {
                    indexes = db.getCardIndexesForStack(i);
                } catch (Throwable t) {
                    deleteSaveGame(db);
                    db.close();
                    gameOver = true;
                    Score.loadingGame = false;
                    return;
                }
                
                if (indexes != null) {
                    for (int idx : indexes) {    
                        allStacks[i].add(cards[idx]);
                    }
                }
                allStacks[i].repaint();
            }
            Score.loadingGame = false;
            
            loadUndos(db);
            
            if (!checkGame()) {
                deleteSaveGame(db);
                db.close();
                gameOver = true;
                return;
            }
            db.close();
            moves = Solitaire.settings.getInt("Moves", 0);
            gameTimeElapsed = Solitaire.settings.getLong("Elapsed", 0);
            // The clock is not running after a restore; the next touch-down starts it again from
            // the stored elapsed time.
            gameTimeStarted = 0;

            for (int i = 0; i < 52; i++) 
                 deck.cards[i].updateCardImages();    
            
            boolean prefDrawThree = Solitaire.settings.getBoolean("DrawThree", false);
            // The draw mode the saved game was dealt with takes precedence, falling back to the
            // current setting.
            drawThree = Solitaire.settings.getBoolean("CurrDrawThree", prefDrawThree);
            cycleStartWasteSize = Solitaire.settings.getInt("CycleStartWasteSize", 0);
            seenValidMove = Solitaire.settings.getBoolean("SeenValidMove", false);
            cycledThroughEntireStock = Solitaire.settings.getBoolean("CycledThroughEntireStock", false);
            
            if (timeMoves) {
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
     * The undos were saved oldest first, so pushing them in order puts the newest move back on
     * top.
     */
    private void    loadUndos(GameDB db) {
        ArrayList<Move> savedUndos = db.loadUndos();
        if (savedUndos != null) {
            for (Move m : savedUndos) {
                undos.push(m);
            }
        }
    }

    
    /**
     * Single-player only; a match clock keeps running. It stops hints and any solution playback,
     * and moves the running stretch into gameTimeElapsed. For example, a start at 100000 and a
     * pause at 160000 add 60000 ms.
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

    
    /**
     * The clock restarts only when some time has already been played; a game with no play yet
     * waits for its first touch.
     */
    public void     resume() {
    
        stopHintsIfActive();
        resetAutoHintTimer();
        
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
     * Stores the counters that live outside the database. Returns false if writing fails.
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

    
    /**
     * Saves the game in one database transaction, all or nothing. If any card has no stack the
     * list stays short of 52 and the old save is deleted instead. A finished game only clears the
     * save.
     */
    public void     saveGame() {
    
        if (score != null) {
            score.saveScore();
        }
        
        if (cards == null || cards[0] == null)
            return;
        
        if (deck != null)
            deck.save();
        
        ArrayList<SaveGameCard> scards = new ArrayList<SaveGameCard>(52);
        GameDB db = new GameDB(this.context);
        
        db.open();
        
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
                
                if (saveGamePrefs() == false) {
                    // A failed preference write is tried once more.
                    saveGamePrefs();
                }
            }
        }
    }


    /**
     * Empties the undo stack into a list, oldest first, for saving, then pushes the moves back in
     * the same order so the stack is left as it was.
     */
    private void    saveUndos(GameDB db) {
        
        if (undos != null && !undos.empty()) {
            ArrayList<Move> oldestFirst = new ArrayList<Move>();
            while (!undos.empty()) {
                oldestFirst.add(0, undos.pop());
            }
            db.saveUndos(oldestFirst);
            for (Move m : oldestFirst) {
                undos.push(m);
            }
        } else {
            db.deleteUndos();
        }
    }


	/**
	 * Empties every stack and hides the deck. The play button flashes again if no game is running.
	 */
	public void clearCards() {
        if (terminating)
	        return;
	    try {
	    	// Clear all foundations
	    	for (int i = 0; i < FOUND_COUNT; i++) {
                foundations[i].clear();
	    	}
	    	
	    	// Clear all tableaus
	    	for (int i = 0; i < TABLEAU_COUNT; i++) {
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
	 * True once the game is marked over, or when all four foundations hold 13 cards.
	 */
	public boolean isGameOver() {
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
	 * Reverses the newest move. Nothing happens while a game is not running, during a deal,
	 * auto-complete or solution playback, or after a match ends. Undoing counts as a move and
	 * updates stats and score only when the move being undone was counted.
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
		
		// incMoves reads the top of the undo stack, so it must run before the pop below.
		boolean moveWasCounted = incMoves(true);

		Move move = undos.pop();
		if (moveWasCounted) {
    		stats.incUndos();
    		// Undoing the draw that emptied the stock gives back the score for passing through the
    		// deck and removes the red X.
    		if (move.toStack == WASTE && move.fromStack == STOCK && stock.size() == 0) {
    			score.undoThru();
    			stock.noRedX();
    		}
    		
    		if (move.toStack < TABLEAU_COUNT && move.fromStack == WASTE)
    			Score.undoFromTableau();
    		
    		score.undo();
		}
    
		// A flip entry (same from and to stack) turns the card back over. The real move stored
		// beneath it is then popped and undone too.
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
	
		// The moved cards are the top count cards of the destination, kept in order. For example,
		// count 3 with 10 cards takes indices 7, 8 and 9. If the stack has fewer than count cards,
		// the history cannot match the board and is cleared.
		int ssize = allStacks[move.toStack].size();

		if (ssize < move.count) {
			undos.clear();
			Log.d("undo", "corrupted: from=" + move.fromStack + " to=" + move.toStack + " count=" + move.count);
		} else {
			
			ArrayList<Card> cs = new ArrayList<Card>(ssize);
						
			for (int i = 0; i < move.count; i++) {                   	
				cs.add(0, allStacks[move.toStack].get(ssize - 1 - i));
			}
			
			// Multi-card moves outside the stock go back as one group.
			if (move.count == 1 || move.fromStack == STOCK || move.toStack == STOCK) {
				allStacks[move.fromStack].undoAdd(cs);
			} else {
				CardGroup cg = new CardGroup();
				
				cg.add(cs);
				allStacks[move.fromStack].undoAdd(cg);
			}
	
			if (move.toStack >= 0 && move.toStack < TABLEAU_COUNT) {
				allStacks[move.toStack].repaint();
				cs.get(0).bringToFront();
			}
			
			// Taking a card off a foundation also lowers the celebration level.
			if (move.toStack >= FOUNDATION && move.toStack < STOCK) {
				decrementCelebrationIntensityLevel();
			}
		}
	}


	/**
	 * Removes the winning-deal button if it is showing; TimerTask calls this after the draw
	 * setting changes.
	 */
	public void    checkWinning() {
	    
	    if (Toolbar.winningShown == true) {
	        toolbar.removeWinningButton();
	        Toolbar.winningShown = false;
	    }
	}

	
	/**
	 * Asks whether to watch the stored solution. Both answers clear the activity's block on the
	 * winning button.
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
     * In configured scoring mode 2 the deal dialog can be shown again after being hidden, as long
     * as it still exists.
     */
    public static void      showPlayVegas() {
        if (Score.getConfiguredScoring() == 2 && askAlert != null) {
            askAlert.show();
        }
    }


    private boolean checkMultiplayerAvailable() {
        boolean hasNet = isNetAvail();
        if (!hasNet) {
            Solitaire.alertbox(resources.getString(R.string.nonet), sounds);
        }
        return hasNet;
    }


    /**
     * True only if an active network reports itself connected. Any failure counts as no network.
     */
    private boolean isNetAvail() {
        boolean ret = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) (Solitaire.appInstance.getSystemService(Context.CONNECTIVITY_SERVICE));
            NetworkInfo ni = cm.getActiveNetworkInfo();
            ret = (ni != null && ni.isConnected());
        } catch (Throwable e) {
        }
        return ret;
    }



    /**
     * Starts a new deal from outside the menu, either replaying the current order or picking a
     * winning or random deal. It also resets the per-game hint-used and undo-used flags, both in
     * memory and in the app's preferences.
     */
    public void dealWatchHand(boolean replayDeal, boolean winningDeal) {
        dealRow = 0;
        dealColumn = dealRow;
        layoutCount = 0;
        dealtCardCount = 0;
        if (replayDeal) {
            replay = true;
            deal(false);
        } else {
            deal(winningDeal);
        }
        Solitaire.hintsUsedThisGame = false;
        Solitaire.undoUsedThisGame = false;

        try {
            SharedPreferences sp = Solitaire.appInstance.getSharedPreferences("MWSolitaire", Context.MODE_PRIVATE);

            SharedPreferences.Editor e = sp.edit();
            e.putBoolean("HINTS_USED_THIS_GAME", false);
            e.putBoolean("UNDO_USED_THIS_GAME", false);
            e.commit();
        } catch (Throwable t) {
        }
    }


    /**
     * Shows the new-game menu. Outside a match the options are deal, winning deal, multiplayer,
     * replay and cancel, in that order; the click handler relies on these positions. In a match
     * the menu shows forfeit or disconnect, plus cancel. It is refused while another dialog is
     * open, or while dealing or completing.
     */
    public void askDealType() {
        if (terminating) {
            return;
        }
        if (Solitaire.appInstance == null) {
            return;
        }
        // Dialog is open?
        if (askAlert != null && askAlert.isShowing()) {
            return;
        }
        // I'm already dealing?
        if (dealing) {
            return;
        }
        if (completing) {
            return;
        }

        if (playItems == null) {
            playItems = new CharSequence[5];
            playItems[0] = resources.getString(R.string.menu_deal);
            playItems[1] = resources.getString(R.string.menu_win);
            playItems[2] = resources.getString(R.string.menu_multiplayer);
            playItems[3] = resources.getString(R.string.menu_replay);

            playItems[4] = resources.getString(R.string.cancel);
        }
        if (playItemsMulti == null) {
            playItemsMulti = new CharSequence[2];
            playItemsMulti[1] = resources.getString(R.string.cancel);
        }

        CharSequence[] menuItems;

        if (multi == false) {
            menuItems = playItems;
        } else {
            // Forfeit is offered only for a match that started, has not ended, and is older than
            // 29 s. Before that the same item is called disconnect.
            multiShowingMenuForfeit = multiMatchStarted && !multiMatchEnded && (SystemClock.uptimeMillis() - gameTimeStarted) > MULTI_FORFEIT_THRESHOLD;
            playItemsMulti[0] = resources.getString(multiShowingMenuForfeit ? R.string.multi_menu_forfeit
                    : R.string.multi_menu_disconnect);

            menuItems = playItemsMulti;
        }
        // Remembers that this menu was built for a match. If the match ends before the user picks
        // an item, the later click is ignored.
        multiShowingMultiPlayMenu = multi;
        AlertDialog.Builder builder = new AlertDialog.Builder(Solitaire.appInstance);
        if (multi == false) {
            builder.setTitle(R.string.dealtype);
        } else {
            builder.setTitle(R.string.app_name);
        }
        builder.setItems(menuItems, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (multi) {
                    switch (item) {
                        case 0:
                            multiVerifyDisconnectAlert = new AlertDialog.Builder(Solitaire.appInstance)
                                    .setMessage(resources.getString(R.string.multi_verify_forfeit))
                                    .setTitle(resources.getString(R.string.app_name))
                                    .setCancelable(true)
                                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            multiEndMatch();
                                            stats.multiEndMatch(Statistics.MultiEndState.LOST);
                                            // A forfeit sends message 10 and asks about a rematch.
                                            // A disconnect sends message 9 and leaves multiplayer.
                                            // Both record a loss.
                                            if (multiShowingMenuForfeit) {
                                                sendMulti(10);
                                                multiAskUserRematchFormat(R.string.multi_you_lost);
                                            } else {
                                                sendMulti(9);
                                                endMultiplayer(true);
                                            }
                                        }
                                    })
                                    .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                        }
                                    })
                                    .create();
                            multiVerifyDisconnectAlert.show();

                            break;
                    }
                } else if (multiShowingMultiPlayMenu) {
                } else {
                    // In scoring mode 2 a winning deal is refused with a message, and a replay is
                    // refused when Vegas scores accumulate across games.
                    if (Score.getConfiguredScoring() == 2) {
                        switch (item) {
                            case 0:
                                layoutCount = 0;
                                dealtCardCount = 0;
                                dealRow = 0;
                                dealColumn = dealRow;
                                askAlert = null;
                                deal(false);

                                break;
                            case 1:
                                layoutCount = 0;
                                dealtCardCount = 0;
                                dealRow = 0;
                                dealColumn = dealRow;
                                Solitaire.alertbox(resources.getString(R.string.vegasnowin), sounds);
                                break;
                            case 2:
                                askAlert = null;

                                if (checkMultiplayerAvailable()) {
                                    beginMultiplayer();
                                }
                                break;
                            case 3:

                                layoutCount = 0;
                                dealtCardCount = 0;
                                dealRow = 0;
                                dealColumn = dealRow;
                                // Can't replay random deal if cumulative
                                if (Score.isVegasCumulative()) {
                                    Solitaire.alertbox(resources.getString(R.string.vegasnoreplay), sounds);
                                } else {
                                    replay = true;
                                    askAlert = null;
                                    deal(false);
                                }
                                break;
                            case 4:
                                askAlert = null;
                                break;
                            default:
                                askAlert = null;
                                Toast.makeText(Solitaire.appInstance.getApplicationContext(), playItems[item], Toast.LENGTH_SHORT).show();
                                break;
                        }
                    } else {
                        askAlert = null;
                        switch (item) {
                            case 0:
                                dealRow = 0;
                                dealColumn = dealRow;
                                layoutCount = 0;
                                dealtCardCount = 0;

                                deal(false);

                                break;
                            case 1:
                                layoutCount = 0;
                                dealtCardCount = 0;
                                dealRow = 0;
                                dealColumn = dealRow;

                                deal(true);

                                break;
                            case 2:
                                if (checkMultiplayerAvailable()) {
                                    beginMultiplayer();
                                }
                                break;
                            case 3:
                                layoutCount = 0;
                                dealtCardCount = 0;
                                dealRow = 0;
                                dealColumn = dealRow;
                                replay = true;
                                deal(false);
                                break;
                            case 4:
                                break;
                            default:
                                Toast.makeText(Solitaire.appInstance.getApplicationContext(), playItems[item], Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                }
            }
        });
        try {
            askAlert = builder.create();

            askAlert.show();
        } catch (Throwable t) {
            Log.e("Solitaire", "Exception", t);

            return;
        }

        if (sounds == false) {
            ListView v = askAlert.getListView();
            if (v != null) v.setSoundEffectsEnabled(false);
        }
    }


    /**
     * Starts a new deal of the kind requested, and counts an unfinished single-player game as
     * lost. The cards are laid out only after the shuffle sound has finished, or at once when no
     * sound plays. The deal itself continues in finishDeal and layoutCards2.
     */
    public void deal(boolean winner) {
        if (!completing && !terminating) {
            if (winner && multi == false) {
                // For a winning deal, getAWinner loads a winnable order into the deck. If none is
                // available the player is asked about a random deal instead.
                if (!deck.getAWinner()) {
                    askIfNoWinningAvailable();
                    return;
                }
            }
            // The kind of deal is kept in replayed for the win counters in checkGameOver; replay
            // itself is cleared at the end of this call.
            replayed = replay;

            Preferences.drawOneChanged = false;

            toolbar.removeAutoComplete();
            hideAutoCompleteButton();
            stock.noRedX();

            dealing = true;
            timerStarted = false;
            cardCount = 0;
            cycleStartWasteSize = 0;
            cycledThroughEntireStock = false;

            seenValidMove = false;

            stopTimer();

            for (HintMove hm : hintMoves) {
                hm.remove(main);
            }
            hintMoves.clear();

            if (handler != null) {
                handler.removeCallbacks(HintTimerTask);
                hintLabel.setText("");
                hintLabel.setAlpha(0f);
            }

            if (autoHintsHandler != null) {
                autoHintsHandler.removeCallbacks(AutoHintStartTask);
            }

            if (gameOver == false && multi == false) {
                statsGameLost();
            }

            Score.loadingGame = true;
            if (Solitaire.settings != null) {
                drawThree = Solitaire.settings.getBoolean("DrawThree", false);
                deck.drawThree = drawThree;
            }

            clearCards();

            // Deal kinds: in a match the deck already holds the order agreed with the opponent; a
            // winning deal was loaded above; a random deal shuffles; a replay keeps the current
            // order.
            if (multi) {
                toolbar.removeWinningButton();
            } else if (winner) {
                winningDeals++;

                Score.setFirstPlay(true);

                if (Score.getConfiguredScoring() != 2) {
                    toolbar.showWinningButton();
                }
                toolbar.hideWinningBadge();

            } else if (!replay) {
                randomDeals++;
                toolbar.removeWinningButton();

                if (Score.getConfiguredScoring() == 2) {
                    if (vegasRand == null) {
                        vegasRand = new Random();
                    }
                    // In configured scoring mode 2, one random deal in four (nextInt(4) == 2)
                    // tries to load a winnable order but marks it as not playing a winner, so it
                    // looks like an ordinary deal.
                    int vegas = vegasRand.nextInt(4);
                    // Twist happen 25% of the time
                    if (vegas == 2) {
                        if (deck.getAWinner()) {
                            deck.setPlayingAWinner(false);
                        } else {
                            deck.shuffle();
                        }
                    } else {
                        deck.shuffle();
                    }
                } else {
                    deck.shuffle();
                }
            } else {
                replayDeals++;

                Score.setFirstPlay(false);

                if (Score.getConfiguredScoring() == 2) toolbar.removeWinningButton();
            }

            // Defer until after shuffle sound finishes
            if (!playShuffleSound()) {
                finishDeal();
            } else {
                try {
                    // Let sound finish playing shuffle
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            finishDeal();
                        }
                    }, getShuffleSoundDuration());
                } catch (Throwable t) {
                    finishDeal();
                }
            }
            replay = false;

            toolbar.stopFlashingPlayButton();

            if (Solitaire.appInstance != null) {
                Solitaire.appInstance.dismissCongrats();
            }

            if (Solitaire.appInstance != null) {
                Solitaire.appInstance.winGameDone(null);
                Solitaire.appInstance.googleDone(null);
            }
        }
    }


    /**
     * Shown when no winning deal is available. Its deal button starts a random deal instead.
     */
    private void askIfNoWinningAvailable() {
        // Ask user if they really mean to play a random deal
        AlertDialog alert = null;
        if (Solitaire.appInstance != null) {
            try {
                alert = new AlertDialog.Builder(Solitaire.appInstance)
                        .setMessage(R.string.playrandominstead)
                        .setTitle(R.string.app_name)
                        .setPositiveButton(R.string.menu_deal, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                deal(false);
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .create();
                alert.setCanceledOnTouchOutside(false);
                alert.show();
            } catch (Throwable t) {
            }
        }
    }


    /**
     * Records the current game as lost, with its draw mode, moves and whole seconds played,
     * including any running stretch.
     */
    private void statsGameLost() {
        int tot;
        if (gameTimeStarted != 0) {
            tot = (int) (gameTimeElapsed + (SystemClock.uptimeMillis() - gameTimeStarted)) / 1000;
        } else {
            tot = (int) gameTimeElapsed / 1000;
        }
        stats.gameLost(drawThree, false, moves, tot);
    }


    /**
     * Called from message handling with the opponent's score in key "S". The label is refreshed at
     * once only after the match ends; during play TimerTask refreshes it every second.
     */
    private void multiUpdateScoreLabel(EsObject responseParameters) {
        try {
            multiTheirScore = responseParameters.getInteger("S");
        } catch (Throwable t) {
        }
        // Update score immediately if match is ended
        if (multiMatchEnded) {
            Solitaire.appInstance.runOnUiThread(new Runnable() {
                public void run() {
                    updateScoreLabel();
                }
            });
        }
    }


    public void refreshLabels() {
        if (gameOver == false) {
            updateScoreLabel();
            updateTimeLabel();
            updateMovesLabel();
        }
    }


    /**
     * In a match, both players' names and scores go on the progress bar, shown as 0 until the
     * match starts, and the score label is blank. Otherwise the score shows only when a scoring
     * mode other than 0 is on.
     */
    private void updateScoreLabel() {
        try {
            if (multi) {
                multiProgressBar.setLeftText(electroServer.getTheirName() + ": "
                                + (multiMatchStarted ? multiTheirScore : 0),
                        false);
                multiProgressBar.setRightText(electroServer.getMyName() + ": "
                                + (multiMatchStarted ? Score.stdScore : 0),
                        true);
                scoreLabel.setText("");
            } else if (Score.getScoring() > 0) {
                scoreLabel.setText(scoreString + " " + Score.score);
            } else {
                scoreLabel.setText("");
            }
        } catch (Throwable t) {
        }
    }


    /**
     * Lays out a full deal at once. Row i puts one card on each tableau from i to 6, face up only
     * on tableau i, which ends up with i+1 cards. That places 28 cards, and the other 24 go to the
     * stock. Each card reports to animationFinished when it lands.
     */
    private void layoutCards() {
        int count = 0;
        deck.stack();
        for (int i = 0; i < TABLEAU_COUNT; i++) {
            for (int k = i; k < TABLEAU_COUNT; k++) {
                if (k == i) {
                    cards[count].setShowFront(true);
                } else {
                    cards[count].setShowFront(false);
                }
                int newY = tableaus[k].newCardY();
                tableaus[k].add(cards[count]);
                cards[count].animateToDest(tableaus[k].getStackX(), newY);
                cards[count].notifyWhenAnimateFinish(this);
                count++;
            }
        }
        for (int i = count; i < 52; i++) {
            stock.addFromDeal(cards[count]);
            cards[count].animateToDest(stock.getStackX(), stock.getStackY());
            cards[count].notifyWhenAnimateFinish(this);
            count++;
        }
        undos.clear();
    }


    public boolean isDealing() {
        return dealing;
    }


    // Deals one tableau card per call; once the 28 tableau cards are out the rest go to the stock
    // and the new game is set up.
    public void layoutCards2() {
        // Deals in row-major order. Row dealRow puts one card on each tableau from dealRow to 6,
        // so the rows hold 7+6+5+4+3+2+1 = 28 cards. A call that finds dealColumn at 7 only moves
        // to the next row and deals nothing. The caller must zero dealRow, dealColumn, layoutCount
        // and dealtCardCount before the first call, which every deal path in this class does.
        if (dealtCardCount < 28) {
            if (dealRow < TABLEAU_COUNT) {
                if (dealColumn < TABLEAU_COUNT) {

                    // Cards are dealt face down. animationFinished turns up each tableau's last
                    // card when it lands.
                    cards[layoutCount].setShowFront(false);
                    int newY = tableaus[dealColumn].newCardY();
                    tableaus[dealColumn].add(cards[layoutCount]);
                    cards[layoutCount].animateToDest(tableaus[dealColumn].getStackX(), newY);
                    cards[layoutCount].notifyWhenAnimateFinish(this);

                    layoutCount++;
                    dealtCardCount++;
                    dealColumn++;

                } else {
                    dealRow++;
                    dealColumn = dealRow;
                }
            }
        } else if (dealtCardCount < 52 && dealtCardCount > 27) {
            // The remaining 24 cards all go to the stock in this one call, taking dealtCardCount
            // to 52.
            for (int i = dealtCardCount; i < 52; i++) {
                stock.addFromDeal(cards[layoutCount]);
                cards[layoutCount].animateToDest(stock.getStackX(), stock.getStackY());
                cards[layoutCount].notifyWhenAnimateFinish(this);
                layoutCount++;
                dealtCardCount++;
            }
        }

        // This block runs only once per deal, on the call that brings dealtCardCount to exactly 52.
        // Removing DealTask and dropping dealHandler stops further calls. Otherwise the game state
        // would be reset again while the player moves.
        if (dealtCardCount == 52) {
            if (dealHandler != null) {
                try {
                    dealHandler.removeCallbacks(DealTask);
                } catch (Throwable t) {
                }
                dealHandler = null;
            }
            undos.clear();
            deck.show();
            msgLabel.setText("");
            dealing = false;
            timeLabel.setText(timeString + " 0:00");
            updateScoreLabel();
            msgLabel.setText("");
            autoCompleteAsked = false;
            gameOver = false;
            gameTimeElapsed = 0L;
            gameTimeStarted = 0L;

            if (multi) {
                timeLabel.setText(timeString + " 5:" + String.format("%02d", 0));
                movesLabel.setText("");
            } else if (timeMoves) {
                timeLabel.setText(timeString + " 0:00");
                if (moves > LABEL_OVERFLOW_LIMIT) {
                    movesLabel.setText(moveString + " " + LABEL_OVERFLOW_TEXT);
                } else {
                    movesLabel.setText(moveString + " " + moves);
                }
            } else {
                timeLabel.setText("");
                movesLabel.setText("");
            }

            Score.loadingGame = false;
            score.newGame(timeMoves, multi);
            updateScoreLabel();
            resetAutoHintTimer();
            if (!multi) {
                // The first deal after a new database is created skips its ad; the flag is cleared
                // after the first deal either way.
                if (!skipFirstAd) {
                    activity.displayAd();
                }
                skipFirstAd = false;
            }
        }
    }



    // Refreshes the location of every stack
    private void refresh() {
        for (int i = 0; i < allStacks.length; i++) {
            allStacks[i].refreshLocation();
        }
    }


    /**
     * Called by each card when its move animation ends. Hint cards restart the hint chain 650 ms
     * later. Other cards update deal progress. After 52 landings the deal is finished and, in a
     * match, the match clock starts.
     */
    public void animationFinished(Card c) {
        if (c != null && c.hint) {
            c.hint = false;

            if (handler == null) {
                handler = new Handler();
            }

            // Make sure label timer does not begin till visible
            if (Build.VERSION.SDK_INT < 11) {
                // On systems before API 11, the hint text is scheduled to clear after 650 ms only
                // if the card is visible.
                setHintTextLength(c.getVisibility() == View.VISIBLE ? 650 : 0);
            }
            handler.postDelayed(HintTimerTask, 650L);
        } else {
            if (c.getStack() != null && c.getStack().getClass().equals(Tableau.class)) {
                // In a fresh deal, tableau k's last card sits at position k, which equals the
                // stack's own index k. This test therefore picks out the card that should turn
                // face up.
                if (c.getStackIndex() == c.getStack().getIndex()) {
                    c.setShowFrontAnimate(true);
                }
            }

            if (c.getStack() != null && c.getStack().getClass().equals(Foundation.class)) {
                if (c.movingToFoundation) {
                    finishFoundationAnimation(c);
                    c.movingToFoundation = false;
                }
            }

            cardCount++;
            c.notifyWhenAnimateFinish(null);

            if (cardCount >= 52) {
                dealing = false;
                cardCount = 0;

                // A size change during the deal left stack positions stale, so they are refreshed
                // once all cards have landed.
                if (orientationChanged) {
                    orientationChanged = false;
                    refresh();
                }

                if (cards != null) {
                    for (Card c2 : cards) {
                        if (c2.getStack() != null && c2.getStack().getClass().equals(Tableau.class)) {
                            if (c2.getStackIndex() == c2.getStack().getIndex()) {
                                c2.setShowFront(true);
                            }
                        }
                    }
                }

                if (multi) {
                    if (multiMatchEnded == false) {
                        multiMatchStarted = true;
                        gameTimeStarted = SystemClock.uptimeMillis();
                        startTimer();
                    }
                    multiFinishedDealingHand = true;
                }
                if (Solitaire.showTutorialAfterDealing && Solitaire.appInstance != null) {
                    Solitaire.appInstance.showTutorial();
                    Solitaire.showTutorialAfterDealing = false;
                }

            }
        }
    }


    /**
     * Stacks the deck and starts DealTask on a new handler, which places one card every 13 ms. It
     * resets the move count, clock and labels for the new game and brings back the undo button.
     */
    private void finishDeal() {
        if (!terminating) {
            msgLabel.setText("");
            deck.stack();

            dealHandler = new Handler();
            dealHandler.post(DealTask);

            msgLabel.setText("");
            playDealSound();

            celebrationIntensityLevel = 0;
            moves = 0;
            autoCompleteAsked = false;
            gameOver = false;
            gameTimeElapsed = 0L;
            gameTimeStarted = 0L;

            if (multi) {
                timeLabel.setText(timeString + " 5:" + String.format("%02d", 0));
                movesLabel.setText("");
            } else if (timeMoves) {
                timeLabel.setText(timeString + " 0:00");
                if (moves > LABEL_OVERFLOW_LIMIT) {
                    movesLabel.setText(moveString + " " + LABEL_OVERFLOW_TEXT);
                } else {
                    movesLabel.setText(moveString + " " + moves);
                }
            } else {
                timeLabel.setText("");
                movesLabel.setText("");
            }

            toolbar.showUndo();
            showUndoButton();
        }
    }



    /**
     * Adds the undo button and its touch strip only when neither is already attached. Adding a
     * view that already has a parent would throw.
     */
    private void showUndoButton() {
        if (main != null && undoButton != null && undoButton.getParent() == null &&
                undoButtonHitExtensionView != null && undoButtonHitExtensionView.getParent() == null) {
            main.addView(undoButton);
            main.addView(undoButtonHitExtensionView);
        }
    }


    private void hideUndoButton() {
        if (main != null) {
            if (undoButton != null && undoButton.getParent() != null) {
                main.removeView(undoButton);
            }
            if (undoButtonHitExtensionView != null && undoButtonHitExtensionView.getParent() != null) {
                main.removeView(undoButtonHitExtensionView);
            }
        }
    }

	
	
	/**
	 * The auto-complete button takes the undo button's place, so undo is removed first.
	 */
	private void showAutoCompleteButton() {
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

	
	
	/**
	 * Returns true when a tap should only affect the win animation. That is the case when the game
	 * is blocked behind a running animation, which is stopped here, or when the animation is
	 * already being stopped.
	 */
	public boolean killWinningAnimation() {
		boolean killing = false;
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
	 * Gap between tableau columns when seven cards and eight gaps fill the width. Width 320 with
	 * 40 px cards gives (320 - 280) / 8 = 5.
	 */
	private int calcCardGap(int width, int height) {
		return (width - tableaus[0].getW() * 7) / 8;
	}

	
	/**
	 * Left margin that centres seven cards and six gaps. With the numbers above: (40 - 30) / 2 =
	 * 5.
	 */
	private int calcLocationXPort(int width, int height) {
		return ((width - tableaus[0].getW() * 7) - (calcCardGap(width, height) * 6)) / 2;
	}

	
	/**
	 * Round screens start the score label 4 dp inside the circle's left edge at the label row.
	 * Square screens use the larger of the gap and the centring margin.
	 */
	private int calcScoreX(int width, int height) {
		return roundScreen ?
				determineXCoordinateAlongCircularScreen(calcLabelY(width, height), true) + convertToPixel(4) :
				Math.max(calcCardGap(width, height), calcLocationXPort(width, height));
	}

	
	/**
	 * Labels sit 16.094% of the width down on round screens, 51 px at 320 px, and at the top edge
	 * otherwise.
	 */
	private int calcLabelY(int width, int height) {
		return roundScreen ?
				(int)(mw * 0.16094f) : 0;
	}

	
	/**
	 * Recomputes every stack position, card hit margin and label position for the new size. The
	 * toolbar, hints and progress bar are restored in posted runnables that run after this layout
	 * pass.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (terminating || msgLabel == null)
			return;
		Solitaire.animationManager.stopAnimations();
		
		
		if (dealing) {
			// Cards still moving to their deal positions would land in the old layout, so stacks
			// are relocated once the deal finishes.
			orientationChanged = true;	
		}
		
		Solitaire.width = w;
		Solitaire.height = h;
		
		
		mw = w;
		mh = h;
		

		if (mw > mh)		tolerance = mh * 3 / 100;
		else				tolerance = mw * 3 / 100;
		if (tolerance > 20)	tolerance = 20;
		
		Log.d(TAG, "w=" + w + " h=" + h + " oldw=" + oldw + " oldh=" + oldh + " tolerance=" + tolerance);
		
		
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
		
		if(roundScreen) {
			final int extendedBuffer = 1;

			// On round screens the top row starts low enough that seven cards plus 8 px fit inside
			// the circle. With 36 px cards the row is 260 wide and starts at x 30. The circle at x
			// 30 gives an inset of sqrt(160² - 130²) ≈ 93, so y is at least 67 on a 320 screen.
			int cardWidth = Solitaire.cardW;
			float minimumWidth = cardWidth * 7 + 8;
			int minimumYPosition = determineYCoordinateAlongCircularScreen(mw / 2.0f - minimumWidth / 2.0f, true, false);
			fLocY = (int)movesLabel.getTextSize() + labelY + yBuffer;
			fLocY = Math.max(fLocY, minimumYPosition);
			tLocY = fLocY + foundations[0].getH() + (int) (2.5f * yBuffer);
			
			wLocY = sLocY = fLocY;
			fCardGap = 0;
			tCardGap = extendedBuffer;
			tLocX = determineXCoordinateAlongCircularScreen(fLocY, true);
			timeMovesLabelWidths = mw - determineXCoordinateAlongCircularScreen(labelY, true) * 2;
		} else {
			fLocY = (int) Math.ceil(0.078125f * mw) + yBuffer;
			tLocY = fLocY + foundations[0].getH() + (int) (2.5f * yBuffer);
			tCardGap = calcCardGap(w, h);
			wLocY = sLocY = fLocY;
			fCardGap = tCardGap;
			tLocX = (mw - tableaus[0].getW() * 7 - tCardGap * 6) / 2;
		}
		
		// Right-handed: foundations fill columns 1 to 4 and the stock sits over column 7.
		// Left-handed: the stock sits over column 1 and the foundations over columns 4 to 7. In
		// both cases the waste, with room for its spread, is centred in the space between them.
		if (rightHand) {
			fLocX = tLocX;
			sLocX = fLocX + tableaus[0].getW() * 6 + tCardGap * 6;
			int waste_foundation_gap = (sLocX - (fLocX + tableaus[0].getW() * 4 + fCardGap * 3) - (tableaus[0].getW() + 2 * waste.getSpread())) / 2;
			wLocX = fLocX + tableaus[0].getW() * 4 + fCardGap * 3 + waste_foundation_gap;
		} else {
			fLocX = tLocX + tableaus[0].getW() * 3 + tCardGap * 6 - fCardGap * 3;
			sLocX = tLocX;
			int waste_foundation_gap = (fLocX - (sLocX + tableaus[0].getW()) - (tableaus[0].getW() + 2 * waste.getSpread())) / 2;
			wLocX = sLocX + tableaus[0].getW() + waste_foundation_gap;
		}
		
		for (int i = 0; i < FOUND_COUNT; i++) {
			foundations[i].setLocation(fLocX, fLocY);
			foundations[i].invalidate();
			fLocX += foundations[i].getW() + fCardGap;
		}
		
		for (int i = 0; i < TABLEAU_COUNT; i++) {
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
		
		// Sets how far beyond each card touches still count, per stack type. For example, tableau
		// cards accept a fifth of a card width plus a gap on each side and half a width below.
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
		// The moves label is right-aligned against the circle's right edge on round screens, or
		// the screen edge otherwise. The score label is left-aligned and the time label centred.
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
		
		// Stopping hints is deferred until after this layout pass.
		postDelayed(new Runnable() {
			
			@Override
			public void run() {
				stopHintsIfActive();
			}
		}, 0);
		

		
		
		// The toolbar is kept invisible until it has been resized for the new dimensions.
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
		
		if (whatsNewDialog != null) {
			whatsNewDialog.onSizeChanged(mw, mh);
		}
		
		if (multiProgressBar != null) {
			boolean scoreWasVisible = multiProgressBar.getVisibility() == View.VISIBLE ? true : false;
			if (scoreWasVisible) {
				multiProgressBar.setVisibility(View.INVISIBLE);
			}

			// Laid out again after this pass, because its positions depend on the toolbar's and
			// time label's new heights.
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
		// Returns the x where a horizontal line at yCoordinate meets the circle that fills a
		// square mw by mw screen, on the left or right side. Returns -1 if y is off the screen.
		// For example, mw 320 and y 51: the y inset is 109, the x inset is sqrt(25600 - 11881) ≈
		// 117, so the left x is 43.
		if (yCoordinate < 0f || yCoordinate > mw)
			return -1;
		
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
	 * Returns the y where a vertical line at xCoordinate meets the screen's circle, at the top or
	 * bottom. Returns -1 if x is off the screen. Unless ignoreBottomInset is set, bottom results
	 * are limited to mw - bottomInset. For example, with bottomInset 30 on a 320 screen, nothing
	 * lower than 290 is returned.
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

	
	
	/**
	 * Puts the group on the first foundation, in order, that accepts it. After the fourth
	 * foundation in landscape the toolbar is raised again, and in a match so is the progress bar.
	 */
	private boolean moveToFoundation(CardGroup cg) {
		for (int i = 0; i < FOUND_COUNT; i++) {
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

		return false;
	}

	
	/**
	 * Drops a dragged group on whichever foundation, then tableau, the group's first card overlaps
	 * and that accepts it. If it overlapped some stack other than its own and none accepted it,
	 * the shake sound plays.
	 */
	private boolean dropCardGroup(CardGroup cg) {
		boolean intersectedAnyStack = false;
		CardStack cs = cg.getStack();

		for (int i = 0; i < FOUND_COUNT; i++) {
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

		for (int i = 0; i < TABLEAU_COUNT; i++) {
			if (tableaus[i].intersects(cg.getFirst().getRect())) {
				if (tableaus[i] != cs) {
					intersectedAnyStack = true;
				}
				if (tableaus[i].add(cg, true)) {
					return true;
				}
			}
		}

		if (intersectedAnyStack) {
			playShakeSound();
		}
		return false;
	}

	
	
	private boolean incMoves() {
		return incMoves(false);
	}

	
	/**
	 * Counts a move unless it went between foundations, or carried a king between tableaus where
	 * one side is now empty and the other starts with a king. It also updates achievements and
	 * hint-cycle tracking. It reads the undo stack's top, so it must be called after the move is
	 * recorded, and before the pop when undoing. Returns whether the move counted.
	 */
	private boolean incMoves(boolean isUndo) {
		checkAllFaceUpAchievement();
		checkAllAcesAchievement();
		
		updateHintsAfterMoveMade(undos.peek(), isUndo);
		
		// moves between foundations, and a king moving between tableaus onto an empty one, don't count as a move
		Move move = undos.peek();
		if ((move.fromStack >= FOUNDATION && move.fromStack < STOCK)
				&& (move.toStack >= FOUNDATION && move.toStack < STOCK)) {
			return false;
		} else if ((move.fromStack >= 0 && move.fromStack < TABLEAU_COUNT)
				&& (move.toStack >= 0 && move.toStack < TABLEAU_COUNT)) {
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


	
	/**
	 * Above 99999 moves the number is replaced by dashes. The time label is refreshed together
	 * with the moves label.
	 */
	private void updateMovesLabel() {
		try {
			if (multi) {
				movesLabel.setText("");
			} else if (timeMoves) {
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

	
	/**
	 * Runs after every move. A completed game stops the clock, scores, counts the win by deal
	 * kind, reports leaderboards and achievements, and picks a message. In a match it instead
	 * announces the win to the opponent. Otherwise, once the stock is empty, at most one card is
	 * in the waste and all cards are face up, auto-complete is offered.
	 */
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
			if (gameTimeStarted == 0) {
				time = (int) gameTimeElapsed / 1000;
			} else {
				time = (int) (gameTimeElapsed + (SystemClock.uptimeMillis()-gameTimeStarted)) / 1000;
			}
			score.endGame(time);

			// Win counters split by winning versus random deal and by replayed versus first play.
			// analyticsEnd collects them.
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
				// The win's score goes to its draw's leaderboard, and a Vegas cumulative total to its own.
				if (Solitaire.playServices != null) {
					Solitaire.playServices.submitScore(drawThree ? R.string.leaderboard_draw3score : R.string.leaderboard_draw1score, Score.stdScore);
					if (Score.getScoring() == Score.VEGAS && Score.isVegasCumulative())
						Solitaire.playServices.submitScore(R.string.leaderboard_vegascumulative, Score.getVegasCumulativeScore());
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
				// A best time or move count of 0 or less means no previous win, so any result
				// beats it.
				if (shortestWinTime <= 0)
					shortestWinTime = Integer.MAX_VALUE;
				int fewestMoves = stats.getBestMoves();
				if (fewestMoves <= 0)
					fewestMoves = Integer.MAX_VALUE;
				// Picks the message for the personal bests this win matched or beat. For example,
				// score 500 against a best of 450, time 200 s against 180, and 90 moves against 95
				// gives the score-and-moves message.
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
				if (deck.playingAWinner && dpi > 120 && placedLeaderboard) {
					WinGame.LeaderboardEntry firstEntry = WinGame.getPlayerLeaderboardEntry(deck.getFirstPlays());
					WinGame.LeaderboardEntry scoreEntry = WinGame.getPlayerLeaderboardEntry(deck.getBestScores());
					WinGame.LeaderboardEntry movesEntry = WinGame.getPlayerLeaderboardEntry(deck.getFewestMoveScores());
					
					// For a winning deal that placed on the leaderboard, the message names one
					// ranking. The first-play board is preferred if its rank is no worse than the
					// others and it holds this score; then best score under the same rule;
					// otherwise fewest moves.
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
				// If the opponent disconnected or forfeited while this side was auto-completing,
				// the win is confirmed locally with a made-up reply of type 6. Otherwise the win
				// is sent for the opponent to check.
				if (multiReceivedForfeitWhileCompleting || multiReceivedDisconnectWhileCompleting) {
					EsObject o = new EsObject();
					o.setInteger("t", 6);
					confirmMultiWin(o);
				} else {
					sendMultiWin();
				}
				
				this.postDelayed(RematchTimerTask, MULTI_REMATCH_TIMEOUT);
			}


			if (!multi) {
				if (!toolbar.visible) {
					layoutAndToggleMultiScore();
				}
			}

		} else {
			// Every card must be face up before auto-complete is offered; one face-down card stops
			// the check.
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

	/**
	 * Unlocks an achievement when all 52 cards are face up in the tableaus, with stock, waste and
	 * foundations empty.
	 */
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
		if(count == 52) {
			Solitaire.playServices.unlockAchievement(R.string.achievement_allhandsondeck);
		}
	}

	/**
	 * Unlocks an achievement when all four foundations have a card before the stock was ever
	 * drawn: still 24 cards and no pass through the deck.
	 */
	private void checkAllAcesAchievement() {
		if(Score.getTimesThroughDeck() != 0 || stock.size() != 24 || Solitaire.playServices == null)
			return;
		for(Foundation f : foundations) {
			if(f.size() == 0)
				return;
		}
		
		Solitaire.playServices.unlockAchievement(R.string.achievement_acesup);
	}


	/**
	 * Turns touches into moves. Down picks the card group under or near the finger. Move drags it
	 * once the finger has clearly moved. Up drops it, double-taps it to a foundation, or tap-moves
	 * it to the first stack that accepts it. Every touch restarts the auto-hint countdown and
	 * clears hints that are showing.
	 */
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
            	lastTouchDownTime = event.getEventTime();
            	
                // In a match before it starts or after it ends, touches only toggle the toolbar.
                // In single play the first touch of a restored or new game starts the clock.
                if (multi) {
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
                
            	// Children are checked from topmost down, so the card drawn on top wins. Index 0
            	// is skipped.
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
                    // A tap on the empty stock, with waste cards present and recycling allowed by
                    // the score rules, turns the waste back into the stock. Scoring then charges a
                    // pass through the deck, in threes or ones.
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
                        // A tap in the lower half of the screen, not consumed by clearing hints,
                        // shows or hides the toolbar.
                        if (y > (mh - mh / 2 ) && !hintCancelled) // in hot zone
                        {
                        	toggleToolbarAndMultiScore();
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                long timeInMillis = event.getEventTime();
                // On release of a stock group, one or three cards are drawn. When the stock runs
                // out, the pass is scored and the red X is set.
                if (movingCardGroup != null) {
                	CardStack stack = movingCardGroup.getStack();
                    if (stack != null && stack.getClass().equals(Stock.class) && stack.size() > 0)  // Draw to waste.
                    {            	
                        if (drawThree) {
                            flip3();                        // Draw 3 cards left to right.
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
                            for ( int stackCounter = 0; stackCounter < FOUND_COUNT; stackCounter++) {
                                if (foundations[stackCounter].add(movingCardGroup, true)) {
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
                            for (int i = 0; i < TABLEAU_COUNT && i < tableaus.length; i++) { // Test against all tableaus
                                if (tableaus[i].add(movingCardGroup, true)) {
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

                        // Anything not placed slides back to where it came from.
                        movingCardGroup.animateToDest();
                    }

                    // Only a single card can be the first half of a double tap.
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
                // Batched history samples count too, so six samples in a single event start the
                // drag at once.
                moved++;
                moved += event.getHistorySize();
                if (moved >= 6)             // Move "event" tolerance.
                {
                	x = (int) event.getX();
                	y = (int) event.getY();
                	
                	// Movement under a third of the tolerance since the last handled position is
                	// ignored. With tolerance 9 that is under 3 px.
                	int absx = Math.abs(prevX - x);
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
                		// Beyond the tolerance from the touch-down point, the gesture counts as a
                		// scroll. Shakes are then cancelled and tap-moves are refused on release.
                		if (absx > tolerance || absy > tolerance)
                		{
                			movedTooFar = true;
                		}
                	}

                	// Small movements shortly after touch down are ignored
                	if (!movedTooFar)
                	{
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
                            // Stock cards never follow the finger, and a waste card drawn less
                            // than 500 ms ago does not either.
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

            // A cancelled gesture puts the group back by repainting its stack.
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
	 * A group can move if some foundation or tableau accepts it. A stock group always counts as
	 * valid, because tapping it draws. Null is never valid.
	 */
	public boolean isValidMove(CardGroup cg) {
		if (cg == null) {
			return false;
		}
		
		if (cg.getStack().getClass().equals(Stock.class)) {
			return true;
		}
		
        // if there is a foundation or tableau to which we can move.. then yes
		for (int i = 0; i < FOUND_COUNT; i++) {
			if (foundations[i].isValidMove(cg)) {
				return true;
			}
		}
		
		for (int i = 0; i < TABLEAU_COUNT && i < tableaus.length; i++) {
			if (tableaus[i].isValidMove(cg)) {
				return true;
			}
		}
		
		return false;
	}

	
	/**
	 * Among face-up or stock cards whose extended hit area contains the point and whose group can
	 * move, returns the group of the closest card. Returns null when an empty stock is nearer, so
	 * the caller's recycle branch can run. Returns defaultCardGroup when nothing qualifies.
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
		
		boolean emptyStockIsClosestOption = (stock.extendedHit(x, y) && stock.size() == 0 && (closestCard == null || stock.shortestDistanceFromPoint(x, y) < closestDistance));
		
		if (emptyStockIsClosestOption) {
			defaultCardGroup = null;
		} else if (closestCard != null) {
			defaultCardGroup = closestCard.getStack().getCardGroup(closestCard);
		}
		return defaultCardGroup;
	}


    /**
     * Removes any hint drawn by hints or auto hints. It also detaches the hint cards' animation
     * listeners so no further chain steps are scheduled, and clears the hint list.
     */
    public void stopHintsIfActive() {
    	if (hintsActive) {
    		// remove the hint currently shown
    		if (hintNum > 0 && hintMoves.size() > hintNum - 1) {
    			HintMove previousHint = hintMoves.get(hintNum - 1);
    			previousHint.remove(main);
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
    		for (int i = 0; i < hintMoves.size(); i++) {
    			hintMoves.get(i).remove(main);
    			for (int j = 0; j < hintMoves.get(i).cards.length; j++) {
    				hintMoves.get(i).cards[j].hint = false;
    				hintMoves.get(i).cards[j].setAnimationListener(null);
    			}
    			hintMoves.get(i).setAnimationListener(null);
    		}
    		hintMoves.clear();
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

    
	/**
	 * Unlocks an achievement when a winning deal was solved in fewer moves than its stored
	 * solution. Each undo is worth two moves here, since undoing both adds a move and removes a
	 * counted one. For example, 80 moves with 5 undos compares 70.
	 */
	public void checkBetterSolution() {
		if (deck.playingAWinner) {
			if (stats != null && moves - (stats.undos * 2) < deck.getSolutionLength()) {
				// Show achievement ...
	            if (Solitaire.playServices != null)
	            	Solitaire.playServices.unlockAchievement(R.string.achievement_prospector);
			}
		}
	}


	/**
	 * Opens the congratulations screen, unless it is turned off or the screen is 120 dpi or lower.
	 * For a winning deal, the deal's best time and moves are first capped by this game's results.
	 */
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
        int i;

        // Up to three cards are taken from the front of the stock as one group; with 2 left, both
        // go.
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
        // Moves the stock's first card onto the waste with an animation.
        Card c = stock.get(0);
        stock.remove(c);
        waste.animateAdd(c, true);
        lastDrawTime = SystemClock.uptimeMillis();
    }


    /**
     * After the alias screen returns OK, multiplayer starts again 100 ms later, now with an alias
     * set.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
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

    
    /**
     * Lays out the match progress bar before the toolbar flips, so the bar slides to match the
     * toolbar's new state.
     */
    private void toggleToolbarAndMultiScore() {
    	layoutMultiScore();
    	toolbar.toggle();
    	toggleMultiScore();
    }

    
    private void layoutAndToggleMultiScore() {
    	layoutMultiScore();
    	toggleMultiScore();
    }

    
    /**
     * Slides the match bar above the toolbar when it is shown, or back to the bottom when it is
     * hidden, in steps of 4 dp. Nothing happens while the bar is already moving.
     */
    private void toggleMultiScore() {
    	if (multiProgressBar == null || multiProgressBar.isInMotion()) {
    		return;
    	}
    	multiProgressBar.bringToFront();
    	
    	if (toolbar.visible) {
    		multiProgressBar.animateToDest(getMultiScoreLowPosition(), getMultiScoreHighPosition(), (int) (-4 * density));
    	} else {
    		multiProgressBar.animateToDest(getMultiScoreHighPosition(), getMultiScoreLowPosition(), (int) (4 * density));
    	}
    }

        
        /**
         * Marks the match over and stops its clock. It removes auto-complete on the UI thread and
         * sends final stats so the opponent sees the last score.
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

        
        private void multiEndNotifyUpdate(final int messageResId) {
        	multiEndNotifyUpdate(String.format(resources.getString(messageResId), electroServer.getTheirName()));
        }

	    
        /**
         * Used when the server reports an outdated protocol. It shows a dialog whose update button
         * opens the app's store page, and leaves multiplayer at once.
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
                            String url = ((Solitaire.STORE == 1) ? 
						          			"http://www.amazon.com/gp/mas/dl/android?p=" 
						          			: "market://details?id=") + context.getPackageName();
                        	try {
                        		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        	} catch (ActivityNotFoundException ignore) { }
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

        
        
        private void multiEndNotify(int messageResId) {
        	multiEndNotify(String.format(resources.getString(messageResId), electroServer.getTheirName()));
        }

        
        /**
         * Shows the end-of-match dialog at most once per session; multiShowedNotifyEnd is reset in
         * beginMultiplayer. Multiplayer is always left and other dialogs closed. The dialog's OK
         * or cancel leaves again with an ad allowed.
         */
        private void multiEndNotify(final String message) {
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
            
        	endMultiplayer(false);
        	multiDismissAlerts();
        }

	
	private void multiDismissAlerts()
	{
		if (multiConnectProgress != null)
		{
			multiConnectProgress.dismiss();
		}
		if (askAlert != null)
		{
			askAlert.dismiss();
		}
		if (multiVerifyDisconnectAlert != null)
		{
			multiVerifyDisconnectAlert.dismiss();
		}
		if (multiAskRematchAlert != null)
		{
			multiAskRematchAlert.dismiss();
		}
	}

	
	/**
	 * aliasChanged stores "." when no alias is set, so "." counts as empty here too.
	 */
	private boolean aliasIsEmpty()
	{
		if (alias == null || alias.equals("") || alias.equals("."))
		{
			return true;
		}
		
		return false;
	}

	
	/**
	 * Starts a match. Without an alias, the alias screen opens first and onActivityResult calls
	 * back here. Otherwise the current game is counted as lost, all match state is reset, a
	 * cancellable progress dialog opens, the polling task starts, and the server connection
	 * begins.
	 */
	private void beginMultiplayer()
	{
		// load alias or ask user for one
		if (aliasIsEmpty())
		{
			multiAliasConfig = new Intent(context, AliasConfig.class);
			multiAliasConfig.putExtra("MULTI_ALIAS_REQUEST", true);
			activity.startActivityForResult(multiAliasConfig, 10101);
		}
		else
		{
			if (!gameOver)
			{
				statsGameLost();
			}
			endMultiplayer(false);
			
			multi = true;
			stopTimer();
			multiConnected = false;
			multiConnectFailed = false;
			multiFoundOpponent = false;
			multiDealtFirstHand = false;
			multiShowedNotifyEnd = false;
			multiResetMatch();
			multiResetRematch();
			multiConnectProgress = new ProgressDialog(getContext());
			multiConnectProgress.setTitle(resources.getString(R.string.app_name));
			multiConnectProgress.setMessage(resources.getString(R.string.multi_connecting));
			multiConnectProgress.setCancelable(true);
			
			multiConnectProgress.setButton(DialogInterface.BUTTON_NEGATIVE, resources.getString(R.string.cancel),
					new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int which)
						{
							endMultiplayer(false);
						}
					});
			multiConnectProgress.setOnCancelListener(new DialogInterface.OnCancelListener()
			{
				@Override
				public void onCancel(DialogInterface dialog)
				{
					endMultiplayer(false);
				}
			});
			
			multiConnectProgress.setIndeterminate(true);
			
			if (handlerMultiConnect != null)
			{
				handlerMultiConnect.removeCallbacks(multiConnectProgressTask);
			}
			
			handlerMultiConnect = new Handler();
			
			multiConnectTimeStarted = SystemClock.uptimeMillis();
			multiConnectProgress.show();
			handlerMultiConnect.postDelayed(multiConnectProgressTask, 100);
			connectElectroServer();
		}
	}

	
	/**
	 * The match bar is 32 dp tall and up to 360 dp wide, centred. At density 2 on a 320 px screen
	 * that is 64 tall and 320 wide. It sits above the toolbar when the toolbar shows.
	 */
	private void layoutMultiScore()
	{
		if (multiProgressBar == null || multiProgressBar.isInMotion())
		{
			return;
		}

		final float scale = getResources().getDisplayMetrics().density;
		multiProgressHeight = (int) (32 * scale + 0.5);
		int multiProgressWidth = Math.min(mw, (int) (360 * scale + 0.5));
		
		AbsoluteLayout.LayoutParams layoutProgress = new AbsoluteLayout.LayoutParams(multiProgressWidth, multiProgressHeight, mw / 2 - multiProgressWidth / 2, toolbar.visible ? getMultiScoreHighPosition() : getMultiScoreLowPosition());

		multiProgressBar.setLayoutParams(layoutProgress);
		multiProgressBar.bringToFront();
	}

	
	/**
	 * In landscape the bar's bottom spot sits above the time label plus 2 px.
	 */
	private int getMultiScoreLowPosition()
	{
		return mh - multiProgressHeight - (mw > mh ? timeLabel.getHeight() + 2 : 0);
	}

	
	private int getMultiScoreHighPosition()
	{
		return mh - toolbar.getHeight() - multiProgressHeight;
	}

	
	/**
	 * Replaces any previous connection. Two names are built from the draw mode and passed to the
	 * server client. The user name is the alias with an "A_" prefix.
	 */
	private void connectElectroServer()
	{
		if (electroServer != null)
		{
			electroServer.close();
		}

		String defaults = drawThree ? "SD3" : "SD1";
		electroServer = new MWEsServer(defaults+"L", defaults);
		electroServer.clearListeners();
		electroServer.addListener(this);
		
		if (!aliasIsEmpty())
		{
			electroServer.setUserName("A_" + alias);
		}
		
		electroServer.connect();
	}

	
	/**
	 * Advances the connection dialog through connected, logged in, joined and match created. Each
	 * stage resets the 45 s timeout. It is ignored once multiplayer has ended.
	 */
	@Override
	public void onMWEsServerNotification(MWEsConstants.MWEsNotification n)
	{
		if (!multi)
		{
			return;
		}
		
		if (n == MWEsConstants.MWEsNotification.Connected)
		{
			if (!multiConnected)
			{
				multiConnected = true;			
				multiConnectTimeStarted = SystemClock.uptimeMillis();
				Solitaire.appInstance.runOnUiThread(new Runnable()
				{
					public void run()
					{
						multiConnectProgress.setMessage(resources.getString(R.string.multi_connected_login));
					}
				});
			}
		}
		else if (n == MWEsConstants.MWEsNotification.LoggedIn)
		{			
			multiConnectTimeStarted = SystemClock.uptimeMillis();
			Solitaire.appInstance.runOnUiThread(new Runnable()
			{
				public void run()
				{
					multiConnectProgress.setMessage(resources.getString(R.string.multi_connected_joining));
				}
			});
		}
		else if (n == MWEsConstants.MWEsNotification.JoinedRoom)
		{			
			multiConnectTimeStarted = SystemClock.uptimeMillis();
			Solitaire.appInstance.runOnUiThread(new Runnable()
			{
				public void run()
				{
					multiConnectProgress.setMessage(resources.getString(R.string.multi_connected_waiting));
				}
			});
		}
		else if (n == MWEsConstants.MWEsNotification.MatchCreated)
		{
			if (!multiFoundOpponent)
			{
				multiFoundOpponent = true;
				multiConnectTimeStarted = SystemClock.uptimeMillis();
				Solitaire.appInstance.runOnUiThread(new Runnable()
				{
					public void run()
					{
						multiConnectProgress.setMessage(resources.getString(R.string.multi_connected_setup));
					}
				});
				// Message and user events are delivered by method name, which is why
				// onEsPrivateMessage and onEsUserUpdate must keep their names.
				electroServer.getElectroServer().getEngine().addEventListener(EsMessageType.PrivateMessageEvent, MWView.this, "onEsPrivateMessage", EsPrivateMessageEvent.class);
				electroServer.getElectroServer().getEngine().addEventListener(EsMessageType.UserUpdateEvent, MWView.this, "onEsUserUpdate", EsUserUpdateEvent.class);
				multiStartMatch();
			}
		}
		else if (n == MWEsConstants.MWEsNotification.ConnectFailed)
		{
			// A failed connect retries every second while less than 45 s have passed since the
			// last stage. After that it sets the flag the polling task uses to give up.
			if (SystemClock.uptimeMillis() - multiConnectTimeStarted < MULTI_CONNECT_TIMEOUT)
			{
				handlerMultiConnect.postDelayed(new Runnable()
				{
					public void run()
					{
						connectElectroServer();
					}
				}, MULTI_CONNECT_RETRY_DELAY);
			}
			else
			{
				multiConnectFailed = true;
			}
			
		}
		else if (n == MWEsConstants.MWEsNotification.Disconnected)
		{
			multiEndNotify(R.string.multi_lost_network);
		}
		else if (n == MWEsConstants.MWEsNotification.ProtocolOutdated)
		{
			multiEndNotifyUpdate(R.string.multi_protocol_outdated);
		}
	}

	
	/**
	 * Starts or restarts a match. Only the host picks the deal: a winnable order, or a shuffle
	 * when none is available. The host then sends it as message 2. The other side waits for that
	 * message.
	 */
	private void multiStartMatch()
	{
		removeCallbacks(RematchTimerTask);
		
		multiResetMatch();
		
		if (electroServer.hostIsMe())
		{
			multiExchangedGameInfo = true;			
			Solitaire.appInstance.runOnUiThread(new Runnable()
			{
				public void run()
				{
					setMsg(""); //reset message label
					if (!deck.getAWinner())
					{
						deck.shuffle();
					}
					multiResetRematch();
					sendMultiGame();
				}
			});
		}
	}

	
	// called by name through the server engine's event listener
	@SuppressWarnings("unused")
	public void onEsUserUpdate(EsUserUpdateEvent e)
	{
		// The opponent left the room. During auto-complete this is only noted, and confirmMultiWin
		// reports it later. Otherwise the calling thread waits up to 5 s, in 100 ms steps, for a
		// deal in progress to finish before showing the notice.
		if (multi && e.getRoomId() == electroServer.getRoomId() && e.getAction() == EsUserUpdateAction.DeleteUser)
		{
			if (completing)
			{
				multiReceivedDisconnectWhileCompleting = true;
			}
			else
			{
				multiEndMatch();
				int sleepTime = 0;
				int sleepInterval = 100;
				
				while (multiDealtHand && !multiFinishedDealingHand && sleepTime < 5000)
				{
					try
					{
						Thread.sleep(sleepInterval);
						sleepTime += sleepInterval;
					}
					catch (InterruptedException ex)
					{
						
					}
				}
				multiEndNotify(R.string.multi_opponent_disconnected);
			}
		}
	}

	
	/**
	 * Builds the time-up message by comparing scores and records the result. For example, their
	 * 300 against our 350 counts as a win on time.
	 */
	private String getMultiTimesUpString()
	{
		String s = resources.getString(R.string.multi_timesup) + "  ";
		if (multiTheirScore < Score.stdScore)
		{
			s += resources.getString(R.string.multi_you_won);
			stats.multiEndMatch(Statistics.MultiEndState.WON_TIMESUP);
		}
		else if (multiTheirScore == Score.stdScore)
		{
			s += resources.getString(R.string.multi_you_tied);
			stats.multiEndMatch(Statistics.MultiEndState.TIED);
		}
		else
		{
			s += resources.getString(R.string.multi_you_lost);
			stats.multiEndMatch(Statistics.MultiEndState.LOST);
		}
		
		return String.format(s, electroServer.getTheirName());
	}

	
	// called by name through the server engine's event listener
	@SuppressWarnings("unused")
	public void onEsPrivateMessage(EsPrivateMessageEvent e)
	{
		// Handles messages from the opponent for the current room, by type in "t". The types: 2
		// game info, 4 game info received, 3 stats, 5 win claim, 6, 7 and 13 replies to a win
		// claim, 8 time up, 9 disconnect, 10 forfeit, 11 rematch request, 12 rematch accepted. Any
		// exception is treated as a disconnect.
		try
		{
			// Read before any handler below can end the match, so a reply after the match ended is
			// told apart from a first notice.
			boolean matchHasAlreadyEnded = multiMatchEnded;
			
			if (multi && e.getUserName().equals(electroServer.getTheirNameRaw()))
			{
				EsObject o = e.getEsObject();
				if (o != null)
				{
					int roomId = o.getInteger("rI");
					
					if (roomId == electroServer.getRoomId())
					{
						int msgType = o.getInteger("t");
						
						if (msgType == 2)
						{
							if (!multiExchangedGameInfo)
							{
								multiExchangedGameInfo = true;
								setMsgOnUIThread("");
								
								int gid = o.getInteger("GI");
								boolean theirDrawThree = o.getBoolean("D3");
								
								if (theirDrawThree != drawThree)
								{
									Log.d("SolitaireMulti", "host sent incorrect drawThree");
								}
								
								byte [] deckBytes = o.getByteArray("D");
								// If the sent deck does not decode, the game id is used to load
								// the same winnable deal. If that fails or the ids differ, a
								// random shuffle is used.
								if (!deck.decodeDeckCompact(deckBytes))
								{
									if (!(deck.getThisWinner(gid, false)) || (deck.getGid() == null || !deck.getGid().equals("" + gid)))
									{
										Log.d("SolitaireMulti", "replaced corrupt deck with random shuffle");
										deck.shuffle();
									}
								}
								
								sendMulti(4); // received game info
								multiResetRematch();
								multiDeal();
							}
						}
						else if (msgType == 4)
						{
							if (!multiDealtHand)
							{
								multiDeal();
							}
						}
						else if (msgType == 3)
						{
							multiStatsLastTimeReceived = SystemClock.uptimeMillis();
							multiUpdateScoreLabel(o);
						}
						else if (msgType == 5)
						{
							// A win claim after our own finish counts as the reply to ours.
							// Otherwise this side stops and decides who won in checkMultiWin.
							if (matchHasAlreadyEnded)
							{
								if (gameOver)
								{
									confirmMultiWin(o);
								}
							}
							else
							{
								multiEndMatch();
								checkMultiWin(o);
							}
						}
						else if (msgType == 6)
						{
							if (matchHasAlreadyEnded)
							{
								confirmMultiWin(o);
							}
						}
						else if (msgType == 7)
						{
							if (matchHasAlreadyEnded)
							{
								confirmMultiWin(o);
							}
						}
						else if (msgType == 13)
						{
							if (matchHasAlreadyEnded)
							{
								confirmMultiWin(o);
							}
						}
						else if (msgType == 8)
						{
							multiEndMatch();
							multiUpdateScoreLabel(o);
							Solitaire.appInstance.runOnUiThread(new Runnable()
							{
								public void run()
								{
									timeLabel.setText(timeString + " 0:00");
								}
							});
							
							if (matchHasAlreadyEnded)
							{
								if (gameOver)
								{
									confirmMultiWin(o);
								}
							}
							else
							{
								multiAskUserRematch(getMultiTimesUpString());
							}
						}
						else if (msgType == 9)
						{
							if (completing)
							{
								multiReceivedDisconnectWhileCompleting = true;
							}
							else
							{
								multiEndMatch();			
								stats.multiEndMatch(Statistics.MultiEndState.WON_FORFEIT);
								multiEndNotify(String.format(resources.getString(R.string.multi_opponent_forfeited), electroServer.getTheirName())
										+ "\n\n" + String.format(resources.getString(R.string.multi_opponent_disconnected), electroServer.getTheirName()));
							}
						}
						else if (msgType == 10)
						{
							if (matchHasAlreadyEnded)
							{
								if (gameOver)
								{
									confirmMultiWin(o);
								}
							}
							else if (completing)
							{
								multiReceivedForfeitWhileCompleting = true;
							}
							else
							{
								multiEndMatch();			
								stats.multiEndMatch(Statistics.MultiEndState.WON_FORFEIT);
								multiAskUserRematchFormat(R.string.multi_opponent_forfeited);
							}
						}
						else if (msgType == 11)
						{
							// A rematch request is remembered even during auto-complete. It is
							// answered at once only after the match has ended.
							if (completing)
							{
								multiReceivedRematch = true;
							}
							
							if (matchHasAlreadyEnded)
							{
								multiReceivedRematch = true;
								multiRespondRematch();
							}
						}
						else if (msgType == 12)
						{
							if (matchHasAlreadyEnded || multiWantRematch)
							{
								multiStartMatch();
							}
						}
					}
				}
			}
		}
		catch (Throwable x)
		{
			Log.d("SolitaireMulti", "exception on EsPrivateMessage, ending multiplayer");
			multiEndNotify(R.string.multi_opponent_disconnected);
		}
	}

	
	/**
	 * Accepts the rematch once both sides want it, sending message 12 only once.
	 */
	private void multiRespondRematch()
	{
		if (!multiSentConfirmRematch && multiWantRematch && multiReceivedRematch)
		{
			multiSentConfirmRematch = true;
			sendMulti(12);
			multiStartMatch();
		}
	}

	
	/**
	 * Clears all per-match state, including the stats result and the score for a new match.
	 * multiStatsLastTimeReceived becomes -1 so the silence timeout waits for the first stats. The
	 * bar is reset on the UI thread.
	 */
	private void multiResetMatch()
	{
		completing = false;
		dealing = false;
		score.newGame(false, true);
		if (stats != null) stats.multiEndMatch(Statistics.MultiEndState.NULL);
		multiExchangedGameInfo = false;
		multiDealtHand = false;
		multiFinishedDealingHand = false;
		multiMatchStarted = false;
		multiMatchEnded = false;	
		multiReceivedWinConfirmation = false;
		multiReceivedForfeitWhileCompleting = false;
		multiReceivedDisconnectWhileCompleting = false;
		multiTheirScore = 0;
		multiStatsLastTimeReceived = -1;
		gameTimeStarted = 0;
		gameTimeElapsed = 0;
		
		Solitaire.appInstance.runOnUiThread(new Runnable()
		{
			public void run()
			{
				if (!terminating && multiProgressBar != null)
				{
					multiProgressBar.reset();
				}
			}
		});
	}

	
	private void multiAskUserRematchFormat(int msgStringId)
    {
        multiAskUserRematch(String.format(resources.getString(msgStringId), electroServer.getTheirName()));
    }

	
	/**
	 * Asks the rematch question at most once per match, after closing other dialogs. On yes, the
	 * host sends the request and the guest answers any request already received; both then wait 45
	 * s. If the connection is gone, the disconnect notice shows instead. No or cancel leaves
	 * multiplayer.
	 */
	private void multiAskUserRematch(final String message)
	{
		removeCallbacks(RematchTimerTask);
		
		if (multi && !multiAskedUserRematch)
		{
			multiAskedUserRematch = true;
			
			multiDismissAlerts();
			
			Solitaire.appInstance.runOnUiThread(new Runnable()
			{
				public void run()
				{
					multiAskRematchAlert = new AlertDialog.Builder(Solitaire.appInstance)
							.setTitle(R.string.app_name)
							.setMessage(message
									+ "\n\n" + String.format(resources.getString(R.string.multi_rematch), electroServer.getTheirName()))
							.setCancelable(true)
							.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int whichButton)
								{
									removeCallbacks(RematchTimerTask);
									
									multiWantRematch = electroServer.isConnected();
									
									clearCards();
									timeLabel.setText(timeString + " 0:00");
									
									if (multiWantRematch)
									{
										setMsg(String.format(resources.getString(R.string.multi_rematch_waiting), electroServer.getTheirName()));	
										
										if (electroServer.hostIsMe())
										{
											sendMulti(11); // want rematch
										}
										else
										{
											multiRespondRematch();
										}
										
										postDelayed(RematchTimerTask, MULTI_REMATCH_TIMEOUT);
									}
									else
									{
										multiEndNotify(R.string.multi_opponent_disconnected);
									}
								}
							})
							.setNegativeButton(R.string.no, new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int whichButton)
								{
									removeCallbacks(RematchTimerTask);
									endMultiplayer(true);
								}
							})
							.setOnCancelListener(new DialogInterface.OnCancelListener()
							{
								@Override
								public void onCancel(DialogInterface dialog)
								{
									removeCallbacks(RematchTimerTask);
									endMultiplayer(true);
								}
							})
							.create();
					
					multiAskRematchAlert.setCanceledOnTouchOutside(false);
					multiAskRematchAlert.show();
					
					postDelayed(RematchTimerTask, MULTI_REMATCH_TIMEOUT);
				}
			});
			
		}
	}

	
	private void multiResetRematch()
	{
		multiAskedUserRematch = false;
		multiWantRematch = false;
		multiReceivedRematch = false;
		multiSentConfirmRematch = false;
	}

	
	/**
	 * Handles the opponent's reply to our win claim, once per match and only after the match
	 * ended. Types 5 and 13 carry their time and moves, and the faster time wins; equal times are
	 * decided by fewer moves. For example, their 200 s and 95 moves against our 200 s and 90 moves
	 * is our win. Type 7 is a tie; 6, 8 and 10 confirm our win.
	 */
	private void confirmMultiWin(EsObject o)
	{
		if (!multiReceivedWinConfirmation && multiMatchEnded)
		{
			multiReceivedWinConfirmation = true;
			multiUpdateScoreLabel(o);
			setMsgOnUIThread("");
			int type = o.getInteger("t");
			
			if (type == 5 || type == 13)
			{
				int theirTime = o.getInteger("T");
				int theirMoves = o.getInteger("M");
				int theirHints = o.getInteger("H");
				int theirUndos = o.getInteger("U");
				String alertMsg;
				
				if (theirTime > Score.endTime || (theirTime == Score.endTime && theirMoves > moves))
				{
					alertMsg = String.format(resources.getString(R.string.multi_win_confirmed), electroServer.getTheirName());
					stats.multiEndMatch(Statistics.MultiEndState.WON_CONFIRMED);
				}
				else if (theirTime == Score.endTime && theirMoves == moves)
				{
					alertMsg = String.format(resources.getString(R.string.multi_you_tied), electroServer.getTheirName());
					stats.multiEndMatch(Statistics.MultiEndState.TIED);
				}
				else
				{
					// they finished faster, or in the same time with fewer moves
					alertMsg = String.format(resources.getString(R.string.multi_you_lost_detailed), electroServer.getTheirName(), theirMoves, (theirTime / 60), theirTime % 60, theirHints, theirUndos);
					stats.multiEndMatch(Statistics.MultiEndState.LOST);
				}
	
				multiAskUserRematch(alertMsg);
			}
			else if (type == 7)
			{
				stats.multiEndMatch(Statistics.MultiEndState.TIED);
				multiAskUserRematchFormat(R.string.multi_you_tied);
			}
			else if (type == 8 || type == 10 || type == 6)
			{
				stats.multiEndMatch(Statistics.MultiEndState.WON_CONFIRMED);
				if (multiReceivedDisconnectWhileCompleting)
				{
					multiEndNotify(String.format(resources.getString(R.string.multi_win_confirmed), electroServer.getTheirName())
							+ "\n\n" + String.format(resources.getString(R.string.multi_opponent_disconnected), electroServer.getTheirName()));			
				}
				else
				{
					multiAskUserRematchFormat(R.string.multi_win_confirmed);
				}
			}
			else
			{
				multiEndNotify(R.string.multi_opponent_disconnected);
			}
		}
	}


	public void bringToolbarToFront() {
		if (toolbar.visible)
			toolbarLayout.bringToFront();
	}


	/**
	 * Judges the opponent's win claim. If this side also finished, and is faster or equal in time
	 * with no more moves, it replies 13 with its own figures, or 7 on an exact tie. Otherwise it
	 * replies 6 and records a loss. For example, our 200 s and 90 moves against their 190 s is a
	 * loss.
	 */
	private void checkMultiWin(EsObject o) {
		int theirTime = o.getInteger("T");
		int theirMoves = o.getInteger("M");
		int theirHints = o.getInteger("H");
		int theirUndos = o.getInteger("U");

		String alertMsg;

		EsObject oReply = new EsObject();

		if (gameOver && theirTime >= Score.endTime && (theirTime != Score.endTime || theirMoves >= moves)) {
			if (gameOver && theirTime == Score.endTime && theirMoves == moves) {
				// They tied, send them congrats!
				oReply.setInteger("t", 7); // Congrats, you tied!
				alertMsg = String.format(resources.getString(R.string.multi_you_tied), electroServer.getTheirName());
				stats.multiEndMatch(Statistics.MultiEndState.TIED); // Mark that we tied.
			}
			else {
				// Send a confirmation.
				oReply.setInteger("t", 13); // Opponent Confirmation of tiebreaker.
				oReply.setInteger("M", moves);
				oReply.setInteger("T", Score.endTime);
				oReply.setInteger("U", stats.undos);
				oReply.setInteger("H", stats.hints);
				alertMsg = String.format(resources.getString(R.string.multi_win_confirmed),
					electroServer.getTheirName());
				stats.multiEndMatch(Statistics.MultiEndState.WON_CONFIRMED); // Mark that we won.
			}
		}
		else {
			// They won.
			oReply.setInteger("t", 6); // Congrats, you lost!
			alertMsg = String.format(resources.getString(R.string.multi_you_lost_detailed),
					electroServer.getTheirName(),
					theirMoves,
					(theirTime / 60),
					(theirTime % 60),
					theirHints,
					theirUndos);
			stats.multiEndMatch(Statistics.MultiEndState.LOST); // Mark that we lost.
		}

		oReply.setInteger("S", Score.stdScore);

		electroServer.sendData(oReply);

		multiUpdateScoreLabel(o);

		multiAskUserRematch(alertMsg);
	}


	/**
	 * Deals the agreed hand on the UI thread. deal(true) in a match keeps the deck order already
	 * set, and a toast names the opponent.
	 */
	private void multiDeal() {
		// Update time labels and make sure match has started.
		layoutCount = 0;
		dealtCardCount = 0;
		dealRow = 0;
		dealColumn = dealRow;

		multiDealtHand = true;
		multiDealtFirstHand = true;
		multiConnectProgress.dismiss();

		// Deal the hand on the UI thread.
		Solitaire.appInstance
				.runOnUiThread(new Runnable() {
					public void run() {
						updateScoreLabel();
						layoutMultiScore();
						multiProgressBar.setVisibility(VISIBLE);

						deal(true);
						
						try {
							Toast.makeText(Solitaire.appInstance.getApplicationContext(), 
								String.format(getResources().getString(R.string.multi_your_opponent_is),
								electroServer.getTheirName()), Toast.LENGTH_SHORT).show();
						} catch (Throwable e) { }
					}
				});
	}


	/**
	 * Leaves multiplayer and resets match, clock, moves and score state, and closes the
	 * connection. The board is cleared unless a deal is still placing cards. An ad may follow if
	 * displayAd is set.
	 */
	public void endMultiplayer(boolean displayAd) {
		// Multiplayer is done!
		multi = false;
		gameOver = true;
		stopTimer();

		// Stop the Rematch Timer, Reset statuses.
		removeCallbacks(RematchTimerTask);
		multiResetMatch();
		multiResetRematch();

		// Reset game state to default.
		completing = false;
		dealing = false;

		// Shut down the electroServer.
		if (electroServer != null) {
			electroServer.close();
			electroServer.removeListener(this);
		}

		// Reset class members to original state.
		multiConnected = false;
		multiMatchStarted = false;
		multiWantRematch = false;

		gameTimeElapsed = gameTimeStarted = 0;
		moves = 0; gameTimeStarted = 0;
		score.newGame(false, true);

		Solitaire.appInstance.runOnUiThread(new Runnable() {
			public void run() {
				// Update score, move, and time labels.
				if (!terminating) {
					updateTimeLabel();
					updateScoreLabel();
					if (multi)
						movesLabel.setText("");
					else {
						if (moves > LABEL_OVERFLOW_LIMIT)
							movesLabel.setText(moveString + " " + LABEL_OVERFLOW_TEXT);
						else
							movesLabel.setText(moveString + " " + moves);
					}

					// There should be no main thread messages as we are turning off multiplayer.
					setMsg("");

					if (multiProgressBar != null) {
						multiProgressBar.setVisibility(GONE);
					}

					if (!multiDealtHand
							|| multiFinishedDealingHand)
						clearCards();

					toolbar.show(false);

				} // end of if
			} // end of run()
		}); // end of run(Runnable)

		if (displayAd) {
			if (!skipFirstAd)
				activity.displayAd();
			skipFirstAd = false;
		}
	}


	public boolean isMultiplayer() { return multi; }

	public boolean multiHasDealtFirstHand() { return multiDealtFirstHand; }


	private void sendMulti(int msgType) { sendMulti(msgType, null); }


	/**
	 * Every match message carries its type in key "t" and goes to the opponent through the server
	 * client.
	 */
	private void sendMulti(int msgType, EsObject o) {
		if (o == null)
			o = new EsObject();

		o.setInteger("t", msgType);
		electroServer.sendData(o);
	}

	/**
	 * The game info carries the draw mode, the numeric game id (0 if it does not parse) and the
	 * compact deck encoding.
	 */
	private void sendMultiGame() {
		EsObject o = new EsObject();
		o.setBoolean("D3", drawThree);
		int gidNumeric = 0;
		try { gidNumeric = Integer.parseInt(deck.getGid()); } catch (Exception e) { }
		o.setInteger("GI", gidNumeric);
		o.setByteArray("D", deck.encodeDeckCompact());

		sendMulti(2, o);
	}


	private void sendMultiWin() {
		EsObject o = new EsObject();
		o.setInteger("M", moves);
		o.setInteger("T", Score.endTime);
		o.setInteger("U", stats.undos);
		o.setInteger("H", stats.hints);
		o.setInteger("S", Score.stdScore);

		sendMulti(5, o);
	}

	private void sendMultiTimesUp() {
		EsObject o = new EsObject();
		o.setInteger("S", Score.stdScore);

		sendMulti(8, o);
	}

	/**
	 * Sends moves, score and cards not yet on a foundation. For example, 20 cards on foundations
	 * gives 32 left.
	 */
	private void sendMultiStats() {
		if (multiLastSentScore == Score.score) {
		}

		int cardsLeft = 52;

		EsObject o = new EsObject();

		o.setInteger("M", moves);

		for (Foundation f : foundations)
			cardsLeft -= f.size();

		o.setInteger("C", cardsLeft);

		o.setInteger("S", Score.stdScore);

		sendMulti(3, o);

		multiLastSentScore = Score.stdScore;
	}


	/**
	 * Single play shows elapsed time. A match shows what is left of five minutes, updates the bar,
	 * and ends the match when it reaches 0. For example, 70 s into a match shows 3:50. Times above
	 * 35999 s show dashes; 3725 s shows 1:02:05.
	 */
	private void updateTimeLabel() {
		int tot;

		if (multi) {
			// Calculate how much time is left in milliseconds.
			tot = Math.max(0,
					(int) (MULTI_TIME_MAX // 5 minutes * 60 seconds/minute * 1,000 milliseconds/second
							- (SystemClock.uptimeMillis() - gameTimeStarted)) / 1000); // Get the seconds.
			if (Build.VERSION.SDK_INT >= 11) {
				if (multiProgressBar.isHardwareAccelerated())
					multiProgressBar.setProgress(MULTI_TIME_MAX - (tot * 1000));
			}

			// Check to see if game time has expired.
			if (!gameOver && tot == 0) {
				// Store whether the game was already over with before trying to end the match.
				boolean matchHasAlreadyEnded = multiMatchEnded;
				multiEndMatch();
				sendMultiTimesUp();

				if (!matchHasAlreadyEnded) {
					multiAskUserRematch(getMultiTimesUpString());
				}
			}
		}
		else {
			if (!timeMoves)
				return;

			// For the general game.
			if (gameTimeStarted == 0)
				tot = (int) gameTimeElapsed / 1000;
			else
				tot = (int) (gameTimeElapsed + (SystemClock.uptimeMillis() - gameTimeStarted)) / 1000;
		}

		int mins = tot / 60;
		int hrs = mins / 60;
		mins = mins % 60;
		int secs = tot % 60;

		try {
			if (tot > 35999) {
				// 9 hours, 59 minutes and 59 seconds is the max shown.
				timeLabel.setText(timeString + " " + "-:--:--");
			} else if (hrs > 0) {
				timeLabel.setText(timeString + " " + hrs + ":" + String.format("%02d", mins) + ":" + String.format("%02d", secs));
			} else {
				timeLabel.setText(timeString + " " + mins + ":" + String.format("%02d", secs));
			}
		} catch (Throwable e)
		{}
	}


	/**
	 * Returns at once if a running game's timer is already going, so ticks are never posted twice.
	 * Otherwise it posts the tick, making a handler if needed.
	 */
	public void startTimer() {
		if (handler != null && !gameOver && timerStarted)
			return;

		if (handler != null && !gameOver) {
			handler.post(TimerTask);
			timerStarted = true;
		}
		else {
			handler = new Handler();
			handler.post(TimerTask);
			timerStarted = true;
		}
	}


	public void stopTimer() {
		if (handler != null) {
			try { handler.removeCallbacks(TimerTask); } catch (Throwable e) { }
			handler = null;
		}

		timerStarted = false;
	}


	/**
	 * Tries one card on each foundation in turn. On success it counts the move and schedules the
	 * next auto-complete step 150 ms later.
	 */
	private boolean cleanupTryMoveToFoundation(Card c) {
		if (c == null) return false;

		for (int j = 0; j < FOUND_COUNT; ++j)
			if (foundations[j].add(new CardGroup(c), true)) {
				incMoves();
				cleanupHandler.postDelayed(cleanupTask, 150);
				return true;
			}

		return false;
	}


	/**
	 * With yes, auto-complete runs its card and sound loops on a new handler. With no, the
	 * auto-complete button appears so the player can start it later.
	 */
	public void autoComplete(boolean yes) {
		if (completing)
			return;
		if (yes) {
			stopHintsIfActive();
			toolbar.removeAutoComplete();
			hideAutoCompleteButton();


			completing = true;
			cleanupHandler = new Handler();
			cleanupHandler.post(cleanupTask);
			cleanupHandler.post(cleanupSoundTask);
		} else {
				toolbar.showCompleteButton();
				showAutoCompleteButton();
		}
	}


	private void askAutoComplete() {
		WearablesCustomPrompts.showAutoCompletePopup(mw, mh);
	}


	/**
	 * An unset alias becomes ".", which aliasIsEmpty treats as none. The id falls back from the
	 * alias-specific entry to the general one.
	 */
	public void aliasChanged() {
		alias = Solitaire.settings.getString("Alias", null);
		if (alias == null) {
			alias = ".";
		}
		uuid = Solitaire.settings.getString("Alias_UUID", null);
		if (uuid == null) {
			uuid = Solitaire.settings.getString("UUID", null);
		}
		if (Solitaire.appInstance != null) {
			Solitaire.appInstance.winGameAliasChanged();
		}
	}


	/**
	 * Fills hintMoves with suggested moves, checked in a fixed order. With
	 * onlyCheckForAnyValidMoves, nothing is stored and the call only sets seenValidMove when
	 * something is found. Suit parity gives colour: the code treats diamonds 2 and hearts 4 as
	 * red, so equal parity means the same colour.
	 */
	public void findAllMoves(boolean onlyCheckForAnyValidMoves) {
		// Starts at four, one per king, and drops for each empty tableau and each pile already
		// resting on its king. At zero, emptying a column has no use.
		int emptyTableausNeeded = 4;

		int [] topRank = new int [TABLEAU_COUNT];
		int [] bottomRank = new int [TABLEAU_COUNT];
		int [] runLength = new int [TABLEAU_COUNT];

		int [] botSuit = new int[TABLEAU_COUNT];

		int [] topSuit = new int[TABLEAU_COUNT];

		boolean []  botCardCanGotoFoundation = new boolean[TABLEAU_COUNT];

		for (int i = 0; i < TABLEAU_COUNT; ++i) {
			if ((tableaus[i] != null) && (tableaus[i].size() >= 1)) {
				int prevSuit = tableaus[i].getLastCard().getSuit();
				int prevRank = tableaus[i].getLastCard().getRank();
				bottomRank[i] = prevRank;
				botSuit[i] = prevSuit;
				topRank[i] = tableaus[i].cards.get(0).getRank();
				topSuit[i] = tableaus[i].cards.get(0).getSuit();
				runLength[i] = 1;

				// Walks up from the bottom card while the cards stay face up, alternate in colour
				// and rise by one in rank; runLength ends as the length of the movable run, and
				// topRank and topSuit describe its highest card.
				for (int j = tableaus[i].size() - 2; j >= 0; --j) {
					int suit = tableaus[i].get(j).getSuit();
					int rank = tableaus[i].get(j).getRank();

					if ((suit % 2 == prevSuit % 2) || (rank != (prevRank + 1))
							|| !tableaus[i].get(j).getShowFront()) {
						topRank[i] = prevRank;
						topSuit[i] = prevSuit;
						break;
					}

					prevSuit = suit;
					prevRank = rank;
					++runLength[i];
				}

				if (topRank[i] == 13 && tableaus[i].cards.get(0).getRank() == 13)
					emptyTableausNeeded = Math.max(0, emptyTableausNeeded - 1);
			} else {
				topRank[i] = -1;
				bottomRank[i] = -1;
				runLength[i] = 0;
				botSuit[i] = -1;
				topSuit[i] = -1;
				emptyTableausNeeded = Math.max(0, emptyTableausNeeded - 1);
			}
		}

		for (int i = 0; i < TABLEAU_COUNT; ++i) {
			if (topRank[i] >= 0) {
				for (int j = 0; j < FOUND_COUNT; ++j) {
					if (foundations[j].size() == 0 && tableaus[i].getLastCard().getRank() == 1) {
						addHintMove(1, tableaus[i], foundations[j], onlyCheckForAnyValidMoves);
						botCardCanGotoFoundation[i] = true;
						break;
					}
					else if (foundations[j].size() != 0
							&& foundations[j].getLastCard().getSuit() == botSuit[i]
							&& (foundations[j].getLastCard().getRank() == (bottomRank[i] - 1))) {
						addHintMove(1, tableaus[i], foundations[j], onlyCheckForAnyValidMoves);
						botCardCanGotoFoundation[i] = true;
						break;
					}
				}
			}
		}

		// Look for moves from each tableau
		for (int i = 0; i < TABLEAU_COUNT; ++i) {
			if (topRank[i] < 0) continue;

			// To all other tableaus
			for (int j = 0; j < TABLEAU_COUNT; ++j) {
				// A run headed by a king goes to the first empty tableau, but only when this
				// uncovers a card, so a whole pile is not moved.
				if ((tableaus[j].size() == 0) && (topRank[i] == 13) && (runLength[i] != tableaus[i].size())) {
					addHintMove(runLength[i], tableaus[i], tableaus[j], onlyCheckForAnyValidMoves);
					break;
				} // end of "if this stack is free"
				if ((bottomRank[j] >= 0)
						&& (i != j)
						&& (bottomRank[j] == (topRank[i] + 1))
						&& ((topSuit[i] % 2) != (botSuit[j] % 2))
						&& !((runLength[i] == 1) && (topRank[i] == 1))
						// Don't move a whole tableau onto another unless an empty one is still useful.
						&& !((runLength[i] == tableaus[i].size()) && (emptyTableausNeeded <= 0))
						// Skip moving a single 2 whose Ace can go to a foundation.
						&& !((runLength[i] <= 1)
							&& (bottomRank[i] == 2)
							&& (botCardCanGotoFoundation[i]))) {
					addHintMove(runLength[i], tableaus[i], tableaus[j], onlyCheckForAnyValidMoves);
				}
			} // end of loop through all other tableaus
		}

		// Waste ?
		if (waste.size() != 0) {
			Card c = waste.cards.get(waste.size() - 1);
			// Waste to foundations
			for (int i = 0; i < FOUND_COUNT; ++i) {
				if (foundations[i].size() == 0 && c.getRank() == 1) {
					addHintMove(1, waste, foundations[i], onlyCheckForAnyValidMoves);
					break;
				} else if (foundations[i].size() != 0
						&& foundations[i].getLastCard().getSuit() == c.getSuit()
						&& (foundations[i].getLastCard().getRank() == (c.getRank() - 1))) {
					addHintMove(1, waste, foundations[i], onlyCheckForAnyValidMoves);
					break;
				}
			}

			for (int i = 0; (i < TABLEAU_COUNT) && (c.getRank() >= 2); ++i) {
				if (tableaus[i].size() == 0 && c.getRank() == 13) {
					addHintMove(1, waste, tableaus[i], onlyCheckForAnyValidMoves);
					break;
				} else if (tableaus[i].size() != 0
						&& (c.getRank() == (bottomRank[i] - 1))
						&& ((c.getSuit() % 2) != (botSuit[i] % 2))) {
					addHintMove(1, waste, tableaus[i], onlyCheckForAnyValidMoves);
					break;
				}
			}
		}

		// Check for Foundations to Tableaus moves
		for (int i = 0; i < FOUND_COUNT; ++i) {
			if (foundations[i].size() == 0) continue;

			Card c = foundations[i].cards.get(foundations[i].size() - 1);

			if (c.getRank() == 1 || c.getRank() == 2) continue;

			for (int j = 0; j < TABLEAU_COUNT; ++j) {
				if (tableaus[j].size() != 0
						&& (bottomRank[j] == (c.getRank() + 1))
						&& (botSuit[j] % 2 != c.getSuit() % 2)) { // prevent red-red, black-black as well.
					boolean foundMove = false;

					// Only move a card down from a foundation if another tableau run could then be placed on it.
					for (int k = 0; k < TABLEAU_COUNT; ++k) {
						if ((topRank[k] == (c.getRank() - 1))
								&& ((topSuit[k] % 2) != (c.getSuit() % 2))
								&& !((runLength[k] == tableaus[k].size()) && (emptyTableausNeeded <= 0))) {
							foundMove = true;
						}
					}

					// From Waste
					if (foundMove || ((waste.size() != 0)
							&& (waste.getCards().get(waste.size() - 1).getRank() == (c.getRank() - 1))
							&& (waste.getCards().get(waste.size() - 1).getSuit() % 2 != c.getSuit() % 2)
							&& (drawThree || c.getRank() != 3))) {
						addHintMove(1, foundations[i], tableaus[j], onlyCheckForAnyValidMoves);
						break;
					}
				}
			}
		}

		// From Tableau to Tableau toss
		for (int i = 0; i < TABLEAU_COUNT; ++i) {
			if ((topRank[i] < 0) || (runLength[i] < 2)) continue;

			for (int cardIndex = tableaus[i].size() - 2; cardIndex >= 0; --cardIndex) {
				Card c = tableaus[i].get(cardIndex);

				if (!c.getShowFront()) break;

				if ((tableaus[i].size() - 2) == cardIndex) {
					if (botCardCanGotoFoundation[i]) continue;
				}

				boolean canMoveToFoundation = false;

				for (int j = 0; j < FOUND_COUNT; ++j) {
					if (foundations[j].size() != 0
							&& foundations[j].getLastCard().getSuit() == c.getSuit()
							&& (foundations[j].getLastCard().getRank() == (c.getRank() - 1))) {
						canMoveToFoundation = true;
						break;
					}
				}

				if (!canMoveToFoundation) continue;

				Card cardBelow = tableaus[i].get(cardIndex + 1);

				for (int j = 0; j < TABLEAU_COUNT; ++j) {
					if ((bottomRank[j] >= 0)
							&& (i != j)
							&& (bottomRank[j] == (cardBelow.getRank() + 1))
							&& ((cardBelow.getSuit() % 2) != (botSuit[j] % 2))) {
						addHintMove(tableaus[i].size() - cardIndex - 1, tableaus[i], tableaus[j], onlyCheckForAnyValidMoves);
						break;
					}
				}
			}
		}

		// Check for drawing from the stock or recycle
		if (!onlyCheckForAnyValidMoves && hintMoves.isEmpty()
				&& (seenValidMove || !cycledThroughEntireStock)) {
			if (stock.size() >= 1) {
				addHintMove(1, stock, waste, false);
			} else if (!Score.stockBlocked() && ((waste.size() > 3)
					|| (!drawThree && (waste.size() > 1)))) {
				addHintMove(0, waste, stock, false);
			}
		}
	}


	/**
	 * In check-only mode this just records that a move exists. Otherwise it wraps the source's top
	 * cardCnt cards (none for a recycle) in a HintMove that reports back to this view.
	 */
	public void addHintMove(int cardCnt, CardStack source, CardStack dest, boolean onlyCheckForAnyValidMoves) {
		if (onlyCheckForAnyValidMoves) {
			seenValidMove = true;
		} else {
			CardGroup cg = new CardGroup();
			for (int i = source.size() - cardCnt; i < source.size(); ++i)
				cg.add(source.get(i));

			HintMove hm = new HintMove(cg, source, dest, imageManager, getContext(), main);
			hm.setAnimationListener(this);
			hintMoves.push(hm);
		}
	}


	private void updateHintsAfterMoveMade(Move move, boolean isUndo) {
		// Stack 11 is the stock, stack 12 the waste.
		if (move.fromStack == STOCK && move.toStack == WASTE) {
			updateHintsAfterStockFlip(move, isUndo);
		} else if (move.toStack != STOCK) {
			// A move other than a draw or recycle resets the cycle tracking to the waste's current
			// size.
			cycleStartWasteSize = waste.size();
			seenValidMove = false;
			cycledThroughEntireStock = false;
		}
	}


	/**
	 * Tracks whether the stock has been drawn through completely since the last real move. Once
	 * the waste's size passes back over the size it had then, the cycle is complete. For example,
	 * a start of 5 with a 3-card draw taking the waste from 3 to 6 sets the flag.
	 */
	private void updateHintsAfterStockFlip(Move move, boolean isUndo) {
		if (!seenValidMove && !cycledThroughEntireStock) {
			// recalc with onlyCheckForAnyValidMoves to update seenValidMove
			findAllMoves(true);

			// update cycledThroughEntireStock
			if (isUndo) {
				cycleStartWasteSize = waste.size() - move.count;
			} else if (cycleStartWasteSize <= 0) {
				cycleStartWasteSize = waste.size();
			}
			else if ((cycleStartWasteSize > (waste.size() - move.count))
					&& (cycleStartWasteSize <= waste.size())) {
				cycledThroughEntireStock = true; // set flag that we've been through the entire stock
			}
		}
	}


	/**
	 * Counts a hint for the stats, recomputes all suggestions, and starts showing them from the
	 * first.
	 */
	public void hints() {
		if (!gameOver && !dealing && !completing && !(multi && multiMatchEnded)) {
			stopHintsIfActive();
			stats.incHints();

			for (int i = hintNum; i < hintMoves.size(); ++i) {
				hintMoves.get(i).remove(main);
			}

			hintMoves.clear();

			findAllMoves(false);
			hintNum=0;
			//first time show hint move
			hintTimer();
		}
	}


	/**
	 * Shows "draw", "recycle" or "move n of m" and animates the hint. The text fade is held back
	 * while more hints follow, and hintNum advances even if showing fails.
	 */
	public void showMove(HintMove hm) {
		try {
			delayHintTextFadeOutForMultipleHints = false;
			if (hm.sourceStack.getClass().equals(Stock.class) && hm.destStack.getClass().equals(Waste.class)) {
				displayHintMessage(context.getString(R.string.draw), 1300, false);
			} else if (hm.isRecycleHint) {
				displayHintMessage(context.getString(R.string.recycleDeck), 1300, false);
			} else if (hm.destStack != hm.sourceStack) {

				String moveText = "";
				moveText += context.getString(R.string.move);
				moveText += " " + (hintNum + 1) + " ";
				moveText += context.getString(R.string.of);
				moveText += " " + hintMoves.size();

				if ((hintNum + 1) < hintMoves.size())
					delayHintTextFadeOutForMultipleHints = true;

				displayHintMessage(moveText, 1300, false);
			}

			hm.animateHint();
			} catch (Throwable e) {}
		hintNum++;
	}


	public void showNoMoves() {
		try {
			delayHintTextFadeOutForMultipleHints = false;
			displayHintMessage(resources.getString(R.string.nomoremoves), 2600, true);
		} catch (Throwable e) {}
	}



	/**
	 * The Hint Move Timer Task
	 */
	public void hintTimer() {
		// With no suggestions it shows the no-moves text. Otherwise it marks hints active and
		// shows the first; the rest follow through the hint chain.
		if (hintMoves != null) {
			if (handler == null) {
				handler = new Handler();
			}

			if (hintMoves.size() == 0) {
				showNoMoves();
			}

			if (hintMoves.size() > 0) {
				hintsActive = true;
				HintMove hm = hintMoves.get(0);
				showMove(hm);
			}
		}
	}


	/**
	 * Show A HintMessage
	 * 
	 * @param s
	 */
	private void displayHintMessage(String s,int duration,boolean delay) {
		// The hint text goes across the full width at two thirds of the screen height. Any fade in
		// progress is stopped and the text made fully visible. With delay set, it fades after
		// duration milliseconds.
		hintLabel.setLayoutParams(new AbsoluteLayout.LayoutParams(mw, AbsoluteLayout.LayoutParams.WRAP_CONTENT, 0, mh * 2 / 3));
		hintLabel.setText(s);
		hintLabel.bringToFront();
		
		if (Build.VERSION.SDK_INT >= 11) { 
			if (hintLabelAnimator != null) {
				hintLabelAnimator.cancel();
				hintLabelAnimator = null;
			}
			hintLabel.setAlpha(1);
		 }
		
		if(delay) {
			setHintTextLength(duration);
		}
	}

	
	/**
	 * Delay Fading Of Hint Text
	 */
	public void setHintTextLength(int duration) {
		if (handler == null) {
			handler = new Handler();
		}
		handler.postDelayed(HintTextTask, duration);
	}

	
	/**
	 * Fade The Hint Text
	 */
	public void fadeOutHintText() {
		// While more hints are queued, the text stays up so it can show the next count.
		if (!delayHintTextFadeOutForMultipleHints) {
			hintLabelAnimator = ObjectAnimator.ofFloat(hintLabel, "alpha", 0);
			hintLabelAnimator.setDuration(200);
			hintLabelAnimator.start();
		}
	}


	/**
	 * Auto Hint Timer
	 */
	public void resetAutoHintTimer() {
		// Removing and then posting again restarts the 15 s countdown on every call.
		try {
			if (autoHintsHandler == null) {
				autoHintsHandler = new Handler();
			}
			autoHintsHandler.removeCallbacks(AutoHintStartTask);
			autoHintsHandler.postDelayed(AutoHintStartTask, AUTO_HINT_DELAY);
		} catch (Throwable t) {

		}
	}


	/**
	 * Sets terminating first so every posted task returns at once. It then leaves multiplayer and
	 * releases the cards, stacks, deck, images and undo history. Nothing else works afterwards.
	 */
	public void terminate() {
		terminating = true;

		if (multi) {
			endMultiplayer(false);
		}
		if (cards != null) {
			for (int i = 0; i < cards.length; i++) {
				if (cards[i] != null) {
					cards[i].terminate();
				}
				cards[i] = null;
			}
		}
		if (allStacks != null) {
			for (int i = 0; i < allStacks.length; i++) {
				allStacks[i].clear();
				allStacks[i].terminate();
			}
		}
		if (deck != null) {
			deck.clear();
		}
		cards = null;
		if (imageManager != null) {
			imageManager.clear();
		}
		imageManager = null;
		deck = null;

		if (undos != null) {
			undos.clear();
		}
		undos = null;
		stock = null;
		waste = null;
		allStacks = null;
		foundations = null;
		tableaus = null;
		stats = null;
		context = null;
	}


	/** Load The Game/Card Particles and Foundation Glows */
	private void loadParticlesAndGlows() {
		// Loaded once, only with new animations on. It creates 16 invisible particle views per
		// suit in main, which bursts reuse instead of creating new ones.
		if (animationsAndSounds != 0 && !particlesAndGlowsLoaded) {
			try {
				spadeParticleDrawable = resources.getDrawable(R.drawable.spadeparticle);
				diamondParticleDrawable = resources.getDrawable(R.drawable.diamondparticle);
				heartParticleDrawable = resources.getDrawable(R.drawable.heartparticle);
				clubParticleDrawable = resources.getDrawable(R.drawable.clubparticle);

				redGlowDrawable = resources.getDrawable(R.drawable.foundationglowred);
				blackGlowDrawable = resources.getDrawable(R.drawable.foundationglowblack);

				spadeParticles = new ArrayList<ImageView>();
				diamondParticles = new ArrayList<ImageView>();
				heartParticles = new ArrayList<ImageView>();
				clubParticles = new ArrayList<ImageView>();

				for (int ii = 0; ii < MAX_PARTICLES_PER_BURST; ii++) {
					ImageView spadePart = new ImageView(getContext());
					spadePart.setImageDrawable(spadeParticleDrawable);
					spadePart.setVisibility(View.INVISIBLE);
					main.addView(spadePart, new android.widget.AbsoluteLayout.LayoutParams(0, 0, -1, -1));
					spadeParticles.add(spadePart);

					ImageView diamondPart = new ImageView(getContext());
					diamondPart.setImageDrawable(diamondParticleDrawable);
					diamondPart.setVisibility(View.INVISIBLE);
					main.addView(diamondPart, new android.widget.AbsoluteLayout.LayoutParams(0, 0, -1, -1));
					diamondParticles.add(diamondPart);

					ImageView heartPart = new ImageView(getContext());
					heartPart.setImageDrawable(heartParticleDrawable);
					heartPart.setVisibility(View.INVISIBLE);
					main.addView(heartPart, new android.widget.AbsoluteLayout.LayoutParams(0, 0, -1, -1));
					heartParticles.add(heartPart);

					ImageView clubPart = new ImageView(getContext());
					clubPart.setImageDrawable(clubParticleDrawable);
					clubPart.setVisibility(View.INVISIBLE);
					main.addView(clubPart, new android.widget.AbsoluteLayout.LayoutParams(0, 0, -1, -1));
					clubParticles.add(clubPart);
				}
				particlesAndGlowsLoaded = true;
			}
			catch (Throwable t) {

			}
		}

	}


	/**
	 * Play/Replay A Sound From The Beginning
	 * 
	 * @param sound
	 */
	public boolean playMediaPlayerSound(MediaPlayer sound, String logTag) {
		// Restarts a player from the start. Returns false when sounds are off or playback throws.
		boolean played = false;
		if (sounds) {
			try {
				sound.seekTo(0);
				sound.start();
				played = true;
			}
			catch (Exception ex) {
				Log.e(logTag, "Exception", ex);
			}
		}
		return played;
	}


	public boolean playSoundPoolSound(int sound, float volume, int numberOfLoops) {
		boolean played = false;
		if (!sounds) {
			return played;
		}
		else {
			try {
				// SoundPool returns stream id 0 when it could not play, which is reported as not
				// played.
				int streamID = soundPool.play(sound, volume, volume, 1, numberOfLoops, 1);
				if (streamID == 0) {
					return false;
				}
				lastStreamPlayed = streamID;
			} 
			catch (Throwable t) {

			}
			played = true;
		}
		return played;
	}


	/**
	 * Plays The Game Deal Sound
	 */
	public boolean playDealSound() {
		return useNewSounds ? playMediaPlayerSound(newDealSound, "newDealSound") : false;
	}


	/**
	 * Plays The Game Shuffle Sound
	 */
	private boolean playShuffleSound() {
		// No shuffle sound on a replay, so a replayed deal is laid out at once.
		return replay ? false : (useNewSounds ? playMediaPlayerSound(shuffleSound, "shuffleSound") : playMediaPlayerSound(oldShuffleSound, "oldShuffleSound"));
	}


	private boolean playStockFlip() {
		boolean played;
		if (useNewSounds) {
			// Wraps the index before use: after 1 the next call plays 0.
			currStockFlipSound = currStockFlipSound % NUM_STOCK_FLIP_SOUNDS;
			played = playSoundPoolSound(stockFlipSounds[currStockFlipSound++], 1.0F, 0);
		}
		else {
			played = playSoundPoolSound(classicCardMoveSound, 1.0F, 0);
		}
		return played;
	}


	/**
	 * In classic mode the score sound plays only during auto-complete. At top intensity the stream
	 * is remembered so the win can cut it off.
	 */
	public boolean playScoreSound(boolean duringAutocomplete) {
		boolean played = false;
		if (useNewSounds) {
			played = playSoundPoolSound(getScoreSoundToPlay(), 1.0F, 0);
			if (highestIntensity) {
				lastAutoCompleteStreamPlayed = lastStreamPlayed;
			}
		}
		else {
			if (duringAutocomplete) {
				played = playSoundPoolSound(classicCardMoveSound, 1.0F, 0);
			}
		}
		return played;
	}


	public boolean playDropCardSound() {
		return useNewSounds ? playSoundPoolSound(dropCardSound, 1.0F, 0) : playSoundPoolSound(classicCardMoveSound, 1.0F, 0);
	}


	public boolean playShakeSound() {
		return useNewSounds ? playSoundPoolSound(shakeSound, 1.0F, 0) : false;
	}


	public boolean playTapMoveSound() {
		return useNewSounds ? playSoundPoolSound(tapMoveSound, 1.0F, 0) : playSoundPoolSound(classicCardMoveSound, 1.0F, 0);
	}


	public boolean playUndoSound() {
		return useNewSounds ? playSoundPoolSound(undoSound, 1.0F, 0) : playSoundPoolSound(classicCardMoveSound, 1.0F, 0);
	}


	public boolean playVictorySound() {
		return useNewSounds ? playSoundPoolSound(victorySound, 1.0F, 0) : false;
	}


	/** Get The Duration Of The Shuffle Sound */
	private int getShuffleSoundDuration() {
		if (useNewSounds) {
			if (shuffleSound != null) {
				return shuffleSound.getDuration();
			}
		}
		else {
			if (oldShuffleSound != null) {
				return oldShuffleSound.getDuration();
			}
		}
		return 0;
	}


	/**
	 * Get The Score Sound To Play Based On Intensity
	 * 
	 * @return ID
	 */
	private int getScoreSoundToPlay() {
		int scoreToUse;
		
		if (celebrationIntensityLevel < MAX_CELEBRATION_INTENSITY) {
			highestIntensity = false;
		}
		else {
			highestIntensity = true;
		}

		if (completing && highestIntensity) {
			scoreToUse = autoCompleteSound;
		}
		else if (celebrationIntensityLevel >= 1 && celebrationIntensityLevel <= NUM_SCORE_SOUNDS) {
			scoreToUse = scoreSounds[celebrationIntensityLevel -1 ];
		}
		else {
			//default
			scoreToUse = scoreSounds[0];
		}
		return scoreToUse;
	}


	/** Cancel The AutoCompletion Sound */
	private void cancelAutocompleteSound() {
		try {
			if (sounds && useNewSounds) {
				soundPool.stop(lastAutoCompleteStreamPlayed);
			}
		}
		catch (Throwable t) {

		}
	}


	/**
	 * Raise The Celebration Intensity Level, Starting Over If The Last Change
	 * Was More Than 8 Seconds Ago
	 */
	public void incrementCelebrationIntensityLevel() {
		long now = SystemClock.elapsedRealtime();
		if ((now - lastIntensityChangeTime) > INTENSITY_RESET_AFTER_MILLIS) {
			celebrationIntensityLevel = 0;
		}
		lastIntensityChangeTime = now;
		celebrationIntensityLevel = celebrationIntensityLevel + 1 <= MAX_CELEBRATION_INTENSITY ? celebrationIntensityLevel + 1 : MAX_CELEBRATION_INTENSITY;
	}


	/** Lower The Celebration Intensity Level */
	public void decrementCelebrationIntensityLevel() {
		lastIntensityChangeTime = SystemClock.elapsedRealtime();
		celebrationIntensityLevel = celebrationIntensityLevel - 1 < 0 ? 0 : celebrationIntensityLevel - 1;
	}


	/**
	 * Play Sound And Show Particles Once A Card Is Finished Animating To A
	 * Foundation
	 */
	private void finishFoundationAnimation(Card c) {
		// Glow, particles and sound reward a card landing on a foundation only in normal play with
		// new animations. Auto-complete makes its own sounds.
		if (!playingSolution() && !completing && !gameOver && animationsAndSounds == 1) {
			incrementCelebrationIntensityLevel();
			try {
				makeGlowBehindCard(c);
				generateParticleBurst(c);
			}
			catch (Throwable t) {

			}
			playScoreSound(false);
		}
	}


	/** Make A Glow Behind A Card That Lands On A Foundation */
	private void makeGlowBehindCard(final Card c) {
		// Pick Glow Color Based On Card Suit
		Drawable imageDrawable;
		switch (c.getSuit()) {
		case 2: // Diamonds
		case 4: // Hearts
			imageDrawable = redGlowDrawable;
			break;
		default:
			imageDrawable = blackGlowDrawable;
			break;
		}

		// Add The Glow To Be Rendered Behind The Card
		ImageView glow = new ImageView(main.getContext());
		glow.setImageDrawable(imageDrawable);
		// The glow extends 15% of the card's longer side beyond each edge. A 40x56 card gets a
		// 56x72 glow at (x-8, y-8). It fades over 1000 ms from a level-based alpha, then is
		// removed.
		final int dominantCardDimensionSize = Math.max(c.getW(), c.getH());
		final int glowMargin = (int) (dominantCardDimensionSize * 0.15);
		main.addView(glow, new AbsoluteLayout.LayoutParams(c.getW() + glowMargin * 2, c.getH() + glowMargin * 2, c.getCardX() - glowMargin, c.getCardY()
				- glowMargin));
		c.bringToFront();

		// Fade The Glow Out To 0
		MWViewPropertyAnimatorManager am = MWViewPropertyAnimatorManager.getSharedInstance();
		float initialAlpha = RandomUtil.getRandomFloatFromSlice(0.5f, 1.0f, 10, celebrationIntensityLevel);

		if (!MWViewPropertyAnimatorManager.useFallback) {
			glow.setAlpha(initialAlpha);
		}

		MWViewPropertyAnimator fade = am.makeAnimation(glow, null, "").setDuration(1000).alpha(0, initialAlpha).onCompletion(new Runnable() {
			public void run() {
				main.removeView(glow);
			}
		});
		fade.start();

	}


	/**
	 * Creates a particle burst that flies out from the edges of the card
	 * and fades out as it moves away
	 */
	private void generateParticleBurst(Card c) {

		if (particlesAndGlowsLoaded) {
			int x = c.getCardX();
			int y = c.getCardY();

			final int randomDist = RandomUtil.randIntInRange(MIN_DISTANCE, MAX_DISTANCE);
			// Between 8 and 16 particles, more at higher levels, split over four sides. For
			// example, 13 gives 3 per side. With at most 4 per side, pool index side*perSide+n
			// stays below the 16 views.
			final int numParticles = RandomUtil.getRandomIntFromSlice(MIN_PARTICLES_PER_BURST, MAX_PARTICLES_PER_BURST, 5, celebrationIntensityLevel / 2);
			final int numParticlesPerSide = numParticles / 4;

			for (int ii = 0; ii < 4; ii++) {
				MWViewPropertyAnimatorManager am = MWViewPropertyAnimatorManager.getSharedInstance();

				for (int jj = 0; jj < numParticlesPerSide; jj++) {
					ImageView part = null;
					switch (c.getSuit()) {
					case 2: // Diamonds
						part = diamondParticles.get(ii * numParticlesPerSide + jj);
						break;
					case 3: // Clubs
						part = clubParticles.get(ii * numParticlesPerSide + jj);
						break;
					case 4: // Hearts
						part = heartParticles.get(ii * numParticlesPerSide + jj);
						break;
					default: // Spades
						part = spadeParticles.get(ii * numParticlesPerSide + jj);
						break;
					}
					am.endAllAnimationsOnView(part);

					final int dominantCardDimensionSize = Math.max(c.getW(), c.getH());
					int particleSize = (int) (dominantCardDimensionSize * 0.15f * RandomUtil.getRandomFloatFromSlice(MIN_SCALE, MAX_SCALE, 10, celebrationIntensityLevel));
					part.setVisibility(View.VISIBLE);
					part.setLayoutParams(new AbsoluteLayout.LayoutParams(particleSize, particleSize, 0, 0));

					if (!MWViewPropertyAnimatorManager.useFallback) {
						part.setAlpha(1.0f);
					}
					part.bringToFront();
					int randomX = RandomUtil.randIntInRange(0, c.getW() + particleSize * 2) + x - particleSize;
					int randomY = RandomUtil.randIntInRange(0, c.getH() + particleSize * 2) + y - particleSize;
					int duration = RandomUtil.getRandomIntFromSlice(MIN_DURATION, MAX_DURATION, 10, celebrationIntensityLevel);
					int randomArcDistance = RandomUtil.getRandomIntFromSlice(MIN_ARCSIZE, MAX_ARCSIZE, 10, celebrationIntensityLevel);
					int cardTop = y;
					int cardBottom = y + c.getH();
					int cardLeft = x;
					int cardRight = x + c.getW();

					MWViewPropertyAnimator partMotion;
					Point startPoint;
					Point controlPoint;
					Point endPoint;

					// Each particle flies on a curve from the card's edge to a random point beyond
					// it, bending through a point just off the edge, while fading out.
					switch (ii % 4) {
					case 0: // Top 0
						// particle will go from random point along top to a random distance just above the top
						// and ending at a distance above the top
						// arc will be at randomX and a random short distance off the top
						startPoint = new Point(RandomUtil.randIntInRange(cardLeft, cardRight - particleSize), cardTop);
						controlPoint = new Point(randomX, cardTop - randomArcDistance);
						endPoint = new Point(RandomUtil.randIntInRange(cardLeft, cardRight - particleSize), cardTop - randomDist - particleSize);
						break;
					case 1: // Bottom
						// particle will go from random point along the bottom
						// of the card to a random distance below the card
						// the curve will be at randomX and a random distance
						// off the bottom of the card
						startPoint = new Point(RandomUtil.randIntInRange(cardLeft, cardRight - particleSize), cardBottom - particleSize);
						controlPoint = new Point(randomX, cardBottom + randomArcDistance);
						endPoint = new Point(RandomUtil.randIntInRange(cardLeft, cardRight - particleSize), cardBottom + randomDist);
						break;
					case 2: // Left
						startPoint = new Point(cardLeft, RandomUtil.randIntInRange(cardTop, cardBottom - particleSize));
						controlPoint = new Point(cardLeft - randomArcDistance, randomY);
						endPoint = new Point(cardLeft - randomDist - particleSize, RandomUtil.randIntInRange(cardTop, cardBottom - particleSize));
						break;
					case 3: // Right
					default:
						startPoint = new Point(cardRight - particleSize, RandomUtil.randIntInRange(cardTop, cardBottom - particleSize));
						int endY = RandomUtil.randIntInRange(cardTop, cardBottom - particleSize);
						controlPoint = new Point(cardRight + randomArcDistance, endY);
						endPoint = new Point(cardRight + randomDist, endY);
					}
					partMotion = am.makeAnimation(part, null, "");
					partMotion.setDuration(duration).alongQuadCurve(startPoint, controlPoint, endPoint).alpha(0, 1);
					final ImageView view = part;
					partMotion.onCompletion(new Runnable() {
						public void run() {
							view.setVisibility(View.INVISIBLE);
						}
					});
					partMotion.start();
				}
			}
		}
	}


	/** Save The New Animations And Sounds Setting */
	public void setUseNewAnimationsAndSounds(boolean useNew) {
		// Writes the choice to both the game settings and the preference screen's store, then
		// reloads settings so the change takes effect at once.
		int animAndSounds = useNew ? 1 : 0;
		try {
			SharedPreferences.Editor editor;
			editor = Solitaire.settings.edit();
			editor.putInt("AnimationsAndSounds", animAndSounds);
			editor.commit();

			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Solitaire.appInstance.getBaseContext());
			editor = prefs.edit();
			editor.putString("animationsAndSoundsPref", Integer.toString(animAndSounds));
			editor.commit();
			
			loadSettings();
		}
		catch (Throwable t) {

		}
		if (newSettingsDialog != null) {
			newSettingsDialog.dismiss();
		}
	}


	/** Ask About New Settings - Animations And Sounds */
	public void askAboutNewSettings() {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(Solitaire.appInstance);
			builder.setTitle(R.string.newAnimationsAndSounds);
			builder.setMessage(R.string.askNewAnimationsAndSounds);
			builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					setUseNewAnimationsAndSounds(true);
				}
			});
			builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					setUseNewAnimationsAndSounds(false);
				}
			});
			// Cancelling the question counts as choosing the classic style.
			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					setUseNewAnimationsAndSounds(false);
				}
			});
			newSettingsDialog = builder.create();
			newSettingsDialog.show();
		}
		catch (Throwable T) {

		}
	}


	/**
	 * Return Whether Or Not New Animation And Sounds Are On
	 */
	public static boolean isNewAnimationsAndSoundsOn() {
		return animationsAndSounds == 1 ? true : false;
	}


	public void removeAutoComplete() {
		toolbar.removeAutoComplete();
		hideAutoCompleteButton();
	}


	/**
	 * Get Card Width
	 */
	public int getCardW() {
		// Returns -1 after terminate, when the image manager is gone.
		return imageManager != null ? imageManager.getCardW() : -1;
	}


	/**
	 * Get Card Height
	 */
	public int getCardH() {
		return imageManager != null ? imageManager.getCardH() : -1;
	}


	/**
	 * Get Current Deck
	 */
	public Deck getDeck() {
		return deck;
	}


	public boolean isHardwareAccelerationEnabled() {
		return hwAccelerationEnabled;
	}


	/**
	 * Whats New
	 */
	public void whatsNew(final boolean fromSettings) {
		try {
			// The flag is cleared before showing, so the what's-new dialog appears once. After
			// Done, the style question follows, except on a new install or when opened from
			// settings.
			if (Solitaire.settings.getBoolean("whatsnew-3", true)) {
				Solitaire.settings.edit().putBoolean("whatsnew-3", false).commit();
				
				whatsNewDialog = new WhatsNewDialog(getContext(), mw, mh);
				Button btn = (Button)whatsNewDialog.findViewById(R.id.whatsNewDoneButton);
				btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dismissWhatsNew();
						if (!Solitaire.isNewInstall && !fromSettings) {
							askAboutNewSettings();
						}
					}
				});
				whatsNewDialog.show();
			}
		}
		catch (Throwable e) {

		}
	}


	/**
	 * Dismisses Whats New Window Immediately
	 */
	public static void dismissWhatsNew() {
		if (whatsNewDialog != null) {
			whatsNewDialog.dismiss();
			whatsNewDialog = null;
		}
	}
}

package com.cyreno.solitairewear;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.ProgressDialog;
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

public class MWView extends View implements AnimationListener, MWEsServer.IMWEsServerListener {
	private static final String TAG = "Solitaire.MWView";
	private static final int TABLEAU_COUNT = 7;
	private static final int FOUND_COUNT = 4;
	/**
	 * Stack indices: tableaus take 0 to 6, foundations 7 to 10, so the stock is 11 and the waste
	 * 12. Changing TABLEAU_COUNT or FOUND_COUNT shifts every index after it.
	 */
	private static final int STOCK = FOUND_COUNT + TABLEAU_COUNT;
	private static final int WASTE = STOCK + 1;
	private static final int TABLEAU = 0;
	private static final int FOUNDATION = TABLEAU + TABLEAU_COUNT;
	private static final int DRAW_MOVE_THRESHOLD = 500;
	private static final int TOUCHDOWN_MOVE_THRESHOLD = 1000;
	private static final int WRAP_CONTENT = -2;
	private static final int AUTO_HINT_DELAY = 15000;
	private static final int HINT_DELAY = 1300;
	private static final boolean MULTI_ENABLED = true;
	public static final int MULTI_ALIAS_REQUEST = 10101;
	private static final int MULTI_TIME_MAX = 300000;
  	private static final int MULTI_STATS_TIMEOUT = 30000;
	private static final int MULTI_CONNECT_RETRY_DELAY = 1000;
	private static final int MULTI_CONNECT_TIMEOUT = 45000;
	private static final int MULTI_FORFEIT_THRESHOLD = 29000;
	private static final int MULTI_REMATCH_TIMEOUT = 45000;
	private static final long INTENSITY_RESET_AFTER_MILLIS = 8000L;
	public static final int MAX_CELEBRATION_INTENSITY = 9;
	public static final int  MAX_SOUND_STREAMS=8;
	private static final int SCORE_SOUND_DURATION = 600;
	private static final int HARP_SOUND_DURATION = 2500;
	private static int animationsAndSounds = 0;
	public static int celebrationIntensityLevel = 0;
	private static AlertDialog askAlert;
	public boolean backUndo;
	public static boolean sounds;
	public static boolean useNewSounds;
	public static boolean roundScreen = false;
	public static int bottomInset = 0;
	public static Boolean isClassic;

	private static int timeMovesLabelWidths;

	private Boolean HW_ACCELERATION_ENABLED;

	private SoundPool soundPool;
	public boolean soundsLoaded = false;
	private boolean newSoundsLoaded = false;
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

	private int[] stockFlipSounds = new int[NUM_STOCK_FLIP_SOUNDS];
	private int currStockFlipSound;

	private Toolbar toolbar;
	private int congratsTime = 0;
	private boolean placedLeaderboard = false;
	private String winText="";

	int tempnum = 0;
	int countNum1 = 0;
	int countNum2 = 0;
	int layoutCount = 0;
	int initialDelay = 1000;
	int period = 1000;
	Timer timer = new Timer();

	private int downX;
	private int downY;
	private int prevX;
	private int prevY;
	private long prevDownTime;

	private long lastTouchDownTime;
	private long lastDrawTime;
	private Card prevCard;
	private boolean tapMove;
	private boolean seenValidMove;
	private boolean movedTooFar;
	private int moved;

	private CardStack[] allStacks;
	private Card[] cards;
	private Tableau[] tableaus;
	private Foundation[] foundations;
	private Stock stock;
	private Waste waste;
	protected Deck deck;

	private Score score;

	private int moves;
	private long gameTimeElapsed;
	private long gameTimeStarted;
	private boolean timerStarted;

	private boolean cycledThroughEntireStock;
	private int cycleStartWasteSize;

	private int cardCount;
	public Statistics stats;
	private Stack<Move> undos;

	private int offsetX;
	private int offsetY;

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
	private Handler handler;
	private Handler handler2;
	private Handler handlerMultiConnect;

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
	private int hintNum = 0;
	private Handler autoHintsHandler;
	private ImageView autoCompleteButton;

	private View autoCompleteButtonHitExtensionView;

	private boolean autoHintsActive;
	private boolean useAutoHints;

	private ViewGroup main;
	private ViewGroup toolbarLayout;

	int layouti = 0;
	int layoutk = layouti;


	/**
	 * Runs once a second while the game is not over, posting itself again each time. It refreshes
	 * the time and score labels and, in a multiplayer match, watches for a silent opponent.
	 */
	private Runnable TimerTask = new Runnable() {
	    public void run() {
			if (terminating) {
				return;
			}

			if (multi) {
				if (multiMatchEnded) {
					// Once the match has ended the task returns without posting itself again, so
					// the clock freezes on this side.
					return; // stops the timer from rolling forward on our end
				}
				if (multiStatsLastTimeReceived > 0) {
					// The opponent counts as gone when no stats have arrived for more than 30
					// seconds. No check is made until the first stats arrive.
					if (SystemClock.uptimeMillis() - multiStatsLastTimeReceived > MULTI_STATS_TIMEOUT) {
					  	multiEndMatch();

			  			boolean internetAvailable = isNetAvail();
					  	multiEndNotify(internetAvailable ? R.string.multi_opponent_disconnected : R.string.multi_lost_network);

					  	return;
					}
				}
			}

	    	// check whether the draw-one setting was changed
	    	if(Preferences.drawOneChanged) {
	    		checkWinning();
	    		if(!drawThree) cycledThroughEntireStock=false;
	    		Preferences.drawOneChanged = false;
	    	}
	    	
			if (!gameOver) {

				updateTimeLabel();

				if(gameTimeStarted != 0)
				{
					// Whole seconds of play, for example 25000 ms stored plus 5000 ms in this run
					// gives 30. That is a multiple of 10, so the time score is applied, and a
					// multiple of 3, so multiplayer stats are sent.
					int tot = (int)(gameTimeElapsed + (SystemClock.uptimeMillis() - gameTimeStarted))/1000;
					if(tot%10 == 0)
		                score.tenseconds(tot);
		            updateScoreLabel();

		            // Stats are sent every 3 seconds, well inside the opponent's 30 second silence
		            // limit.
		            if (multi && (tot%3 == 0)) {
		            	sendMultiStats();
		            }
	        	}

				try {
					if (!gameOver) {
				    	handler.postDelayed(TimerTask, 1000);
					}
				} catch (Throwable t) {}
			} else {
				try {
					handler.removeCallbacks(TimerTask);
				} catch (Throwable t) {}

				// After game over the handler is dropped, so this timer never runs again on it.
				handler = null;
			}

	    }
	};

	private CardGroup movingCardGroup = null;


	/**
	 * Steps the deal layout every 13 ms for as long as handler2 is non-null. Clearing handler2
	 * stops the loop.
	 */
	private Runnable DealTask = new Runnable() {
	    public void run() {
	    	if (!terminating) {
		    	layoutCards2();

				if(handler2 != null)
				{
					handler2.postDelayed(this, 13);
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

	private Runnable RematchTimerTask = new Runnable() {
		public void run() {
            // The rematch check touches dialogs, so it is moved onto the UI thread.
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
	 * Polls once a second while connecting. It keeps going while no opponent is found and the
	 * connection has not failed, or while an opponent is found but the hand is not dealt. It gives
	 * up after 45 seconds and leaves multiplayer with an error alert.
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
	 * Volatile so that a time written from another thread is seen by the timer task.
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

	public boolean completing;
	private Intent multiAliasConfig;
	private MWProgressBar multiProgressBar;
	private int multiProgressHeight;


	/**
	 * Each run moves at most one card to a foundation and returns at once. Sources are tried in
	 * order: stock top, then waste top, then each tableau's last card. When nothing can move, the
	 * foundations are repainted, game over is checked and completing ends.
	 */
	private Runnable cleanupTask = new Runnable() {
	    public void run() {
	    	if (terminating || (multi && multiMatchEnded)) {
				return; // stop completing if multi match ended
	    	}
	    	Card c;
	    	if (stock.size() > 0 && cleanupTryMoveToFoundation(c = stock.get(0))) {
	    		// A card taken from the stock was face down, so it is turned face up after the
	    		// move.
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

	    	try {
		    	cleanupHandler.removeCallbacks(cleanupTask);
	    	} catch (Throwable t) {}
	    	cleanupHandler = null;

	    	completing = false;
	    }
	};

	/**
	 * While completing, plays a score sound at rising intensity every 600 ms. At the top intensity
	 * with new sounds the wait is 2500 ms, long enough for the harp sound.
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

	private Runnable HintTimerTask = new Runnable() {
	    public void run() {
	    	if (terminating || hintMoves == null) {
	    		return;
	    	}

	    	// The previous hint's display is removed before the next one is shown, so only one
	    	// hint is on screen at a time.
	    	if ((hintNum > 0) && hintMoves.size() > (hintNum-1)) {
	    		HintMove phm = hintMoves.get(hintNum - 1);
	    		phm.remove(main);
	    	}

	    	// All hints have been shown, so hinting ends and the auto-hint countdown starts again.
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

	private Runnable HintTextTask = new Runnable() {
	    public void run() {
	    	if (terminating) return;
	    	// On API 11 and up the hint text fades out. Older versions clear it and set it
	    	// invisible at once.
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

	private Runnable AutoHintStartTask = new Runnable() {
	    public void run() {
	    	// Auto hints start only when the player is idle in a live game: no hint showing, not
	    	// dealing, not completing and not paused.
	    	if (useAutoHints && !autoHintsActive && !hintsActive && !gameOver && !dealing && !completing && !Solitaire.isPaused()) {
	        	try {

	        		if (Solitaire.appInstance != null && Solitaire.appInstance.adControl != null)
					{
	        			// if an ad is showing or was showing recently, don't start auto hints
	        			int timeSinceLastAd = (int) (SystemClock.uptimeMillis() - Solitaire.appInstance.adControl.lastAdTime);
	        			// An ad was shown within the last 15 seconds, so the start is delayed by
	        			// the remaining time. For example, an ad 5000 ms ago gives a retry in
	        			// 10000 ms.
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
	        			// Only the first move found is shown, and only as a glow.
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

	private static WhatsNewDialog wnd = null;



	/**
	 * Divides by the shared screen density, for example 20 px at density 2 is 10 dp. The density
	 * must be set before this is called.
	 */
	private static float convertToDp(float px) {
		return px/density;
	}

	/**
	 * Rounds to whole pixels, for example 10.3 dp at density 1.5 is 15.45, which rounds to 15 px.
	 */
	private int convertToPixel(float dp) {
		return Math.round(dp * density);
	}


public MWView(Context context, AttributeSet attrs) {
		super(context, attrs);

}

	/**
	 * Label prefixes are read once from resources, so they follow the current locale.
	 */
	private void loadStrings() {

		moveString   = resources.getString(R.string.movesLabel);
		timeString   = resources.getString(R.string.timeLabel);
		scoreString  = resources.getString(R.string.scoreLabel);
	}


}

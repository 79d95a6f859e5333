package com.cyreno.solitairewear;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.cyreno.ElectroClient.MWEsServer;
import com.cyreno.animation.MWViewPropertyAnimator;
import com.cyreno.animation.MWViewPropertyAnimatorManager;
import com.cyreno.animation.RandomUtil;

import java.util.ArrayList;
import java.util.Stack;

public class MWView extends View implements AnimationListener, MWEsServer.IMWEsServerListener {

	/** Activity Resources. */
	public Resources	resources;

	/** The Current Deck */
	protected Deck		deck;

	/** The Real Deck Array */
	private Card[]		cards;

	/** The Main View */
	private ViewGroup	main;

	/** The Main Toolbar */
	private Toolbar		toolbar;

	/** The Image Manager For The View */
	private ImageManager	imageManager;

	/** All Card Stacks */
	private CardStack[]		allStacks;

	/** The Stock Stack */
	private Stock			stock;

	/** The Waste Stack */
	private Waste			waste;

	/** The Tableau Stacks */
	private Tableau[]		tableaus;

	/** The Foundation Stacks */
	private Foundation[]	foundations;

	/** Undo Stack */
	private Stack<Move>		undos;

	/** Handler For Auto Hint Delays */
	private Handler			autoHintsHandler;

	/** Handler Used For Hint Delays */
	private Handler			handler;

	/** Game Statistics */
	public Statistics		stats;

	/** Playing A Multiplayer Game */
	private boolean			multi;

	/** Hints Are Active */
	private boolean			hintsActive;

	/** Hint Moves Stack */
	private Stack<HintMove>	hintMoves;

	/** Replaying A Game */
	private boolean			replay;

	/** In Process Of Autocompleting A Game */
	public boolean			completing;
	
	/** IsGameOver **/
	private boolean			gameOver;

	/** Sounds Are On */
	public static boolean			sounds;

	/** Particle Views For Each Suit */
	private ArrayList<ImageView>	spadeParticles;
	private ArrayList<ImageView>	diamondParticles;
	private ArrayList<ImageView>	heartParticles;
	private ArrayList<ImageView>	clubParticles;

	/** Particle And Glow Drawables */
	private Drawable				spadeParticleDrawable;
	private Drawable				diamondParticleDrawable;
	private Drawable				heartParticleDrawable;
	private Drawable				clubParticleDrawable;
	private Drawable				redGlowDrawable;
	private Drawable				blackGlowDrawable;

	/**
	 * The Drawables For The Particles And Glows Have Been Loaded In And Ready To
	 * Be Used
	 */
	private boolean					particlesAndGlowsLoaded;

	/**
	 * Media Players And SoundPool Sound IDs
	 */
	private MediaPlayer				newDealSound;
	private MediaPlayer				oldShuffleSound;
	private MediaPlayer				shuffleSound;
	public static boolean					useNewSounds;
	private int NUM_SCORE_SOUNDS = 10;
	private int[]					scoreSounds = new int [NUM_SCORE_SOUNDS];
	private int						dropCardSound;
	private int						shakeSound;
	private int						tapMoveSound;
	private int						undoSound;
	private int						victorySound;
	private int						autoCompleteSound;
	private int						currStockFlipSound;
	private int[]					stockFlipSounds;
	private int						classicCardMoveSound;

	/**
	 * Keeps The Hint Text From Fading Out While Multiple Hints Are Shown
	 */
	private boolean					delayHintTextFadeOutForMultipleHints;

	/** Text View For Displaying Hint Messages On Screen */
	private TextView				hintLabel;

	/** Animation For Fading Out Hint Messages */
	private ObjectAnimator			hintLabelAnimator;
	/** Application Context */
	private Context					context;

	/** The View Width */
	public int				mw;

	/** The View Height */
	public int				mh;
	
	/** The Hardware Acceleration Setting */
	private Boolean HW_ACCELERATION_ENABLED;

	private Runnable			HintTextTask;
	private Runnable			AutoHintStartTask;

	
	
	/** New Animations And Sounds Setting (1 = On) */
	private static int animationsAndSounds;

	/** The Current Celebration Intensity Level (0 - 9) */
	public static int celebrationIntensityLevel;

	/** Highest Intensity Taking Place Right Now? */
	public  boolean highestIntensity;
	
	/** Time Of The Last Intensity Level Change */
	long	lastIntensityChangeTime;

	/** The Last AutoComplete Stream Played */
	private int	lastAutoCompleteStreamPlayed;

	/** The Last Stream Played */
	private int	lastStreamPlayed;
	
	AlertDialog newSettingsDialog;
	
	private static WhatsNewDialog wnd = null;
	
	private boolean				terminating;
	
	private SoundPool soundPool;


	/**
	 * The Hint Move Timer Task
	 */
	public void hintTimer() {
		if (hintMoves != null) {
			if (handler == null) {
				handler = new Handler();
			}

			// With no hint moves, the no moves message is shown. Otherwise only the first hint is
			// shown here.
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
		// The label spans the full view width, with its top at two thirds of the view height.
		hintLabel.setLayoutParams(new AbsoluteLayout.LayoutParams(mw, AbsoluteLayout.LayoutParams.WRAP_CONTENT, 0, mh * 2 / 3));
		hintLabel.setText(s);
		hintLabel.bringToFront();
		
		// Any fade in progress is cancelled and the label shown at full opacity, so a new message
		// is not hidden by an earlier fade.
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
		// While several hints are in sequence, the fade is held so the text stays visible between
		// them.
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
		try {
			if (autoHintsHandler == null) {
				autoHintsHandler = new Handler();
			}
			// Removing the pending task first means each call pushes the auto hint 15 seconds
			// later rather than queuing another.
			autoHintsHandler.removeCallbacks(AutoHintStartTask);
			autoHintsHandler.postDelayed(AutoHintStartTask, 15000);
		} catch (Throwable t) {

		}
	}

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
				// Slots are set to null even when already null, so the array holds no cards while
				// the rest is torn down.
				cards[i] = null;
			}
		}
		if (allStacks != null) {
			for (int i = 0; i < allStacks.length; i++) {
				// Stacks are cleared before terminate and before the references are dropped.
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
		// Loads only once, and only while the new animations setting is on.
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

				// Builds a fixed pool of 16 hidden views per suit up front, so a burst only
				// repositions existing views instead of adding new ones.
				for (int ii = 0; ii < 16; ii++) {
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
				// Set only after every view is added; if any load throws, the flag stays false and
				// bursts are skipped.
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
		boolean played = false;
		if (sounds) {
			try {
				// Rewinds first so a sound that is still playing or already finished restarts from
				// the beginning.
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
				int streamID = soundPool.play(sound, volume, volume, 1, numberOfLoops, 1);
				// A stream id of 0 means SoundPool did not start the sound. This is the only case
				// that returns false; an exception still reports true.
				if (streamID == 0) {
					return false;
				}
				// Kept so playScoreSound can record the autocomplete stream for later
				// cancellation.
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
		// No shuffle sound plays while replaying a game.
		return replay ? false : (useNewSounds ? playMediaPlayerSound(shuffleSound, "shuffleSound") : playMediaPlayerSound(oldShuffleSound, "oldShuffleSound"));
	}

	private boolean playStockFlip() {
		boolean played;
		if (useNewSounds) {
			// Alternates between the first two stock flip sounds: 0, 1, 0, 1. The counter is
			// wrapped before use, so the post-increment never indexes past 1.
			currStockFlipSound = currStockFlipSound % 2;
			played = playSoundPoolSound(stockFlipSounds[currStockFlipSound++], 1.0F, 0);
		}
		else {
			played = playSoundPoolSound(classicCardMoveSound, 1.0F, 0);
		}
		return played;
	}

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
		
		// Level 9 is the cap set by incrementCelebrationIntensityLevel, so highestIntensity is
		// true only at the top level.
		if (celebrationIntensityLevel < 9) {
			highestIntensity = false;
		}
		else {
			highestIntensity = true;
		}

		// During autocomplete at the top level, one dedicated sound replaces the scale. Its stream
		// id is kept by playScoreSound so cancelAutocompleteSound can stop it.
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
		final int MAX_LEVEL = 9;
		final int RESET_TIME = 8000;
		long now = SystemClock.elapsedRealtime();
		// If more than 8000 ms have passed since the last change, the streak restarts at 0. It
		// becomes 1 right after, so a new streak always plays from the lowest score sound.
		if ((now - (long)lastIntensityChangeTime) > RESET_TIME) {
			celebrationIntensityLevel = 0;
		}
		lastIntensityChangeTime = now;
		// Clamps at 9, so levels 8 and 9 both give 9.
		celebrationIntensityLevel = celebrationIntensityLevel + 1 <= MAX_LEVEL ? celebrationIntensityLevel + 1 : MAX_LEVEL;
	}

	/** Lower The Celebration Intensity Level */
	public void decrementCelebrationIntensityLevel() {
		// Lowering the level also resets the 8 second window, so an undo keeps the current streak
		// alive.
		lastIntensityChangeTime = SystemClock.elapsedRealtime();
		celebrationIntensityLevel = celebrationIntensityLevel - 1 < 0 ? 0 : celebrationIntensityLevel - 1;
	}

	/**
	 * Play Sound And Show Particles Once A Card Is Finished Animating To A
	 * Foundation
	 */
	private void finishFoundationAnimation(Card c) {
		// Celebration only plays for moves the player makes. It is skipped while a solution plays
		// back, during autocomplete, after game over, and when new animations are off.
		if (!playingSolution() && !completing && !gameOver && animationsAndSounds == 1) {
			incrementCelebrationIntensityLevel();
			// Glow and particle failures are ignored so the score sound still plays.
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
		final int dominantCardDimensionSize = Math.max(c.getW(), c.getH());
		// The glow extends past every edge by 15% of the card's larger side. For a 40x56 card the
		// margin is 8, giving a 56x72 glow placed 8 px up and left of the card.
		final int glowMargin = (int) (dominantCardDimensionSize * 0.15);
		main.addView(glow, new AbsoluteLayout.LayoutParams(c.getW() + glowMargin * 2, c.getH() + glowMargin * 2, c.getCardX() - glowMargin, c.getCardY()
				- glowMargin));
		// The glow was just added on top, so the card is raised back above it.
		c.bringToFront();

		// Fade The Glow Out To 0
		MWViewPropertyAnimatorManager am = MWViewPropertyAnimatorManager.getSharedInstance();
		// Higher intensity levels choose from a higher slice of 0.5 to 1.0, so the glow starts
		// brighter as a streak grows.
		float initialAlpha = RandomUtil.getRandomFloatFromSlice(0.5f, 1.0f, 10, celebrationIntensityLevel);

		// Fallback animators cannot set alpha directly, so the start value is applied only when
		// they are not in use.
		if (!MWViewPropertyAnimatorManager.useFallback) {
			glow.setAlpha(initialAlpha);
		}

		MWViewPropertyAnimator fade = am.makeAnimation(glow, null, "").setDuration(1000).alpha(0, initialAlpha).onCompletion(new Runnable() {
			public void run() {
				// Each glow is a new view, so it is removed when the fade ends to keep main from
				// growing.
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

		// When the drawables failed to load or animations are off, the pools are null and no burst
		// is made.
		if (particlesAndGlowsLoaded) {
			int x = c.getCardX();
			int y = c.getCardY();

			final int randomDist = RandomUtil.randIntInRange(20, 40);
			// Particle count comes from a slice chosen by half the intensity level (0 to 4 for
			// levels 0 to 9). Each suit's list holds 16 views, so numParticles must never exceed
			// 16: with 16 particles, 4 per side, the highest index is 3 * 4 + 3 = 15.
			final int numParticles = RandomUtil.getRandomIntFromSlice(8, 16, 5, celebrationIntensityLevel / 2);
			// Integer division drops any remainder, so 9 to 11 particles still give 2 per side and
			// only multiples of four are ever shown.
			final int numParticlesPerSide = numParticles / 4;

			for (int ii = 0; ii < 4; ii++) {
				MWViewPropertyAnimatorManager am = MWViewPropertyAnimatorManager.getSharedInstance();

				for (int jj = 0; jj < numParticlesPerSide; jj++) {
					ImageView part = null;
					switch (c.getSuit()) {
					case 2: // Diamonds
						// Each side takes its own run of pooled views, at offsets ii *
						// numParticlesPerSide, so the four sides never share a view within one
						// burst.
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
					// Views in the pool are reused, so any burst still running on this view is
					// ended before it is moved and restarted.
					am.endAllAnimationsOnView(part);

					final int dominantCardDimensionSize = Math.max(c.getW(), c.getH());
					int particleSize = (int) (dominantCardDimensionSize * 0.15f * RandomUtil.getRandomFloatFromSlice(0.9f, 1.9f, 10, celebrationIntensityLevel));
					part.setVisibility(View.VISIBLE);
					part.setLayoutParams(new AbsoluteLayout.LayoutParams(particleSize, particleSize, 0, 0));

					if (!MWViewPropertyAnimatorManager.useFallback) {
						part.setAlpha(1.0f);
					}
					part.bringToFront();
					// randomX and randomY range from one particle size before the card to one
					// particle size past it on each axis, and serve as curve control points.
					int randomX = RandomUtil.randIntInRange(0, c.getW() + particleSize * 2) + x - particleSize;
					int randomY = RandomUtil.randIntInRange(0, c.getH() + particleSize * 2) + y - particleSize;
					int duration = RandomUtil.getRandomIntFromSlice(900, 1400, 10, celebrationIntensityLevel);
					int randomArcDistance = RandomUtil.getRandomIntFromSlice(5, 20, 10, celebrationIntensityLevel);
					int cardTop = y;
					int cardBottom = y + c.getH();
					int cardLeft = x;
					int cardRight = x + c.getW();

					MWViewPropertyAnimator partMotion;
					Point startPoint;
					Point controlPoint;
					Point endPoint;

					// ii selects the card edge: 0 is top, 1 bottom, 2 left, 3 right. Each edge has
					// its own start, control and end points.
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
						// On the right edge the control point shares the end's y, so the arc is
						// flatter than on the other sides.
						controlPoint = new Point(cardRight + randomArcDistance, endY);
						endPoint = new Point(cardRight + randomDist, endY);
					}
					partMotion = am.makeAnimation(part, null, "");
					partMotion.setDuration(duration).alongQuadCurve(startPoint, controlPoint, endPoint).alpha(0, 1);
					final ImageView view = part;
					partMotion.onCompletion(new Runnable() {
						public void run() {
							// The view is hidden rather than removed, so it stays in the pool for
							// the next burst.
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
		int animAndSounds = useNew ? 1 : 0;
		try {
			SharedPreferences.Editor editor;
			editor = Solitaire.settings.edit();
			editor.putInt("AnimationsAndSounds", animAndSounds);
			// Writes to both preference stores so the game setting and the settings screen agree
			// before loadSettings reloads them.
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
			// Backing out of the dialog counts as declining, the same as No.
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
		// Returns -1 while the image manager is unset, as before setup or after terminate.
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
		// Unboxes the Boolean, so this throws if the setting has not been assigned yet.
		return HW_ACCELERATION_ENABLED;
	}

	/**
	 * Whats New
	 */
	public void whatsNew(final boolean fromSettings) {
		try {
			// Shown only once: the flag is cleared before the dialog opens, so a failure while
			// showing does not repeat it.
			if (Solitaire.settings.getBoolean("whatsnew-3", true)) {
				Solitaire.settings.edit().putBoolean("whatsnew-3", false).commit();
				
				wnd = new WhatsNewDialog(getContext(), mw, mh);
				Button btn = (Button)wnd.findViewById(R.id.whatsNewDoneButton);
				btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dismissWhatsNew();
						// The follow-up question about new settings is asked only of existing
						// installs, and only when this was not opened from settings.
						if (!Solitaire.isNewInstall && !fromSettings) {
							askAboutNewSettings();
						}
					}
				});
				wnd.show();
			}
		}
		catch (Throwable e) {

		}
	}

	/**
	 * Dismisses Whats New Window Immediately
	 */
	public static void dismissWhatsNew() {
		if (wnd != null) {
			wnd.dismiss();
			wnd = null;
		}
	}
		
}

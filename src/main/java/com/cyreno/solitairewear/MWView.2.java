package com.cyreno.solitairewear;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import com.cyreno.ElectroClient.MWEsServer;
import java.util.HashMap;
import java.util.Stack;

public class MWView extends View implements AnimationListener, MWEsServer.IMWEsServerListener {
    private static int animationsAndSounds;
    private static float density;
    public static boolean sounds;
    public static boolean useNewSounds;
    public static boolean roundScreen = false;
    public static int bottomInset = 0;
    private Boolean HW_ACCELERATION_ENABLED;
    // squares
    private CardStack[] allStacks;
    private ImageView autoCompleteButton;
    private View autoCompleteButtonHitExtensionView;
    private boolean autoHintsActive;
    public boolean backUndo;
    private int backgroundIndex;
    private int cardBackIndex;
    // controller
    protected Deck deck;

    public int mh;
    public int mw;
    private boolean drawThree;
    private Foundation[] foundations;
    private boolean hintsActive;
    private ImageManager imageManager;
    private Stack<HintMove> hintMoves;
    private int hintNum;
    private ImageView hintButton;
    private TextView hintLabel;
    private ViewGroup main;
    private ImageView menuButton;
    private Toolbar toolbar;
    private Stack<Move> undos;
    private ImageView undoButton;
    private View undoButtonHitExtensionView;
    private Tableau[] tableaus;
    private boolean tapMove;
    private Stock stock;
    private boolean timeMoves;
    private ViewGroup toolbarLayout;
    private boolean useAutoHints;
    private Waste waste;
    private Context context;
    private boolean timerStarted;
    private boolean terminating;
    private long lastDrawTime;
    public boolean rightHand;
    public Statistics stats;
    ImageButton solStop;
    ImageButton solPause;
    ImageButton solPlay;
    ImageButton solFwd;
    ImageButton solFastFwd;
    private Score score;
    public Resources resources;
    private int moves;
    private TextView movesLabel;
    private TextView scoreLabel;
    private TextView timeLabel;
    private TextView msgLabel;
    private boolean gameOver;
    private boolean dealing;
    public boolean completing;
    public static int celebrationIntensityLevel;
    private SoundPool soundPool;
    private long lastTouchDownTime;
    private Card cards[];
    private Solitaire activity;
    public int dpi;
    private int randomDeals;
    private int winningDeals;
    private int replayDeals;
    private int randomWins;
    private int winningWins;
    private int randomReplayedWins;
    private int winningReplayedWins;

    // MultiPlayer
    private boolean multi;
    private MWProgressBar multiProgressBar;

    public void setMain(ViewGroup v, int cardW, int cardH, final Solitaire act ) {

        // Initialization

        context = act.getApplication();
        main = v;
        activity = act;
        terminating = false;

        // Hardware Acceleration - "HW_ACCELERATION_ENABLED" can now be tested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } catch (Throwable ignored) {
                // Just for safety
            }
            HW_ACCELERATION_ENABLED = isHardwareAccelerated();
        } else {
            HW_ACCELERATION_ENABLED = false;
        }

        lastTouchDownTime = 0;
        lastDrawTime = 0;

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        dpi = metrics.densityDpi;
        // Density is relative to the 160 dpi baseline. For example, 320 dpi gives 2.0.
        density = dpi / 160f;

        mw = metrics.widthPixels;
        mh = metrics.heightPixels;

        resources = context.getResources();
        loadStrings();

        score = new Score(activity);

        // Up to 8 sounds can play at once on the music stream.
        soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);

        // Settings must load before Statistics, ImageManager and Deck are built, since those use
        // sounds, backgroundIndex, cardBackIndex and drawThree.
        loadSettings();
        aliasChanged();

        stats = new Statistics(Solitaire.settings);
        stats.setSounds(sounds);

        timerStarted = false;
        // gameOver starts out true, so loadGame must clear it when it restores a game in progress.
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

        // Slots: 0-6 tableaus, 7-10 foundations, 11 stock, 12 waste. Each stack's index is passed
        // to its constructor, so the two must agree.
        allStacks = new CardStack[13];

        foundations = new Foundation[4];
        for (int i = 0; i < 4; i++) {
            foundations[i] = new Foundation(context, imageManager, i + 7, undos);
            allStacks[i + 7] = foundations[i];
            main.addView(foundations[i]);
        }

        tableaus = new Tableau[7];
        for (int i = 0; i < 7; i++) {
            tableaus[i] = new Tableau(context, imageManager, i, undos);
            tableaus[i].setShapeAndInsetDimensions(roundScreen, bottomInset);
            allStacks[i] = tableaus[i];
            main.addView(tableaus[i]);
        }

        stock = new Stock(context, imageManager, 11, undos);
        allStacks[11] = stock;
        main.addView(stock);

        waste = new Waste(context, imageManager, 12, undos);
        // The waste is kept in allStacks but never added to main here, unlike the other stacks.
        allStacks[12] = waste;

        // Cards are added after the stacks so they are drawn above them. The 43x64 size at (0,0)
        // is only a starting value.
        for (int i = 0; i < 52; i++) {
            main.addView(cards[i], new AbsoluteLayout.LayoutParams(0, 0, 43, 64));
        }

        // Initialize labels
        movesLabel = (TextView)main.findViewById(R.id.moves);
        timeLabel = (TextView)main.findViewById(R.id.time);
        scoreLabel = (TextView)main.findViewById(R.id.score);
        msgLabel = (TextView)main.findViewById(R.id.msg);
        hintLabel = (TextView)main.findViewById(R.id.hint);

        // The size is in pixels. Moves, time and score use it as px, while the message and hint
        // labels read the same number as dp, so they are scaled again by density.
        float ts = MWView.labelTextSize();

        movesLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ts);
        timeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ts);
        scoreLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ts);
        msgLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ts);
        hintLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ts);

        movesLabel.setIncludeFontPadding(false);
        scoreLabel.setIncludeFontPadding(false);
        timeLabel.setIncludeFontPadding(false);
        hintLabel.setIncludeFontPadding(false);

        // The small card set (width 36) gets white label text.
        if (cardW == 36) {
            movesLabel.setTextColor(Color.WHITE);
            timeLabel.setTextColor(Color.WHITE);
            scoreLabel.setTextColor(Color.WHITE);
        }

        // Initialize toolbar
        toolbarLayout = (ViewGroup)main.findViewById(R.id.toolbar);

        // The toolbar is given the display height first and then the width, read again from the
        // window manager.
        toolbar = new Toolbar(context, toolbarLayout, (activity.getWindowManager().getDefaultDisplay().getHeight()), (activity.getWindowManager().getDefaultDisplay().getWidth()), activity, this, dpi);
        toolbar.setSounds(sounds);

        // Button sizes are fractions of the screen width. For example, on a 320 px screen the
        // buttons are 84 x 32 px, and the hit area is 41 px tall.
        int buttonWidth = (int) (mw * 0.263393f);
        int buttonHeight = (int) (mw * 0.100000f);
        int extendedHitButtonHeight = (int) (buttonHeight * 1.3f);
        int autoButtonSelector = R.drawable.selector_game_screen_auto_button_square_320;
        int hintButtonSelector = R.drawable.selector_game_screen_hint_button_square_320;
        int menuButtonSelector = R.drawable.selector_game_screen_pause_button_square_320;
        int undoButtonSelector = R.drawable.selector_game_screen_undo_button_square_320;
        int disabledUndoButton = R.drawable.btn_undo_disabled_square_320;
        Solitaire.menuButtonHeight = buttonHeight;

        if(roundScreen ) {
            buttonWidth = (int) (mw * 0.240625f);
            buttonHeight = (int) (mw * 0.118750f);
            // On round screens the hit area is as tall as the label row for a square of side mw,
            // so the enlarged touch target reaches down to the labels.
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

        // This invisible view is taller than the button. It passes each touch to the button so the
        // pressed state shows, and it owns the click, so the whole area responds.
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
                // Taps are ignored while dealing or auto-completing. A tap that stops the win
                // animation is used up by that and does not also start a hint.
                if (!dealing && !completing && !killWinningAnimation()) {
                    activity.hints();
                }
            }
        });
        if (roundScreen) {
            // Round layout puts hint, menu and undo side by side along the top, centred. On square
            // screens they sit along the bottom edge at the left, the centre and the right.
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
        // The icon is chosen again on every draw, so it shows the disabled image whenever the undo
        // stack is empty. The button must be invalidated after undos changes.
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
        // The auto-complete button takes the undo button's slot, but it is never added to main
        // here. Only its layout params are set, so whatever shows it later places it over the undo
        // button.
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
            // The progress bar maximum is 300000. Any failure building it is ignored, so
            // multiProgressBar may be left null.
            multiProgressBar.setMax(300000);
            multiProgressBar.setVisibility(View.GONE);
            main.addView(multiProgressBar);
            layoutMultiScore();
        } catch (Throwable ignored) {

        }



        // The game has to load before the red-X check and the flashing play button, since both
        // read gameOver.
        loadGame();

        // In scoring mode 2 a game in progress marks the stock with a red X.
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

    public void analyticsEnd() {
        // All counters reset only after the analytics session has started. Until then they keep
        // adding up, and any exception is ignored.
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

    public static float labelTextSize() {
        int labelSize;
        int width = Solitaire.calculateWidth();
        // For example, a width of 320 gives round(320*0.0625) = 20, or round(320*0.0483) = 15 on
        // round screens.
        labelSize = Math.round(width * (roundScreen ? 0.0483f : 0.0625f));
        return labelSize;
    }

    public void refreshStats() {
        stats = new Statistics(Solitaire.settings);
        stats.setSounds(sounds);
    }

    private void setMsgOnUIThread(final String s) {
        // terminating is checked when the task runs rather than when it is posted, so a message
        // queued during teardown is dropped.
        Solitaire.appInstance.runOnUiThread(new Runnable() {   // setText must be performed on UI thread
            public void run() {
                if (!terminating) {
                    setMsg(s);
                }
            }
        });
    }

    private void setMsg(String s) {
        int width = mw;
        // In landscape the label is narrowed by two card widths plus four 5-unit gaps.
        if (mw > mh) {
            width -= getCardW() * 2 + convertToPixel(5) * 4;
        }
        int x = mw / 2 - width / 2;
        // The label's top is one text height above the vertical centre.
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

    public void loadSettings() {
        Solitaire.refreshSettings();
        roundScreen = Solitaire.settings.getBoolean("ROUND_SCREEN", false);
        bottomInset = Solitaire.settings.getInt("BOTTOM_INSET", 0);

        tapMove = Solitaire.settings.getBoolean("TapMove", true);
        backUndo = Solitaire.settings.getBoolean("BackUndo", false);
        rightHand = Solitaire.settings.getBoolean("RightHand", true);
        useAutoHints = Solitaire.settings.getBoolean("AutoHints", true);
        // Sounds are always forced off here. Only useNewSounds reflects AnimationsAndSounds == 1.
        sounds = false;
        animationsAndSounds = Solitaire.settings.getInt("AnimationsAndSounds", 1);
        useNewSounds = (animationsAndSounds == 1);
        loadParticlesAndGlows();
        boolean newDrawThree = Solitaire.settings.getBoolean("DrawThree", false);
        // Draw mode can't change during a multiplayer game or in scoring mode 2. The stored
        // setting then differs from drawThree until it can take effect.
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
        // Background 3 and card back 999 always reload, even when unchanged. The images are
        // applied only once imageManager exists, because setMain calls this before creating it.
        if ((Solitaire.settings.getInt("Background", 0) != backgroundIndex) || (Solitaire.settings.getInt("Background", 0) == 3)) {
            backgroundIndex = Solitaire.settings.getInt("Background", 0);
            if (imageManager != null) {
                imageManager.setBackground(backgroundIndex, mw, mh);
                setBackgroundDrawable(imageManager.getBackground());
            }
        }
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

    public void newSettings() {
        loadSettings();
        deck.refreshWinDeal();

        // When the draw mode changes, the current deal is no longer a known winner. A game in
        // progress is flagged so stats can handle the switch.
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

    public void syncSize() {
        // Sends the same size as both the new and old size, to force a re-layout.
        onSizeChanged(mw, mh, mw, mh);
    }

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

}

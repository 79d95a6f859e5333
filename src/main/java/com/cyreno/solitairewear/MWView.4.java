package com.cyreno.solitairewear;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import com.galvitix.electroserver5.client.extensions.api.value.EsObject;
import com.cyreno.ElectroClient.MWEsServer;
import java.util.Random;
import java.util.Stack;

public class MWView
        extends View
        implements AnimationListener, MWEsServer.IMWEsServerListener {

    public static int celebrationIntensityLevel;

    private long gameTimeStarted;
    private long gameTimeElapsed;
    private boolean orientationChanged;
    /**
     * Move counts above this value show LABEL_OVERFLOW_TEXT instead of the number.
     */
    private static int LABEL_OVERFLOW_LIMIT = 99999;
    private static String LABEL_OVERFLOW_TEXT = "-----";
    private Solitaire activity;
    protected Deck deck;
    public Statistics stats;
    private Score score;
    private int moves;
    private Card[] cards;
    private Stock stock;
    private CardStack[] allStacks;
    private Tableau[] tableaus;
    private boolean drawThree;
    private int cardCount;
    public boolean completing;
    private boolean dealing;
    private boolean timeMoves;
    public static boolean sounds;

    private Stack<HintMove> hintMoves;

    private Stack<Move> undos;
    private int winningDeals;
    private int randomDeals;
    private int replayDeals;
    private int cycleStartWasteSize;
    private boolean multi;
    private boolean multiShowingMultiPlayMenu;
    private MWProgressBar multiProgressBar;
    private int multiTheirScore;
    private boolean multiShowingMenuForfeit;
    private boolean multiMatchStarted, multiMatchEnded, multiFinishedDealingHand;
    private boolean skipFirstAd;
    private boolean gameOver;
    private static AlertDialog askAlert;
    private Random vegasRand;
    private boolean cycledThroughEntireStock;
    private boolean terminating;
    private View undoButtonHitExtensionView;
    private boolean replayed;
    private boolean replay;
    private boolean autoCompleteAsked;
    public Resources resources;
    private Handler handler2, handler, autoHintsHandler;
    private AlertDialog multiVerifyDisconnectAlert;
    private boolean timerStarted;
    private boolean seenValidMove;
    private ViewGroup main;

    private String timeString;
    private String scoreString;
    private String moveString;

    private CharSequence[] playItems, playItemsMulti;

    private MWEsServer electroServer;
    private TextView timeLabel, movesLabel, scoreLabel, hintLabel, msgLabel;
    private Toolbar toolbar;
    private ImageView undoButton;

    private Runnable DealTask;
    private Runnable HintTimerTask;
    private Runnable AutoHintStartTask;

    /**
     * Deal cursor for layoutCards2: layouti is the row, layoutk the tableau, layoutCount the next
     * card index, and tempnum the count of cards placed (0 to 52).
     */
    int layouti, layoutk, layoutCount, tempnum;

    private boolean checkMultiplayerAvailable() {
        boolean hasNet = isNetAvail();
        if (!hasNet) {
            Solitaire.alertbox(resources.getString(R.string.nonet), sounds);
        }
        return hasNet;
    }

    private boolean isNetAvail() {
        boolean ret = false;
        try {
            // Any failure, including a missing service, counts as no network.
            ConnectivityManager cm = (ConnectivityManager) (Solitaire.appInstance.getSystemService(Context.CONNECTIVITY_SERVICE));
            NetworkInfo ni = cm.getActiveNetworkInfo();
            ret = (ni != null && ni.isConnected());
        } catch (Throwable e) {
        }
        return ret;
    }


    public void dealWatchHand(boolean replayDeal, boolean winningDeal) {
        layouti = 0;
        layoutk = layouti;
        layoutCount = 0;
        tempnum = 0;
        if (replayDeal) {
            replay = true;
            deal(false);
        } else {
            deal(winningDeal);
        }
        Solitaire.hintsUsedThisGame = false;
        Solitaire.undoUsedThisGame = false;

        // The per-game hint and undo flags are saved to preferences. A failure to write is
        // ignored, and the in-memory flags above are still cleared.
        try {
            SharedPreferences sp = Solitaire.appInstance.getSharedPreferences("MWSolitaire", Context.MODE_PRIVATE);

            SharedPreferences.Editor e = sp.edit();
            e.putBoolean("HINTS_USED_THIS_GAME", false);
            e.putBoolean("UNDO_USED_THIS_GAME", false);
            e.commit();
        } catch (Throwable t) {
        }
    }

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

        CharSequence[] pi;

        if (multi == false) {
            pi = playItems;
        } else {
            // A match can be forfeited only after it has run more than 29 seconds without ending.
            // Before that, the menu offers a plain disconnect. The choice is stored so the confirm
            // handler sends message 10 (forfeit, then rematch prompt) or 9 (disconnect and leave
            // multiplayer).
            multiShowingMenuForfeit = multiMatchStarted && !multiMatchEnded && (SystemClock.uptimeMillis() - gameTimeStarted) > 29 * 1000;
            playItemsMulti[0] = resources.getString(multiShowingMenuForfeit ? R.string.multi_menu_forfeit
                    : R.string.multi_menu_disconnect);

            pi = playItemsMulti;
        }
        // The mode is captured when the menu opens. If multi has been cleared by the time an item
        // is tapped, the tap falls into the empty branch and is ignored, because the indexes of
        // the two-item multiplayer list do not match the five-item deal list.
        multiShowingMultiPlayMenu = multi;
        AlertDialog.Builder builder = new AlertDialog.Builder(Solitaire.appInstance);
        if (multi == false) {
            builder.setTitle(R.string.dealtype);
        } else {
            builder.setTitle(R.string.app_name);
        }
        builder.setItems(pi, new DialogInterface.OnClickListener() {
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
                    // Scoring mode 2 blocks winnable deals. It also blocks replays while Vegas
                    // scoring is cumulative.
                    if (Score.getConfiguredScoring() == 2) {
                        switch (item) {
                            case 0:
                                layoutCount = 0;
                                tempnum = 0;
                                layouti = 0;
                                layoutk = layouti;
                                askAlert = null;
                                deal(false);

                                break;
                            case 1:
                                layoutCount = 0;
                                tempnum = 0;
                                layouti = 0;
                                layoutk = layouti;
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
                                tempnum = 0;
                                layouti = 0;
                                layoutk = layouti;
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
                                layouti = 0;
                                layoutk = layouti;
                                layoutCount = 0;
                                tempnum = 0;

                                deal(false);

                                break;
                            case 1:
                                layoutCount = 0;
                                tempnum = 0;
                                layouti = 0;
                                layoutk = layouti;

                                deal(true);

                                break;
                            case 2:
                                if (checkMultiplayerAvailable()) {
                                    beginMultiplayer();
                                }
                                break;
                            case 3:
                                layoutCount = 0;
                                tempnum = 0;
                                layouti = 0;
                                layoutk = layouti;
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

        // With sounds off, the list click sound is also turned off so the menu stays silent.
        if (sounds == false) {
            ListView v = askAlert.getListView();
            if (v != null) v.setSoundEffectsEnabled(false);
        }
    }

    public void deal(boolean winner) {
        if (!completing && !terminating) {
            // A winnable deal that the deck cannot supply asks the user instead of dealing.
            // Nothing is reset in that case.
            if (winner && multi == false) {
                if (!deck.getAWinner()) {
                    askIfNoWinningAvailable();
                    return;
                }
            }
            // replayed keeps the replay request for this deal, because replay is cleared below
            // before the deferred finishDeal may run.
            replayed = replay;

            Preferences.drawOneChanged = false;

            toolbar.removeAutoComplete();
            hideAutoCompleteButton();
            stock.noRedX();

            dealing = true;
            timerStarted = false;
            // cardCount counts finished card animations for this deal. animationFinished ends the
            // dealing state when it reaches 52.
            cardCount = 0;
            cycleStartWasteSize = 0;
            cycledThroughEntireStock = false;

            seenValidMove = false;

            stopTimer();

            // Hint overlays from the previous game are removed from the layout before the list is
            // cleared. Otherwise they would stay on screen with no reference left to remove them.
            for (HintMove hm : hintMoves) {
                hm.remove(main);
            }
            hintMoves.clear();

            // Pending hint and auto-hint callbacks are cancelled so they cannot fire against the
            // new deal.
            if (handler != null) {
                handler.removeCallbacks(HintTimerTask);
                hintLabel.setText("");
                hintLabel.setAlpha(0f);
            }

            if (autoHintsHandler != null) {
                autoHintsHandler.removeCallbacks(AutoHintStartTask);
            }

            // Starting a new single-player deal before the current game is over records that game
            // as lost.
            if (gameOver == false && multi == false) {
                statsGameLost();
            }

            // Stays true until layoutCards2 places the last card.
            Score.loadingGame = true;
            if (Solitaire.settings != null) {
                drawThree = Solitaire.settings.getBoolean("DrawThree", false);
                deck.drawThree = drawThree;
            }

            clearCards();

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

    private void statsGameLost() {
        int tot;
        if (gameTimeStarted != 0) {
            // The running segment since gameTimeStarted is added to the banked gameTimeElapsed.
            // For example, 30000 ms banked plus 10000 ms running gives 40 seconds. A zero
            // gameTimeStarted means the clock is not running, so only the banked time counts.
            tot = (int) (gameTimeElapsed + (SystemClock.uptimeMillis() - gameTimeStarted)) / 1000;
        } else {
            tot = (int) gameTimeElapsed / 1000;
        }
        stats.gameLost(drawThree, false, moves, tot);
    }

    private void multiUpdateScoreLabel(EsObject responseParameters) {
        try {
            // If the message has no readable "S" value, the previous opponent score is kept.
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

    private void updateScoreLabel() {
        try {
            if (multi) {
                // Both scores show as 0 until the match has started.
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

    private void layoutCards() {
        int count = 0;
        // Static deal: row i puts a face-up card on tableau i and face-down cards on tableaus i+1
        // to 6. After 28 cards, count is 28 and the loop moves cards 28 to 51 to the stock.
        deck.stack();
        for (int i = 0; i < 7; i++) {
            for (int k = i; k < 7; k++) {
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
        // Undo history is cleared so no move can reach back into the previous game.
        undos.clear();
    }

    public boolean isDealing() {
        return dealing;
    }

    // Deals one tableau card per call; once the 28 tableau cards are out the rest go to the stock
    // and the new game is set up.
    public void layoutCards2() {
        // Deals in row-major order. Row layouti puts one card on each tableau from layouti to 6,
        // so the rows hold 7+6+5+4+3+2+1 = 28 cards. A call that finds layoutk at 7 only moves to
        // the next row and deals nothing. The caller must zero layouti, layoutk, layoutCount and
        // tempnum before the first call, which every deal path in this class does.
        if (tempnum < 28) {
            if (layouti < 7) {
                if (layoutk < 7) {

                    // Every tableau card starts face down. animationFinished turns a card face up
                    // once it lands as the top card of its tableau.
                    cards[layoutCount].setShowFront(false);
                    int newY = tableaus[layoutk].newCardY();
                    tableaus[layoutk].add(cards[layoutCount]);
                    cards[layoutCount].animateToDest(tableaus[layoutk].getStackX(), newY);
                    cards[layoutCount].notifyWhenAnimateFinish(this);

                    layoutCount++;
                    tempnum++;
                    layoutk++;

                } else {
                    layouti++;
                    layoutk = layouti;
                }
            }
        } else if (tempnum < 52 && tempnum > 27) {
            for (int i = tempnum; i < 52; i++) {
                stock.addFromDeal(cards[layoutCount]);
                cards[layoutCount].animateToDest(stock.getStackX(), stock.getStackY());
                cards[layoutCount].notifyWhenAnimateFinish(this);
                layoutCount++;
                tempnum++;
            }
        }

        // This block runs only once per deal, on the call that brings tempnum to exactly 52.
        // Removing DealTask and dropping handler2 stops further calls. Otherwise the game state
        // would be reset again while the player moves.
        if (tempnum == 52) {
            if (handler2 != null) {
                try {
                    handler2.removeCallbacks(DealTask);
                } catch (Throwable t) {
                }
                handler2 = null;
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
                // A multiplayer match shows a fixed 5:00 as its starting clock.
                timeLabel.setText(timeString + " 5:" + String.format("%02d", 0));
                movesLabel.setText("");
            } else if (timeMoves) {
                timeLabel.setText(timeString + " 0:00");
                // Move counts above 99999 show dashes so the label keeps its width.
                if (moves > LABEL_OVERFLOW_LIMIT) {
                    movesLabel.setText(moveString + " " + LABEL_OVERFLOW_TEXT);
                } else {
                    movesLabel.setText(moveString + " " + moves);
                }
            } else {
                timeLabel.setText("");
                movesLabel.setText("");
            }

            // loadingGame was set to true in deal(). It is cleared only here, after the whole deck
            // is placed, so scoring stays in its loading state during the deal animation.
            Score.loadingGame = false;
            score.newGame(timeMoves, multi);
            updateScoreLabel();
            resetAutoHintTimer();
            if (!multi) {
                // The ad is skipped once when skipFirstAd is set. The flag is then cleared, so
                // every later single-player deal shows an ad.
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

    public void animationFinished(Card c) {
        // A hint card's animation is not counted toward the 52 deal animations. It only schedules
        // the hint label timer 650 ms later.
        if (c != null && c.hint) {
            c.hint = false;

            if (handler == null) {
                handler = new Handler();
            }

            // Make sure label timer does not begin till visible
            if (Build.VERSION.SDK_INT < 11) {
                setHintTextLength(c.getVisibility() == View.VISIBLE ? 650 : 0);
            }
            handler.postDelayed(HintTimerTask, 650L);
        } else {
            // The card turns face up only when it has landed as the last card of its tableau.
            if (c.getStack() != null && c.getStack().getClass().equals(Tableau.class)) {
                if (c.getStackIndex() == c.getStack().getIndex()) {
                    c.setShowFrontAnimate(true);
                }
            }

            // The flag is cleared after finishing, so the foundation work runs only once per move.
            if (c.getStack() != null && c.getStack().getClass().equals(Foundation.class)) {
                if (c.movingToFoundation) {
                    finishFoundationAnimation(c);
                    c.movingToFoundation = false;
                }
            }

            cardCount++;
            c.notifyWhenAnimateFinish(null);

            // The 52nd finished animation marks the end of the deal. In multiplayer the match
            // clock starts only then, and only if the match has not already ended.
            if (cardCount >= 52) {
                dealing = false;
                cardCount = 0;

                if (orientationChanged) {
                    orientationChanged = false;
                    refresh();
                }

                // Every tableau top card is forced face up once the deal ends. This covers cards
                // whose flip did not happen per card, for example after a relayout.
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

    private void finishDeal() {
        if (!terminating) {
            msgLabel.setText("");
            deck.stack();

            // Each deal gets a new handler that runs DealTask. layoutCards2 removes it once all 52
            // cards are placed.
            handler2 = new Handler();
            handler2.post(DealTask);

            msgLabel.setText("");
            playDealSound();

            celebrationIntensityLevel = 0;
            // Move count and clock are reset here as well as at the end of the deal, so the labels
            // read zero during the deal animation.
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


    private void showUndoButton() {
        // Views are added only when both are detached, because ViewGroup.addView throws for a
        // child that already has a parent. The button and its enlarged touch area always go in
        // together.
        if (main != null && undoButton != null && undoButton.getParent() == null &&
                undoButtonHitExtensionView != null && undoButtonHitExtensionView.getParent() == null) {
            main.addView(undoButton);
            main.addView(undoButtonHitExtensionView);
        }
    }

    private void hideUndoButton() {
        if (main != null) {
            // Each view is removed only if it is attached, so calling this twice does nothing
            // harmful.
            if (undoButton != null && undoButton.getParent() != null) {
                main.removeView(undoButton);
            }
            if (undoButtonHitExtensionView != null && undoButtonHitExtensionView.getParent() != null) {
                main.removeView(undoButtonHitExtensionView);
            }
        }
    }

}

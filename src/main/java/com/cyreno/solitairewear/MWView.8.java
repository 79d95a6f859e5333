package com.cyreno.solitairewear;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import com.galvitix.electroserver5.client.extensions.api.value.EsObject;
import com.cyreno.ElectroClient.MWEsServer;
import java.util.Stack;

public class MWView extends View implements AnimationListener, MWEsServer.IMWEsServerListener {

	private ViewGroup main;
	private Solitaire activity;
	private Context context;

	public Statistics stats;

	private Handler handler;

	private ImageManager imageManager;

	private int moves;
	int tempnum;
	private int cycleStartWasteSize;
	private long gameTimeStarted;
	private long gameTimeElapsed;
	private Score score;
	private boolean cycledThroughEntireStock;
	private Stack<HintMove> hintMoves;
	private boolean seenValidMove;
	private Stock stock;
	private Waste waste;
	private boolean drawThree;
	private boolean timeMoves;
	private boolean delayHintTextFadeOutForMultipleHints;
	private ViewGroup toolbarLayout;
	private Toolbar toolbar;

	public void bringToolbarToFront() {
		if (toolbar.visible)
			toolbarLayout.bringToFront();
	}

	private int hintNum;

	private boolean timerStarted;

	private boolean skipFirstAd;

	private String uuid;
	private String alias;

	public boolean completing;

	private boolean dealing;
	protected Deck deck;

	private Foundation[] foundations;
	private Tableau[] tableaus;

	private static int LABEL_OVERFLOW_LIMIT = 99999;
	private static String LABEL_OVERFLOW_TEXT = "-----";

	private boolean gameOver;

	public Resources resources;

	public int mw;
	public int mh;

	private int multiLastSentScore;

	private String timeString;
	private String moveString;

	private boolean terminating;

	// multi controls
	private boolean multi;
	private boolean multiWantRematch;

	private boolean multiConnected;

	private boolean multiDealtHand;
	private boolean multiDealtFirstHand;
	private boolean multiMatchStarted;
	private boolean multiMatchEnded;

	private MWProgressBar multiProgressBar;

	private ProgressDialog multiConnectProgress;

	private MWEsServer electroServer;

	private Handler cleanupHandler;

	private boolean multiFinishedDealingHand;

	private TextView timeLabel;
	private TextView movesLabel;

	private void checkMultiWin(EsObject o) {
		int theirTime = o.getInteger("T");
		int theirMoves = o.getInteger("M");
		int theirHints = o.getInteger("H");
		int theirUndos = o.getInteger("U");

		String alertMsg;

		EsObject oReply = new EsObject();

		// We win when our finish time is strictly lower, or equal with no more moves than theirs;
		// a tie on both time and moves is handled below, and any other case, including not being
		// game over yet, counts as a loss.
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

		// Every reply, whatever the outcome, carries our standard score so the opponent's score
		// label stays current.
		oReply.setInteger("S", Score.stdScore);

		electroServer.sendData(oReply);

		multiUpdateScoreLabel(o);

		multiAskUserRematch(alertMsg);
	}

	int layoutCount;

	private Runnable RematchTimerTask;

	int layouti;
	int layoutk;

	private void multiDeal() {
		// Update time labels and make sure match has started.
		layoutCount = 0;
		tempnum = 0;
		layouti = 0;
		layoutk = layouti;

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

	private void sendMulti(int msgType, EsObject o) {
		if (o == null)
			o = new EsObject();

		o.setInteger("t", msgType);
		electroServer.sendData(o);
	}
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
	private void sendMultiStats() {
		if (multiLastSentScore == Score.score) {
		}

		int cards = 52;

		EsObject o = new EsObject();

		o.setInteger("M", moves);

		for (Foundation f : foundations)
			cards -= f.size();

		o.setInteger("C", cards);

		o.setInteger("S", Score.stdScore);

		sendMulti(3, o);

		multiLastSentScore = Score.stdScore;
	}

	private void updateTimeLabel() {
		int tot;

		if (multi) {
			// Calculate how much time is left in milliseconds.
			tot = Math.max(0,
					(int) ((5L * 60L * 1000L) // 5 minutes * 60 seconds/minute * 1,000 milliseconds/second
							- (SystemClock.uptimeMillis() - gameTimeStarted)) / 1000); // Get the seconds.
			if (Build.VERSION.SDK_INT >= 11) {
				if (multiProgressBar.isHardwareAccelerated())
					multiProgressBar.setProgress(5 * 60 * 1000 - (tot * 1000));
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
			// 35999 seconds is 9:59:59; anything longer would need a two-digit hour, so a
			// placeholder is shown instead.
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

	private Runnable TimerTask;

	public void startTimer() {
		// Returns early when a timer is already running, so TimerTask is never posted twice on one
		// handler.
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
			// Dropping the handler makes the next startTimer create a new one.
			handler = null;
		}

		timerStarted = false;
	}

	private Runnable cleanupSoundTask;

	private Runnable cleanupTask;

	private boolean cleanupTryMoveToFoundation(Card c) {
		if (c == null) return false;

		for (int j = 0; j < 4; ++j)
			if (foundations[j].add(new CardGroup(c), true)) {
				incMoves();
				cleanupHandler.postDelayed(cleanupTask, 150);
				return true;
			}

		return false;
	}

	public void autoComplete(boolean yes) {
		// A second request while auto-complete is running is ignored.
		if (completing)
			return;
		if (yes) {
			stopHintsIfActive();
			toolbar.removeAutoComplete();
			hideAutoCompleteButton();


			completing = true;
			// Each auto-complete run gets a new handler; cleanupTryMoveToFoundation posts its
			// follow-up steps to whatever handler is current here.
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

	public void findAllMoves(boolean onlyCheckForAnyValidMoves) {
		// This counter starts at 4 and drops by one for each empty tableau and each tableau that
		// is a single run headed by a King sitting on its base. Once it reaches 0, the hint search
		// stops suggesting that a whole tableau be moved onto another just to empty it.
		int emptyTableausNeeded = 4;

		int [] topCard = new int [7];
		int [] botCard = new int [7];
		int [] movCount = new int [7];

		int [] botSuit = new int[7];

		int [] topSuit = new int[7];

		boolean []  botCardCanGotoFoundation = new boolean[7];

		for (int i = 0; i < 7; ++i) {
			if ((tableaus[i] != null) && (tableaus[i].size() >= 1)) {
				int prevSuit = tableaus[i].getLastCard().getSuit();
				int prevRank = tableaus[i].getLastCard().getRank();
				botCard[i] = prevRank;
				botSuit[i] = prevSuit;
				topCard[i] = tableaus[i].cards.get(0).getRank();
				topSuit[i] = tableaus[i].cards.get(0).getSuit();
				movCount[i] = 1;

				// Walks up from the bottom card while the cards stay face up, alternate in colour
				// and rise by one in rank; movCount ends as the length of the movable run, and
				// topCard and topSuit describe its highest card.
				for (int j = tableaus[i].size() - 2; j >= 0; --j) {
					int suit = tableaus[i].get(j).getSuit();
					int rank = tableaus[i].get(j).getRank();

					// Suits with the same parity are treated as the same colour.
					if ((suit % 2 == prevSuit % 2) || (rank != (prevRank + 1))
							|| !tableaus[i].get(j).getShowFront()) {
						topCard[i] = prevRank;
						topSuit[i] = prevSuit;
						break;
					}

					prevSuit = suit;
					prevRank = rank;
					++movCount[i];
				}

				// A King-headed run that already fills its tableau gains nothing from an empty
				// column.
				if (topCard[i] == 13 && tableaus[i].cards.get(0).getRank() == 13)
					emptyTableausNeeded = Math.max(0, emptyTableausNeeded - 1);
			} else {
				topCard[i] = -1;
				botCard[i] = -1;
				movCount[i] = 0;
				botSuit[i] = -1;
				topSuit[i] = -1;
				emptyTableausNeeded = Math.max(0, emptyTableausNeeded - 1);
			}
		}

		for (int i = 0; i < 7; ++i) {
			if (topCard[i] >= 0) {
				for (int j = 0; j < 4; ++j) {
					if (foundations[j].size() == 0 && tableaus[i].getLastCard().getRank() == 1) {
						addHintMove(1, tableaus[i], foundations[j], onlyCheckForAnyValidMoves);
						botCardCanGotoFoundation[i] = true;
						break;
					}
					else if (foundations[j].size() != 0
							&& foundations[j].getLastCard().getSuit() == botSuit[i]
							&& (foundations[j].getLastCard().getRank() == (botCard[i] - 1))) {
						addHintMove(1, tableaus[i], foundations[j], onlyCheckForAnyValidMoves);
						botCardCanGotoFoundation[i] = true;
						break;
					}
				}
			}
		}

		// Look for moves from each tableau
		for (int i = 0; i < 7; ++i) {
			if (topCard[i] < 0) continue;

			// To all other tableaus
			for (int j = 0; j < 7; ++j) {
				// A King-topped run is sent to an empty tableau only if it does not already make
				// up the whole tableau, since otherwise the move would just shuffle an empty
				// column around.
				if ((tableaus[j].size() == 0) && (topCard[i] == 13) && (movCount[i] != tableaus[i].size())) {
					addHintMove(movCount[i], tableaus[i], tableaus[j], onlyCheckForAnyValidMoves);
					break;
				} // end of "if this stack is free"
				if ((botCard[j] >= 0)
						&& (i != j)
						&& (botCard[j] == (topCard[i] + 1))
						&& ((topSuit[i] % 2) != (botSuit[j] % 2))
						&& !((movCount[i] == 1) && (topCard[i] == 1))
						// Don't move a whole tableau onto another unless an empty one is still useful.
						&& !((movCount[i] == tableaus[i].size()) && (emptyTableausNeeded <= 0))
						// Skip moving a single 2 whose Ace can go to a foundation.
						&& !((movCount[i] <= 1)
							&& (botCard[i] == 2)
							&& (botCardCanGotoFoundation[i]))) {
					addHintMove(movCount[i], tableaus[i], tableaus[j], onlyCheckForAnyValidMoves);
				}
			} // end of loop through all other tableaus
		}

		// Waste ?
		if (waste.size() != 0) {
			Card c = waste.cards.get(waste.size() - 1);
			// Waste to foundations
			for (int i = 0; i < 4; ++i) {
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

			// An Ace in the waste is never hinted onto a tableau; the Ace case is covered by the
			// foundation check above.
			for (int i = 0; (i < 7) && (c.getRank() >= 2); ++i) {
				if (tableaus[i].size() == 0 && c.getRank() == 13) {
					addHintMove(1, waste, tableaus[i], onlyCheckForAnyValidMoves);
					break;
				} else if (tableaus[i].size() != 0
						&& (c.getRank() == (botCard[i] - 1))
						&& ((c.getSuit() % 2) != (botSuit[i] % 2))) {
					addHintMove(1, waste, tableaus[i], onlyCheckForAnyValidMoves);
					break;
				}
			}
		}

		// Check for Foundations to Tableaus moves
		for (int i = 0; i < 4; ++i) {
			if (foundations[i].size() == 0) continue;

			Card c = foundations[i].cards.get(foundations[i].size() - 1);

			// Aces and Twos are never pulled back down from a foundation.
			if (c.getRank() == 1 || c.getRank() == 2) continue;

			for (int j = 0; j < 7; ++j) {
				if (tableaus[j].size() != 0
						&& (botCard[j] == (c.getRank() + 1))
						&& (botSuit[j] % 2 != c.getSuit() % 2)) { // prevent red-red, black-black as well.
					boolean foundMove = false;

					// Only move a card down from a foundation if another tableau run could then be placed on it.
					for (int k = 0; k < 7; ++k) {
						if ((topCard[k] == (c.getRank() - 1))
								&& ((topSuit[k] % 2) != (c.getSuit() % 2))
								&& !((movCount[k] == tableaus[k].size()) && (emptyTableausNeeded <= 0))) {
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
		for (int i = 0; i < 7; ++i) {
			// Looks for a card partway up a run that could go to a foundation if the cards below
			// it were moved onto another tableau; the hint moves every card under it.
			if ((topCard[i] < 0) || (movCount[i] < 2)) continue;

			for (int cardIndex = tableaus[i].size() - 2; cardIndex >= 0; --cardIndex) {
				Card c = tableaus[i].get(cardIndex);

				if (!c.getShowFront()) break;

				if ((tableaus[i].size() - 2) == cardIndex) {
					// When the bottom card itself can already go to a foundation, the card just
					// above it is skipped, because the direct foundation hint covers it.
					if (botCardCanGotoFoundation[i]) continue;
				}

				boolean canMoveToFoundation = false;

				for (int j = 0; j < 4; ++j) {
					if (foundations[j].size() != 0
							&& foundations[j].getLastCard().getSuit() == c.getSuit()
							&& (foundations[j].getLastCard().getRank() == (c.getRank() - 1))) {
						canMoveToFoundation = true;
						break;
					}
				}

				if (!canMoveToFoundation) continue;

				Card cardBelow = tableaus[i].get(cardIndex + 1);

				for (int j = 0; j < 7; ++j) {
					if ((botCard[j] >= 0)
							&& (i != j)
							&& (botCard[j] == (cardBelow.getRank() + 1))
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
				// A count of 0 marks the recycle hint of moving the waste back to the stock.
				addHintMove(0, waste, stock, false);
			}
		}
	}

	public void addHintMove(int cardCnt, CardStack source, CardStack dest, boolean onlyCheckForAnyValidMoves) {
		// In check-only mode no hint objects are built; only the seenValidMove flag is raised.
		if (onlyCheckForAnyValidMoves) {
			seenValidMove = true;
		} else {
			CardGroup cg = new CardGroup();
			// Takes the top cardCnt cards of the source in order, so a count of 0 gives an empty
			// group.
			for (int i = source.size() - cardCnt; i < source.size(); ++i)
				cg.add(source.get(i));

			HintMove hm = new HintMove(cg, source, dest, imageManager, getContext(), main);
			hm.setAnimationListener(this);
			hintMoves.push(hm);
		}
	}

	private void updateHintsAfterMoveMade(Move move, boolean isUndo) {
		// Stack 11 is the stock, stack 12 the waste.
		if (move.fromStack == 11 && move.toStack == 12) {
			updateHintsAfterStockFlip(move, isUndo);
		} else if (move.toStack != 11) {
			cycleStartWasteSize = waste.size();
			seenValidMove = false;
			cycledThroughEntireStock = false;
		}
	}

	private void updateHintsAfterStockFlip(Move move, boolean isUndo) {
		if (!seenValidMove && !cycledThroughEntireStock) {
			// recalc with onlyCheckForAnyValidMoves to update seenValidMove
			findAllMoves(true);

			// update cycledThroughEntireStock
			if (isUndo) {
				// An undone flip moves the cycle start back by the number of cards that were
				// returned.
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

	public void hints() {
		if (!gameOver && !dealing && !completing && !(multi && multiMatchEnded)) {
			stopHintsIfActive();
			stats.incHints();

			// Hints before hintNum have presumably already been shown and removed; only the rest
			// are taken off the view before the list is rebuilt.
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

				// When more hints follow this one, the text is kept on screen longer so the "move
				// n of m" sequence reads continuously.
				if ((hintNum + 1) < hintMoves.size())
					delayHintTextFadeOutForMultipleHints = true;

				displayHintMessage(moveText, 1300, false);
			}

			hm.animateHint();
			} catch (Throwable e) {}
		// Advanced even if showing the hint threw, so the next call moves on to the following
		// hint.
		hintNum++;
	}

	public void showNoMoves() {
		try {
			delayHintTextFadeOutForMultipleHints = false;
			displayHintMessage(resources.getString(R.string.nomoremoves), 2600, true);
		} catch (Throwable e) {}
	}
}

/*
 * SolutionPlayer replays a solution by pulling moves from deck.getNextMove and applying each to
 * the stacks by index, on a Handler tied to the creating thread. AutoTask reschedules itself every
 * autoTime milliseconds, waits while the view is dealing, and calls solutionComplete once no move
 * is left. A non-null handler means playback is scheduled: start and restart create one, and stop
 * drops it. stepOne pauses the first time it is called, then runs one move per later call.
 */
package com.cyreno.solitairewear;

import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;

public class SolutionPlayer {
	public enum SPEED {
		SLOW, NORMAL, FAST,
	};

	/**
	 * Delay between moves in milliseconds, set by setSpeed to 1000, 500 or 300.
	 */
	private int autoTime;

	private Deck deck;
	private CardStack allStacks[];

	private Handler handler;

	private MWView mwview;

	private boolean isPaused;

	private Runnable AutoTask = new Runnable() {
		public void run() {
			if (mwview.isDealing()) {
				handler.postDelayed(AutoTask, autoTime);

			} else {
				Move m = deck.getNextMove();
				if (m != null) {
					doAutoPlay(m);
					// A failed doAutoPlay calls stop, which nulls handler, so the task must not
					// reschedule.
					if (handler != null)
						handler.postDelayed(AutoTask, autoTime);
				} else {
					handler.removeCallbacks(AutoTask);
					handler = null;
					mwview.solutionComplete();
				}
			}
		}
	};

	public SolutionPlayer(MWView mwv, Deck d, CardStack[] stacks) {
		super();
		deck = d;
		allStacks = stacks;
		autoTime = 1000;

		mwview = mwv;

		isPaused = false;
	}

	public void setSpeed(SPEED s) {
		switch (s) {
		case SLOW:
			autoTime = 1000;
			break;
		case NORMAL:
			autoTime = 500;
			break;
		case FAST:
			autoTime = 300;
			break;
		}
	}

	private void doAutoPlay(Move move) {
		try {
			// Sync-up with deck
			while (move != null && move.type > 6)
				move = deck.getNextMove();

			if (move != null) {
				CardGroup cg;
				int i, ssize;
				ArrayList<Card> a;
				CardStack origStack = allStacks[move.fromStack];
				CardStack destStack = allStacks[move.toStack];

				// Play the tap move sound for every move
				mwview.playTapMoveSound();

				// Type 0 moves the top move.count cards in order: with count 3 and size 10,
				// indices 9, 8 and 7 go to the front, leaving 7, 8, 9.
				switch (move.type) {
				case 0:
					ssize = origStack.size();
					a = new ArrayList<Card>(move.count);
					for (i = 0; i < move.count; i++) {
						a.add(0, origStack.get(ssize - 1 - i));
					}

					cg = new CardGroup();
					cg.add(a);

					destStack.add(cg, true);

					break;
				// Types 1, 4, 5 and 6 all move only the top card, if there is one.
				case 1:
				case 4:
					Card orig = origStack.getLastCard();

					if (orig != null) {
						cg = new CardGroup(orig);
						destStack.add(cg, true);
					}

					break;
				case 2:
					origStack.moveToStack(destStack);
					break;
				case 3:
					if (deck.drawThree)
						mwview.flip3();
					else
						mwview.flip1();
					break;

				case 5:
					orig = origStack.getLastCard();
					if (orig != null) {
						cg = new CardGroup(orig);
						destStack.add(cg, true);
					}

					break;

				case 6:
					orig = origStack.getLastCard();
					if (orig != null) {
						cg = new CardGroup(orig);
						destStack.add(cg, true);
					}

					break;

				default:
					Log.d("SolutionPlayer", "Invalid moveType=" + move.type);
					break;
				}
			}
		} catch (Throwable e) {
			Log.e("SolutionPlayer", "Exception", e);
			Solitaire.alertbox(mwview.resources.getString(R.string.badsol), true);
			stop();
			mwview.solutionComplete();
			mwview.clearCards();
		}
	}

	public void restart() {
		isPaused = false;
		if (handler == null) {
			handler = new Handler();
			handler.removeCallbacks(AutoTask);
			// restart posts immediately, while start waits 1500 ms.
			handler.post(AutoTask);
		}
	}

	public void start() {
		isPaused = false;
		if (handler == null) {
			handler = new Handler();
			handler.removeCallbacks(AutoTask);
			handler.postDelayed(AutoTask, 1500);
		}
	}

	public void stop() {
		mwview.removeAutoComplete();
		if (handler != null) {
			handler.removeCallbacks(AutoTask);
			handler = null;
		}
	}

	/**
	 * stop nulls the handler, so stepping runs moves directly; it returns false once the last move
	 * has been played or none is left.
	 */
	public boolean stepOne() {
		boolean retval = true;

		if (!isPaused) {
			stop();
			isPaused = true;
			retval = true;
		} else {
			if (handler != null) {
				handler.removeCallbacks(AutoTask);
			}
			Move m = deck.getNextMove();

			if (m != null) {
				doAutoPlay(m);
				retval = true;
				if (!deck.hasNextMove()) {
					mwview.solutionComplete();
					retval = false;
				}
			} else
				retval = false;

		}

		return retval;
	}

	public boolean isPaused() {
		return isPaused;
	}
}

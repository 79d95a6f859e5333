package com.cyreno.solitairewear;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import com.galvitix.electroserver5.client.api.EsMessageType;
import com.galvitix.electroserver5.client.api.EsPrivateMessageEvent;
import com.galvitix.electroserver5.client.api.EsUserUpdateAction;
import com.galvitix.electroserver5.client.api.EsUserUpdateEvent;
import com.galvitix.electroserver5.client.extensions.api.value.EsObject;
import com.cyreno.ElectroClient.MWEsConstants;
import com.cyreno.ElectroClient.MWEsServer;

public class MWView extends View implements AnimationListener, MWEsServer.IMWEsServerListener
{
	// DATA
	private Context             context;
	private Toolbar             toolbar;
	public Resources            resources;
	private Solitaire           activity;
	protected Deck              deck;
	private Score               score;
	public Statistics           stats;
	private String              timeString;
	private boolean             drawThree;
	private TextView            timeLabel;
	
	private long                gameTimeStarted;
	private long                gameTimeElapsed;
	private boolean             gameOver;
	private boolean             terminating;
	
	public boolean              completing;
	private boolean             dealing;
	
	public int                  mw;
	public int                  mh;
	private int                 moves;
	
	private static AlertDialog  askAlert;
	private ProgressDialog      multiConnectProgress;
	private AlertDialog         multiVerifyDisconnectAlert;
	private AlertDialog         multiAskRematchAlert;
	private boolean             multiShowedNotifyEnd;
	private volatile long       multiStatsLastTimeReceived;
	
	private boolean             multi;
	private String              alias;
	private Intent              multiAliasConfig;
	private Handler             handlerMultiConnect;
	private boolean             multiConnectFailed;
	private boolean             multiConnected;
	private long                multiConnectTimeStarted;
	private boolean             multiFoundOpponent;
	private boolean             multiExchangedGameInfo;
	private boolean             multiDealtFirstHand;
	private boolean             multiDealtHand;
	private boolean             multiFinishedDealingHand;
	private boolean             multiMatchStarted;
	private boolean             multiMatchEnded;
	private boolean             multiAskedUserRematch;
	private boolean             multiWantRematch;
	private boolean             multiSentConfirmRematch;
	private boolean             multiReceivedRematch;
	private boolean             multiReceivedForfeitWhileCompleting;
	private boolean             multiReceivedDisconnectWhileCompleting;
	private boolean             multiReceivedWinConfirmation;
	private int                 multiTheirScore;
	private MWEsServer          electroServer;
	private MWProgressBar       multiProgressBar;
	private int                 multiProgressHeight;
	
	private Runnable multiConnectProgressTask;
	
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
	
	private boolean aliasIsEmpty()
	{
		// "." also counts as no alias.
		if (alias == null || alias.equals("") || alias.equals("."))
		{
			return true;
		}
		
		return false;
	}
	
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
			
			// Removes any pending progress tick from the previous handler, so two ticks never run
			// at once.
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
	
	private void layoutMultiScore()
	{
		// Skips relayout while the bar is animating, so the move is not cut short.
		if (multiProgressBar == null || multiProgressBar.isInMotion())
		{
			return;
		}

		final float scale = getResources().getDisplayMetrics().density;
		// Converts dp to pixels with rounding. At density 2.0 the height is 64 px and the width is
		// at most 720 px, capped to the view width.
		multiProgressHeight = (int) (32 * scale + 0.5);
		int multiProgressWidth = Math.min(mw, (int) (360 * scale + 0.5));
		
		AbsoluteLayout.LayoutParams layoutProgress = new AbsoluteLayout.LayoutParams(multiProgressWidth, multiProgressHeight, mw / 2 - multiProgressWidth / 2, toolbar.visible ? getMultiScoreHighPosition() : getMultiScoreLowPosition());

		multiProgressBar.setLayoutParams(layoutProgress);
		multiProgressBar.bringToFront();
	}
	
	private int getMultiScoreLowPosition()
	{
		// In landscape the bar also sits above the time label, with a 2 px gap.
		return mh - multiProgressHeight - (mw > mh ? timeLabel.getHeight() + 2 : 0);
	}
	
	private int getMultiScoreHighPosition()
	{
		return mh - toolbar.getHeight() - multiProgressHeight;
	}
	
	private void connectElectroServer()
	{
		if (electroServer != null)
		{
			// Any previous connection is closed before a new one is made, so retries do not leave
			// old sessions behind.
			electroServer.close();
		}

		// The room and default names come from the draw mode, e.g. "SD3L" and "SD3" for draw
		// three.
		String defaults = drawThree ? "SD3" : "SD1";
		electroServer = new MWEsServer(defaults+"L", defaults);
		electroServer.clearListeners();
		electroServer.addListener(this);
		
		if (!aliasIsEmpty())
		{
			// The "A_" prefix is added to the alias to form the user name.
			electroServer.setUserName("A_" + alias);
		}
		
		electroServer.connect();
	}
	
	@Override
	public void onMWEsServerNotification(MWEsConstants.MWEsNotification n)
	{
		// Notifications arriving after multiplayer has ended are ignored.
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
				// Listeners are added by method name, so renaming onEsPrivateMessage or
				// onEsUserUpdate breaks message handling. multiFoundOpponent makes sure they are
				// added only once per session.
				electroServer.getElectroServer().getEngine().addEventListener(EsMessageType.PrivateMessageEvent, MWView.this, "onEsPrivateMessage", EsPrivateMessageEvent.class);
				electroServer.getElectroServer().getEngine().addEventListener(EsMessageType.UserUpdateEvent, MWView.this, "onEsUserUpdate", EsUserUpdateEvent.class);
				multiStartMatch();
			}
		}
		else if (n == MWEsConstants.MWEsNotification.ConnectFailed)
		{
			// Retries the connection every 1 s until 45 s have passed since the last progress
			// step. Each successful step resets multiConnectTimeStarted, which lengthens the
			// window.
			if (SystemClock.uptimeMillis() - multiConnectTimeStarted < 45000)
			{
				handlerMultiConnect.postDelayed(new Runnable()
				{
					public void run()
					{
						connectElectroServer();
					}
				}, 1000);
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
	
	private void multiStartMatch()
	{
		removeCallbacks(RematchTimerTask);
		
		multiResetMatch();
		
		// Only the host shuffles and sends the game. The guest waits for a type 2 message, and the
		// deck is reshuffled only when the last deal was not a known winnable one.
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
		// The opponent leaving the room ends the match, except while completing. In that case it
		// is deferred just like a type 9 message.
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
				
				// Waits in 100 ms steps, up to 5000 ms, for a hand that has started dealing to
				// finish before showing the end notice. This blocks the calling thread, so it must
				// never run on the UI thread. An interrupt is swallowed and the loop keeps
				// polling.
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
	
	private String getMultiTimesUpString()
	{
		String s = resources.getString(R.string.multi_timesup) + "  ";
		// Compares their score with ours (Score.stdScore) and records the result in stats while
		// the string is built.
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
		try
		{
			// Captured before any handler runs, because handlers such as multiEndMatch change the
			// match state. The ended and not-ended branches below must go by the state at the
			// moment the message arrived.
			boolean matchHasAlreadyEnded = multiMatchEnded;
			
			// Messages only count when they come from the current opponent, carry this room id
			// under "rI", and have a type under "t". Anything else is ignored without reply.
			if (multi && e.getUserName().equals(electroServer.getTheirNameRaw()))
			{
				EsObject o = e.getEsObject();
				if (o != null)
				{
					int roomId = o.getInteger("rI");
					
					if (roomId == electroServer.getRoomId())
					{
						int msgType = o.getInteger("t");
						
						// Type 2 carries the host's game id "GI", draw mode "D3" and compact deck
						// "D". It is handled once per match, guarded by multiExchangedGameInfo.
						if (msgType == 2)
						{
							if (!multiExchangedGameInfo)
							{
								multiExchangedGameInfo = true;
								setMsgOnUIThread("");
								
								int gid = o.getInteger("GI");
								boolean theirDrawThree = o.getBoolean("D3");
								
								// A draw mode that differs from ours is only logged. This side
								// keeps its own drawThree setting.
								if (theirDrawThree != drawThree)
								{
									Log.d("SolitaireMulti", "host sent incorrect drawThree");
								}
								
								byte [] deckBytes = o.getByteArray("D");
								// If the deck bytes do not decode, the game id is tried next. A
								// random shuffle is used only when that also fails or yields a
								// different gid, so both players may then hold different decks.
								if (!deck.decodeDeckCompact(deckBytes))
								{
									if (!(deck.getThisWinner(gid, false)) || (deck.getGid() == null || !deck.getGid().equals("" + gid)))
									{
										Log.d("SolitaireMulti", "replaced corrupt deck with random shuffle");
										deck.shuffle();
									}
								}
								
								// Acknowledges the game info with type 4 before dealing, so the
								// host can deal its own hand.
								sendMulti(4); // received game info
								multiResetRematch();
								multiDeal();
							}
						}
						else if (msgType == 4)
						{
							// Type 4 is the acknowledgement. multiDealtHand keeps a repeated ack
							// from dealing twice.
							if (!multiDealtHand)
							{
								multiDeal();
							}
						}
						else if (msgType == 3)
						{
							// Records when the last score update arrived. The field is volatile
							// because it is written on the server thread.
							multiStatsLastTimeReceived = SystemClock.uptimeMillis();
							multiUpdateScoreLabel(o);
						}
						else if (msgType == 5)
						{
							// Type 5 after our own end counts as their result for confirmation,
							// but only once our game is over. Before our end it ends the match and
							// is checked as their win claim.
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
							// Type 8 is time up. It ends the match and zeroes the clock label on
							// the UI thread. The rematch prompt says won, tied or lost by
							// comparing scores.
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
							// Types 9 and 10 are deferred while cards are auto-completing. The
							// flags set here are read after completion so the win can still count.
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
							// A rematch request that arrives while completing is remembered. It is
							// answered only after the match has ended, through
							// multiRespondRematch.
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
							// Type 12 confirms a rematch. It is accepted only when the match is
							// over or this user has already said yes.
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
	
	private void multiRespondRematch()
	{
		// Sends the rematch confirmation at most once. It goes only when this user wants a rematch
		// and the opponent's request has arrived; either event can come first.
		if (!multiSentConfirmRematch && multiWantRematch && multiReceivedRematch)
		{
			multiSentConfirmRematch = true;
			sendMulti(12);
			multiStartMatch();
		}
	}
	
	private void multiResetMatch()
	{
		completing = false;
		dealing = false;
		score.newGame(false, true);
		// stats may not be set up yet on the first reset.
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
		// -1 marks that no score update has been received yet.
		multiStatsLastTimeReceived = -1;
		gameTimeStarted = 0;
		gameTimeElapsed = 0;
		
		Solitaire.appInstance.runOnUiThread(new Runnable()
		{
			public void run()
			{
				// Skips touching the bar once the view is terminating.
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
	
	private void multiAskUserRematch(final String message)
	{
		// A pending rematch timeout is cancelled before a new prompt. multiAskedUserRematch keeps
		// the prompt to one per match until multiResetRematch.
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
									
									// A rematch is only wanted while the connection is still up.
									// Otherwise the session ends with a disconnect notice.
									multiWantRematch = electroServer.isConnected();
									
									clearCards();
									timeLabel.setText(timeString + " 0:00");
									
									if (multiWantRematch)
									{
										setMsg(String.format(resources.getString(R.string.multi_rematch_waiting), electroServer.getTheirName()));	
										
										// The host sends the request (type 11). The guest replies
										// only through multiRespondRematch, once the host's
										// request has arrived.
										if (electroServer.hostIsMe())
										{
											sendMulti(11); // want rematch
										}
										else
										{
											multiRespondRematch();
										}
										
										// Restarts the 45 s rematch timeout after the choice; the
										// prompt already started one when shown.
										postDelayed(RematchTimerTask, 45000);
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
					
					postDelayed(RematchTimerTask, 45000);
				}
			});
			
		}
	}
	
	private Runnable RematchTimerTask;
	
	private void multiResetRematch()
	{
		multiAskedUserRematch = false;
		multiWantRematch = false;
		multiReceivedRematch = false;
		multiSentConfirmRematch = false;
	}
	
	private void confirmMultiWin(EsObject o)
	{
		// Confirmation is handled once per match and only after our match has ended. Later result
		// messages are ignored.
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
				
				// Our win stands if they took longer, or the same time with more moves. Example:
				// endTime 120 s against their 130 s means we won.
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
}

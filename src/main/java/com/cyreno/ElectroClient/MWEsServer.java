/*
 * Drives one client session against an ElectroServer 5 server through a fixed chain in which each
 * engine callback unregisters itself and registers the next step: connection response, login,
 * publishing a protocol-version user variable, joining the configured initial room, then a
 * periodic heartbeat. Plugin messages later deliver match info that fills the my/their ids, names
 * and platforms and the private-message recipient list that sendData uses. Each stage reports
 * progress to registered listeners as MWEsNotification values. Network calls go through MWEsUtil,
 * posted to a private handler thread. close unregisters the callbacks, queues logout and
 * disconnect, then quits that thread, so one instance serves a single connect/close cycle.
 */
package com.cyreno.ElectroClient;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.galvitix.electroserver5.client.ElectroServer;
import com.galvitix.electroserver5.client.api.EsConnectionClosedEvent;
import com.galvitix.electroserver5.client.api.EsConnectionResponse;
import com.galvitix.electroserver5.client.api.EsErrorType;
import com.galvitix.electroserver5.client.api.EsGenericErrorResponse;
import com.galvitix.electroserver5.client.api.EsGetUserCountRequest;
import com.galvitix.electroserver5.client.api.EsJoinRoomEvent;
import com.galvitix.electroserver5.client.api.EsLogOutRequest;
import com.galvitix.electroserver5.client.api.EsLoginResponse;
import com.galvitix.electroserver5.client.api.EsMessageType;
import com.galvitix.electroserver5.client.api.EsPluginMessageEvent;
import com.galvitix.electroserver5.client.api.EsUpdateUserVariableRequest;
import com.galvitix.electroserver5.client.api.EsUserVariableUpdateEvent;
import com.galvitix.electroserver5.client.extensions.api.value.EsObject;
import com.cyreno.ElectroClient.MWEsConstants.MWEsNotification;
import com.cyreno.ElectroClient.MWEsConstants.MWEsPlatform;

import java.util.ArrayList;

public class MWEsServer
{
	/**
	 * Current engine wrapper, replaced on every connection attempt; callbacks and posted runnables
	 * read this field when they run, so they act on whichever instance is current at that moment.
	 */
	private ElectroServer es;
	/**
	 * Set from the first JoinRoomEvent that matches initialRoomName; -1 until then and again after
	 * every reset.
	 */
	private int initialRoomId;
	private String initialRoomName;
	private int initialZoneId;
	private String initialZoneName;

	/**
	 * Room and zone of the match, taken from the match-info plugin message rather than from a join
	 * event.
	 */
	private int roomId;
	private int zoneId;

	/**
	 * All my/their fields are filled only by match info; the Raw names are the server user names,
	 * and the others drop a two-character platform prefix when one is present.
	 */
	private int myId;
	private String myName;
	private String myNameRaw;
	private MWEsPlatform myOS;
	private int theirId;
	private String theirName;
	private String theirNameRaw;
	private MWEsPlatform theirOS;

	/**
	 * Holds exactly the opponent's raw name once match info arrives, null before that.
	 */
	private String[] dataRecipients;
	/**
	 * True when the match-info host name equals the user name we are logged in with.
	 */
	private boolean hostIsMe;

	private ArrayList<IMWEsServerListener> listeners;

	/**
	 * Network work is posted here so that it runs one item at a time, in posting order, on
	 * netThread.
	 */
	private Handler netHandler;
	private HandlerThread netThread;

	/**
	 * Counts UserNameExists login failures since connect; with a maximum of 10 and a delay of 1000
	 * ms, at most ten rebuilt connections are tried, each after a one-second sleep, before
	 * ConnectFailed is sent.
	 */
	private int connectRetryAttempts;
	private static final int CONNECT_RETRY_MAX_ATTEMPTS = 10;
	private static final int CONNECT_RETRY_DELAY = 1000;
	/**
	 * Static, so every instance logs in with the same name; it starts as a random UUID and can be
	 * replaced through setUserName.
	 */
	private static String userName = java.util.UUID.randomUUID().toString();
	
    /**
     * connectionClosed lets close act only once, and the uncaught-exception handler also sets it;
     * connectionStarted is never cleared, so connect goes ahead only once per instance.
     */
    private boolean connectionClosed;
    private boolean connectionStarted;
	/**
	 * Read by the heartbeat on netThread; true from connect until the initial room has been
	 * joined.
	 */
	private volatile boolean connecting;
	/**
	 * Stops onJoinRoom from starting a second heartbeat loop while one is already scheduled.
	 */
	private boolean currentlyHeartbeating;
	private volatile boolean heartbeatEnabled;
	private static final int HEARTBEAT_INTERVAL = 60000; // 60 seconds
	/**
	 * Runs on netThread every HEARTBEAT_INTERVAL ms: a user-count request while connected,
	 * otherwise a Disconnected notification, and in both cases it schedules itself again. When
	 * connecting is true or heartbeatEnabled is false it returns without rescheduling and clears
	 * currentlyHeartbeating, so a later join can start it again.
	 */
	private Runnable HeartbeatTask = new Runnable()
	{
		@Override
		public void run()
		{
			try
			{
				if (connecting || !heartbeatEnabled)
				{
					currentlyHeartbeating = false;
					return;
				}
				if (isConnected())
				{
					MWEsUtil.SendRequest(es, new EsGetUserCountRequest());
				}
				else
				{
					MWEsServer.this.notify(MWEsNotification.Disconnected);
				}
				// Rescheduling is the last step, so an exception thrown earlier in this run is
				// swallowed below and the loop does not continue.
				netHandler.postDelayed(HeartbeatTask, HEARTBEAT_INTERVAL);
			}
			catch (Exception ex)
			{
			}
		}
	};

	/**
	 * Stores the room and zone names, clears match info and starts the HandlerThread whose looper
	 * backs netHandler; that thread runs until the runnable queued by close quits it.
	 */
	public MWEsServer(String initialRoomName, String initialZoneName)
	{
		this.initialRoomName = initialRoomName;
		this.initialZoneName = initialZoneName;
		resetMatchInfo();

		listeners = new ArrayList<IMWEsServerListener>();

		netThread = new HandlerThread("MWEsServerNet");
		netThread.start();
		final MWEsServer server = this;
		// The closed-event callback is detached before the engine is closed, so this close is not
		// also handled by onConnectionClosed; each step has its own try so one failure does not
		// skip the rest. Setting connectionClosed makes any later close() do nothing.
		netThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler()
		{
			@Override
			public void uncaughtException(Thread thread, Throwable ex)
			{
				connectionClosed = true;
				Log.d("SolitaireMulti", "netThread uncaught exception " + ex.getMessage());

				try
				{
					es.getEngine().removeEventListener(EsMessageType.ConnectionClosedEvent, server, "onConnectionClosed");
				}
				catch (Throwable ex2)
				{
				}

				try
				{
					es.getEngine().close();
				}
				catch (Throwable ex2)
				{
				}

				try
				{
					server.notify(MWEsNotification.Disconnected);
				}
				catch (Throwable ex2)
				{
				}
			}
		});
		netHandler = new Handler(netThread.getLooper());
	}

	/**
	 * Duplicates are ignored, and the lock is shared with notify, which works from a snapshot of
	 * the list.
	 */
	public synchronized void addListener(IMWEsServerListener l)
	{
		if (!listeners.contains(l))
		{
			listeners.add(l);
		}
	}

	public synchronized void removeListener(IMWEsServerListener l)
	{
		listeners.remove(l);
	}

	public synchronized void clearListeners()
	{
		listeners.clear();
	}

	/**
	 * -1, null and Unknown all mean not known yet; this runs on every connection attempt and on
	 * close, and clearing initialRoomId lets onJoinRoom accept the join that follows a retry.
	 */
	private void resetMatchInfo()
	{
		initialRoomId = -1;
		initialZoneId = -1;

		roomId = -1;
		zoneId = -1;

		myId = -1;
		myName = null;
		myNameRaw = null;
		myOS = MWEsPlatform.Unknown;
		theirId = -1;
		theirName = null;
		theirNameRaw = null;
		theirOS = MWEsPlatform.Unknown;

		dataRecipients = null;
		hostIsMe = false;
	}

	/**
	 * Returns false and does nothing if connect was already called on this instance, even after
	 * close. Otherwise the retry count is reset, the heartbeat stays off until the initial room is
	 * joined, and true is returned as soon as the first attempt is queued.
	 */
	public boolean connect()
	{
		if (connectionStarted)
		{
			return false;
		}

		// note: only set these if we are going to actually try to connect this time
		connectionStarted = true;
        connectionClosed = false;
		connecting = true;
		connectRetryAttempts = 0;
		// note: don't enable heartbeat until we actual join room
		heartbeatEnabled = false;

		connectInternal();

		return true;
	}

	/**
	 * Builds a fresh ElectroServer for each attempt, both the first one and each UserNameExists
	 * retry. The old instance's closed-event callback is removed at once, and its disconnect is
	 * posted before the new connect, so the handler runs the teardown first.
	 */
	private synchronized void connectInternal()
	{
		final ElectroServer previousEs = es;

		resetMatchInfo();

		if (previousEs != null)
		{
			try
			{
				previousEs.getEngine().removeEventListener(EsMessageType.ConnectionClosedEvent, this, "onConnectionClosed");
			}
			catch (Exception ex)
			{
			}
			// Defer the disconnect/cleanup of the previous connection
			netHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					MWEsUtil.Disconnect(previousEs);					
				}
				
			});
		}

		// Only the error, connect and closed callbacks are registered here; each later callback is
		// added once the step before it succeeds.
		es = null;
		es = new ElectroServer();
		es.getEngine().addEventListener(EsMessageType.GenericErrorResponse, this, "onError",
				EsGenericErrorResponse.class);
		es.getEngine().addEventListener(EsMessageType.ConnectionResponse, this, "onConnect",
				EsConnectionResponse.class);
		es.getEngine().addEventListener(EsMessageType.ConnectionClosedEvent, this, "onConnectionClosed", EsConnectionClosedEvent.class);
		es.getEngine().setIgnoreUnknownMessages(true);

		netHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				MWEsUtil.Connect(es);
			}
		});
	}
	
	/**
	 * Disconnected is sent before the listeners are cleared, so they receive it once and then hear
	 * nothing more from this instance.
	 */
	public void onConnectionClosed(EsConnectionClosedEvent e)
	{
		notify(MWEsNotification.Disconnected);
		clearListeners();
	}

	/**
	 * Every generic error response becomes ConnectFailed, whatever its type, and the type is only
	 * logged.
	 */
	public void onError(EsGenericErrorResponse e)
	{
		Log.d("ElectroServer", "ElectroServer generic error type " + e.getErrorType());
		notify(MWEsNotification.ConnectFailed);
	}

	/**
	 * Removing itself first means any later connection response is ignored; onLogin is registered
	 * before the login is posted, so the login response cannot arrive with no handler in place.
	 */
	public void onConnect(EsConnectionResponse e)
	{
		es.getEngine().removeEventListener(EsMessageType.ConnectionResponse, this, "onConnect");
		if (e.isSuccessful())
		{
			notify(MWEsNotification.Connected);
			es.getEngine().addEventListener(EsMessageType.LoginResponse, this, "onLogin", EsLoginResponse.class);
			netHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					MWEsUtil.Login(es, MWEsServer.userName);
				}
			});
		}
		else
		{
			notify(MWEsNotification.ConnectFailed);
		}
	}

	/**
	 * Iterating over a copy lets a listener add or remove listeners, including through
	 * clearListeners, from inside its callback; the lock is reentrant for the same thread.
	 */
	private synchronized void notify(MWEsNotification n)
	{
		for (IMWEsServerListener l : new ArrayList<IMWEsServerListener>(listeners))
		{
			l.onMWEsServerNotification(n);
		}
	}

	/**
	 * On success, subscribes to user-variable updates and plugin messages and then publishes
	 * PROTOCOL_VERSION as a user variable; the next user-variable update to arrive is what
	 * triggers the room join.
	 */
	public void onLogin(EsLoginResponse e)
	{
		es.getEngine().removeEventListener(EsMessageType.LoginResponse, this, "onLogin");
		if (e.isSuccessful())
		{
			notify(MWEsNotification.LoggedIn);
			es.getEngine().addEventListener(EsMessageType.UserVariableUpdateEvent, this, "onUserVariableUpdate",
					EsUserVariableUpdateEvent.class);
			es.getEngine().addEventListener(EsMessageType.PluginMessageEvent, this, "onPluginMessage",
					EsPluginMessageEvent.class);

			final EsUpdateUserVariableRequest euvr = new EsUpdateUserVariableRequest();
			euvr.setName(MWEsConstants.PROTOCOL_VERSION_KEY);
			EsObject o = new EsObject();
			o.setInteger(MWEsConstants.PROTOCOL_VERSION_KEY, MWEsConstants.PROTOCOL_VERSION);
			euvr.setValue(o);
			netHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					MWEsUtil.SendRequest(es, euvr);
				}
			});
		}
		else if (e.getError() == EsErrorType.UserNameExists && (connectRetryAttempts++) < CONNECT_RETRY_MAX_ATTEMPTS)
		{
			try
			{
				Thread.sleep(CONNECT_RETRY_DELAY);
			}
			catch (InterruptedException ie)
			{
			}
			connectInternal();
		}
		else
		{
			notify(MWEsNotification.ConnectFailed);
		}
	}

	/**
	 * Acts only once, and the join it posts asks for no room or user updates.
	 */
	public void onUserVariableUpdate(EsUserVariableUpdateEvent e)
	{
		es.getEngine().removeEventListener(EsMessageType.UserVariableUpdateEvent, this, "onUserVariableUpdate");
		es.getEngine().addEventListener(EsMessageType.JoinRoomEvent, this, "onJoinRoom", EsJoinRoomEvent.class);
		netHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				MWEsUtil.JoinRoomNoUpdates(es, initialRoomName, initialZoneName);
			}
		});
	}

	public void onJoinRoom(EsJoinRoomEvent e)
	{
		// only the first join of the initial room is handled
		es.getEngine().removeEventListener(EsMessageType.JoinRoomEvent, this, "onJoinRoom");
		// An event for any other room name is dropped after the callback has already been removed;
		// connecting then stays true and no JoinedRoom is sent.
		if (initialRoomId == -1 && e.getRoomName().equals(initialRoomName))
		{
			initialRoomId = e.getRoomId();
			initialZoneId = e.getZoneId();
			notify(MWEsNotification.JoinedRoom);
			// connecting is cleared only after JoinedRoom has gone out, and the heartbeat is
			// enabled only here.
			connecting = false;
			if (!currentlyHeartbeating)
			{
				currentlyHeartbeating = true;
				heartbeatEnabled = true;
				netHandler.post(HeartbeatTask);
			}
		}
	}

	/**
	 * Any exception from the engine is treated as not connected.
	 */
	public boolean isConnected()
	{
		try
		{
			return es != null && es.getEngine().isConnected();
		}
		catch (Throwable t)
		{
			return false;
		}
	}

	/**
	 * Dispatches on MSGTYPE_KEY and ignores other types. Whichever of host or opponent carries our
	 * user name decides which side fills the my fields. A missing key or a null name throws, is
	 * logged below, and can leave the fields partly updated.
	 */
	public void onPluginMessage(EsPluginMessageEvent e)
	{
		try
		{
			EsObject o = e.getParameters();
			int msgType = o.getInteger(MWEsConstants.MSGTYPE_KEY);
			if (msgType == MWEsConstants.MSGTYPE_PROTOCOL_OUTDATED)
			{
				notify(MWEsNotification.ProtocolOutdated);
			}
			else if (msgType == MWEsConstants.MSGTYPE_MATCHINFO)
			{
				zoneId = o.getInteger(MWEsConstants.MATCHINFO_ZONEID);
				roomId = o.getInteger(MWEsConstants.MATCHINFO_ROOMID);

				hostIsMe = o.getString(MWEsConstants.MATCHINFO_HOSTNAME).equals(
						es.getManagerHelper().getUserManager().getMe().getUserName());
				if (hostIsMe)
				{
					myId = o.getInteger(MWEsConstants.MATCHINFO_HOSTID);
					myNameRaw = o.getString(MWEsConstants.MATCHINFO_HOSTNAME);
					theirId = o.getInteger(MWEsConstants.MATCHINFO_OPPONENTID);
					theirNameRaw = o.getString(MWEsConstants.MATCHINFO_OPPONENTNAME);
				}
				else
				{
					myId = o.getInteger(MWEsConstants.MATCHINFO_OPPONENTID);
					myNameRaw = o.getString(MWEsConstants.MATCHINFO_OPPONENTNAME);
					theirId = o.getInteger(MWEsConstants.MATCHINFO_HOSTID);
					theirNameRaw = o.getString(MWEsConstants.MATCHINFO_HOSTNAME);
				}

				// A raw name longer than two characters with '_' at index 1 carries a platform
				// prefix: "q_bob" becomes name "bob" with OS Unknown unless the prefix matches a
				// known one, while "bob" and "ab" are kept whole with OS Unknown.
				if (myNameRaw.length() > 2 && myNameRaw.charAt(1) == '_')
				{
					if (myNameRaw.startsWith(MWEsConstants.MATCHINFO_OS_ANDROID))
					{
						myOS = MWEsPlatform.Android;
					}
					else if (myNameRaw.startsWith(MWEsConstants.MATCHINFO_OS_IOS))
					{
						myOS = MWEsPlatform.iOS;
					}
					else
					{
						myOS = MWEsPlatform.Unknown;
					}
					myName = myNameRaw.substring(2);
				}
				else
				{
					myOS = MWEsPlatform.Unknown;
					myName = myNameRaw;
				}

				if (theirNameRaw.length() > 2 && theirNameRaw.charAt(1) == '_')
				{
					if (theirNameRaw.startsWith(MWEsConstants.MATCHINFO_OS_ANDROID))
					{
						theirOS = MWEsPlatform.Android;
					}
					else if (theirNameRaw.startsWith(MWEsConstants.MATCHINFO_OS_IOS))
					{
						theirOS = MWEsPlatform.iOS;
					}
					else
					{
						theirOS = MWEsPlatform.Unknown;
					}
					theirName = theirNameRaw.substring(2);
				}
				else
				{
					theirOS = MWEsPlatform.Unknown;
					theirName = theirNameRaw;
				}

				// Holds the raw name because SendObject addresses private messages by server user
				// name.
				dataRecipients = new String[] { theirNameRaw };
				notify(MWEsNotification.MatchCreated);
			}
		}
		catch (Throwable t)
		{
			// eat the exception
			Log.d("SolitaireMulti", "error parsing MatchInfo");
		}
	}

	/**
	 * An unreferenced instance still tries to tear down; connectionClosed keeps close from acting
	 * twice.
	 */
	@Override
	public void finalize()
	{
		close();
	}

	/**
	 * Acts only after connect and only once. It stops the heartbeat, removes each callback in its
	 * own try, and queues logout with drop-all, disconnect and the thread's quit, so anything
	 * posted later never runs. Listeners and match info are cleared right away, before the queued
	 * logout runs.
	 */
	public void close()
	{
		if (connectionStarted && !connectionClosed) {
            connectionClosed = true;

            heartbeatEnabled = false;
            // Drops a heartbeat that is waiting to run; one that is already running sees
            // heartbeatEnabled false on its next pass.
            netHandler.removeCallbacks(HeartbeatTask);

            try
            {
                if (es != null)
                {
                    try
                    {
                        es.getEngine().removeEventListener(EsMessageType.ConnectionResponse, this, "onConnect");
                    }
                    catch (Exception ex)
                    {
                    }
                    try
                    {
                        es.getEngine().removeEventListener(EsMessageType.LoginResponse, this, "onLogin");
                    } catch (Exception ex)
                    {
                    }
                    try
                    {
                        es.getEngine().removeEventListener(EsMessageType.UserVariableUpdateEvent, this, "onUserVariableUpdate");
                    } catch (Exception ex)
                    {
                    }
                    try
                    {
                        es.getEngine().removeEventListener(EsMessageType.JoinRoomEvent, this, "onJoinRoom");
                    } catch (Exception ex)
                    {
                    }
                    try
                    {
                        es.getEngine().removeEventListener(EsMessageType.PluginMessageEvent, this, "onPluginMessage");
                    } catch (Exception ex)
                    {
                    }
                    try
                    {
                        es.getEngine().removeEventListener(EsMessageType.GenericErrorResponse, this, "onError");
                    } catch (Exception ex)
                    {
                    }
                    try
                    {
                        es.getEngine().removeEventListener(EsMessageType.ConnectionClosedEvent, this, "onConnectionClosed");
                    } catch (Exception ex) {
                    }

                    netHandler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            EsLogOutRequest lr = new EsLogOutRequest();
                            lr.setDropAllConnections(true);
                            MWEsUtil.SendRequest(es, lr);
                            MWEsUtil.Disconnect(es);
                            netThread.quit();
                        }
                    });
                }
            }
            catch (Exception ex)
            {
            }

            clearListeners();
            resetMatchInfo();
        }

	}

	/**
	 * Sent only after MatchCreated set theirName. The room id is written into the caller's object
	 * and the recipients are taken before it is queued, and the send happens later on netThread.
	 */
	public void sendData(final EsObject o)
	{
		try
		{
			if (theirName != null && isConnected())
			{
				// theirName and roomId come from the same match-info message and are reset
				// together, so roomId is a real id at this point.
				o.setInteger(MWEsConstants.MATCHINFO_ROOMID, roomId);
				final String[] recipients = dataRecipients;
				netHandler.post(new Runnable()
				{
					@Override
					public void run()
					{
						MWEsUtil.SendObject(es, o, recipients);
					}
				});

			}
		}
		catch (Exception ex)
		{
		}
	}

	public String getUserName()
	{
		return userName;
	}
	
	/**
	 * null and empty names are ignored; the static field changes the name for every instance's
	 * next login, not for a session already logged in.
	 */
	public void setUserName(String newUserName)
	{
		if ((newUserName != null) && (!newUserName.equals(""))) {
			userName = newUserName;
		}
	}

	public MWEsPlatform getTheirOS()
	{
		return theirOS;
	}

	public boolean theirOSisAndroid()
	{
		return theirOS == MWEsPlatform.Android;
	}

	public boolean theirOSisIOS()
	{
		return theirOS == MWEsPlatform.iOS;
	}

	public boolean hostIsMe()
	{
		return hostIsMe;
	}

	public int getRoomId()
	{
		return roomId;
	}

	public int getZoneId()
	{
		return zoneId;
	}

	public int getMyId()
	{
		return myId;
	}

	public String getMyName()
	{
		return myName;
	}

	public MWEsPlatform getMyOS()
	{
		return myOS;
	}

	public String getMyNameRaw()
	{
		return myNameRaw;
	}

	public int getTheirId()
	{
		return theirId;
	}

	public String getTheirNameRaw()
	{
		return theirNameRaw;
	}

	public String getTheirName()
	{
		return theirName;
	}

	/**
	 * connectInternal replaces this object on every retry, so callers should fetch it again rather
	 * than keep it.
	 */
	public ElectroServer getElectroServer()
	{
		return es;
	}

	public int getInitialRoomId()
	{
		return initialRoomId;
	}

	public String getInitialRoomName()
	{
		return initialRoomName;
	}

	public int getInitialZoneId()
	{
		return initialZoneId;
	}

	public String getInitialZoneName()
	{
		return initialZoneName;
	}


	/**
	 * Notifications arrive while this server's lock is held, either on netThread (heartbeat,
	 * uncaught-exception handler) or on whichever thread the engine delivers events.
	 */
	public static interface IMWEsServerListener
	{
		public void onMWEsServerNotification(MWEsNotification n);
	}
}

/*
 * Connects the game to other nodes over the Wearable Data Layer, in both directions. Inbound, the
 * service reacts to a start message by launching the game, to settings data items by saving them
 * and refreshing the UI, and to deal or no-connection replies while a request is pending.
 * Outbound, static helpers send messages (deal request, more-games launch, session signals) or put
 * data items (device info, events, stats, timestamp) through the app instance's shared client,
 * queueing or reconnecting when it is unavailable. The static waiting flags and one UI-thread
 * Handler form a 5-second timer: a request starts it, and a reply, a failure prompt or the timeout
 * stops it.
 */
package com.cyreno.solitairewear;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class WearablesWatchComponentDataLayerListenerService extends WearableListenerService {
	private static final String TAG = "WearablesWatchComponentDataLayerListenerService";
	
	/**
	 * Message and data item paths. The event and stats paths are used only as prefixes, with a
	 * three-digit slot number appended.
	 */
	private static final String START_ACTIVITY_PATH = "/MWSolitaire/start";
    private static final String WATCH_LAUNCH_SUCCESSFUL_PATH = "/MWSolitaire/watch-launch-successful";
	private static final String REQUEST_WINNING_DEAL_PATH = "/MWSolitaire/request-winning-deal";
	private static final String RESULT_WINNING_DEAL_PATH = "/MWSolitaire/result-winning-deal";
    private static final String SEND_FLURRY_EVENT_PATH = "/MWSolitaire/send-flurry-event";
    private static final String SEND_DEVICE_INFO_PATH = "/MWSolitaire/send-device-info";
	private static final String SEND_GAME_STATS_PATH = "/MWSolitaire/send-game-stats";
	private static final String SETTINGS_CHANGED_PATH = "/MWSolitaire/settings-changed";
    private static final String UPDATE_SESSION_TIMESTAMP_PATH = "/MWSolitaire/update-session-timestamp";
    public static final String START_WATCH_FLURRY_SESSION_PATH = "MWSolitaire/start-watch-flurry-session";
    public static final String END_WATCH_FLURRY_SESSION_PATH = "MWSolitaire/end-watch-flurry-session";
    private static final String MORE_GAMES_PATH = "/MWSolitaire/more-games";
    private static final String NO_INTERNET_CONNECTION_PATH = "/MWSolitaire/no-internet-connection-available";
	
	/**
	 * Keys inside the settings-changed DataMap. parseSettingsChange acts only when all five are
	 * present.
	 */
	private static final String DRAW3_KEY = "draw3";
	private static final String AUTO_HINT_KEY = "autoHints";
	private static final String TIME_MOVES_KEY = "timeMoves";
	private static final String RIGHT_HAND_KEY = "rightHand";
	private static final String BACKGROUND_INDEX_KEY = "backgroundIndex";
    private static final String TIMESTAMP_KEY = "timestamp";

    /**
     * SharedPreferences keys holding the last used slot (1 to 100) for outgoing event and stats
     * data items, so numbering continues across restarts.
     */
    private static final String PREFS_FLURY_EVENT_INDEX = "currentFlurryEventIndex";
    private static final String PREFS_STATS_UPDATE_INDEX = "currentStatsIndexForWatchGames";
    /**
     * Slot counts before numbering wraps back to 1, so at most 100 event items and 100 stats items
     * exist under distinct paths.
     */
    private static final int MAXIMUM_FLURRY_EVENTS_STORED_FOR_SYNCING = 100;
    private static final int MAXIMUM_STATS_STORED_FOR_SYNCING = 100;

    /**
     * Event names and parameter names passed to sendFlurryEvent and sendFlurryEventWithParameters.
     * Only FLURRY_EVENT_GAME_WON is sent from this class.
     */
    public static final String FLURRY_EVENT_APP_LAUNCH = "wLaunch";
    public static final String FLURRY_EVENT_APP_LAUNCH_PARAMETER = "Resume";
    public static final String FLURRY_EVENT_DEVICE_INFO = "wDeviceInfo";
    public static final String FLURRY_EVENT_GAME_DEALT = "wGameDealt";
    public static final String FLURRY_EVENT_HINTS = "wHint";
    public static final String FLURRY_EVENT_UNDO = "wUndo";
    public static final String FLURRY_EVENT_REDEAL = "wRedeal";
    public static final String FLURRY_EVENT_REDEAL_PARAMETER = "Screen";
    public static final String FLURRY_EVENT_RANDOM_SHUFFLE = "wRDeal";
    public static final String FLURRY_EVENT_GAME_WON = "wGameWon";
    public static final String FLURRY_EVENT_WINNING_DEAL = "wWinDeal";
    public static final String FLURRY_EVENT_APP_EXIT = "wExit";
    public static final String FLURRY_EVENT_EXIT_PARAMETER = "Method";
    public static final String FLURRY_EVENT_MORE_GAMES_CLICKED = "wMoreGames";

    /**
     * The event name is stored under EVENT_NAME. EVENT_PARAMETERS holds the array of parameter
     * names, and each name is also a key for its own value.
     */
    private static final String FLURRY_EVENT_NAME_KEY = "EVENT_NAME";
    private static final String FLURRY_EVENT_PARAMETER_LIST_KEY = "EVENT_PARAMETERS";

    /**
     * Codes picked by showUserConnectionIssuePrompt to choose a message string. Any other value
     * falls to the default message.
     */
    private static final int CONNECTION_ERROR_CHECK_BLUETOOTH = 1;
    private static final int CONNECTION_ERROR_NO_CONNECTION = 2;
    private static final int CONNECTION_ERROR_TIMED_OUT = 3;
    /**
     * Milliseconds before ConnectionTimerTask fires and shows the timed-out prompt.
     */
    private static final int CONNECTION_TIMEOUT = 5000;
	
	/**
	 * State shared between listener callbacks, worker threads and the UI thread, all static so
	 * that helpers called without a service instance can reach it.
	 */
	private static WinDeal newWinningDealFromPhone = null;
    /**
     * Set when a settings change arrives while Solitaire.blocked is true. refreshSettings clears
     * it.
     */
    public static boolean delayRefreshSettings = false;
    /**
     * True while a request waits for a reply. Replies that arrive while it is false are dropped,
     * so a reply after a timeout or failure prompt has no effect.
     */
    public static boolean waitingForConnectionResponse = false;
    public static boolean waitingForWinningDealResponse = false;
    public static boolean resendFlurryStartSessionSignal = false;
    /**
     * Written by the testConnectionToPhone worker and read by phoneCommunicationIsAvailable.
     */
    private static boolean phoneConnectionIsAvailable = false;

	@Override
	public void onDataChanged(DataEventBuffer dataEvents) {
		// Only settings-changed items of TYPE_CHANGED are handled. Deletions and every other path
		// are ignored.
		for (DataEvent event : dataEvents) {
			DataItem dataItem = event.getDataItem();
			Uri uri = dataItem.getUri();
			String path = uri.getPath();
			
			if (path.equals(SETTINGS_CHANGED_PATH) && event.getType() == DataEvent.TYPE_CHANGED) {
		        DataMapItem dataMapItem = DataMapItem.fromDataItem(dataItem);
		        DataMap dataMap = dataMapItem.getDataMap();
		        parseSettingsChange(dataMap, true);
			}
		}
	}

	@Override
	public void onMessageReceived(MessageEvent messageEvent) {
		// FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a service
		// context, not from an activity.
		if (messageEvent.getPath().equals(START_ACTIVITY_PATH)) {
			Intent startIntent = new Intent(this, Solitaire.class);
			startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(startIntent);
            // The reply goes only to the node that sent the start message.
            sendSuccessfulLaunchResponse(messageEvent.getSourceNodeId());
		}
        else if (messageEvent.getPath().equals(NO_INTERNET_CONNECTION_PATH)) {
            String receivedDealString = new String(messageEvent.getData());
            // A no-connection notice is shown only if a request is pending. Otherwise it is
            // ignored.
            if (waitingForConnectionResponse)
                showUserConnectionIssuePrompt(CONNECTION_ERROR_NO_CONNECTION);
        }
		else if (messageEvent.getPath().equals(RESULT_WINNING_DEAL_PATH)) {
			String receivedDealString = new String(messageEvent.getData());
            // Stopping the timer first clears the waiting flags, so a second copy of the reply
            // arriving later is ignored.
            if (waitingForConnectionResponse) {
                stopConnectionTimer();
                parseWinningDeal(messageEvent.getData());
            }
		} else {
			// Unknown paths go to the base class.
			super.onMessageReceived(messageEvent);
		}
	}

    @Override
    public void onPeerConnected(Node peer) {
        // Re-sends the session start when a peer connects while the session is marked active, so
        // the other node learns of it after a disconnect.
        if (Solitaire.flurrySessionActive && Solitaire.appInstance != null)
            sendFlurrySessionSignal(START_WATCH_FLURRY_SESSION_PATH);
    }

    @Override
    public void onPeerDisconnected(Node peer) { }
	
	/**
	 * updateUI is not read. The UI refresh depends only on the app instance and Solitaire.blocked.
	 */
	private void parseSettingsChange(DataMap changedSettingsDataMap, boolean updateUI) {
		if (changedSettingsDataMap != null) {
			// A map missing any one of the five keys is skipped entirely, so no partial settings
			// are ever written.
			if (changedSettingsDataMap.containsKey(AUTO_HINT_KEY) &&
					changedSettingsDataMap.containsKey(DRAW3_KEY) &&
					changedSettingsDataMap.containsKey(RIGHT_HAND_KEY) &&
					changedSettingsDataMap.containsKey(TIME_MOVES_KEY) &&
					changedSettingsDataMap.containsKey(BACKGROUND_INDEX_KEY)) {
				
				boolean autoHints = changedSettingsDataMap.getBoolean(AUTO_HINT_KEY);
				boolean draw3 = changedSettingsDataMap.getBoolean(DRAW3_KEY);
				boolean rightHand = changedSettingsDataMap.getBoolean(RIGHT_HAND_KEY);
				boolean timeMoves = changedSettingsDataMap.getBoolean(TIME_MOVES_KEY);
				int backgroundIndex = changedSettingsDataMap.getInt(BACKGROUND_INDEX_KEY);

				// The preferences are written even when no app instance exists, so the next launch
				// reads the new values.
				SharedPreferences settings = getApplicationContext().getSharedPreferences("MWSolitaire", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("AutoHints", autoHints);
				editor.putBoolean("DrawThree", draw3);
                // The draw-three value is written under two keys, DrawThree and CurrDrawThree.
                editor.putBoolean("CurrDrawThree", draw3);
				editor.putBoolean("RightHand", rightHand);
				editor.putBoolean("TimeMoves", timeMoves);
				editor.putInt("Background", backgroundIndex);
				// commit writes synchronously, so the preferences already hold the new values when
				// refreshSettings runs.
				editor.commit();
				
				if (Solitaire.appInstance != null) {
					// While the game is blocked, the refresh is deferred through
					// delayRefreshSettings for other code to apply later.
					if (Solitaire.blocked == false) {
						try {
							Solitaire.appInstance.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									refreshSettings();
								}
							});
						} catch (Exception e) {}
					}
					else
						delayRefreshSettings = true;
				}
			}
		}
	}
	
	/**
	 * The payload is decoded with the platform default charset and given to WinDeal. The result is
	 * kept in a static field for getParsedWinningDealFromPhone to return.
	 */
	private void parseWinningDeal(byte[] rawXML) {
		if (Solitaire.appInstance != null) {
			String rawXMLString = new String(rawXML);
			newWinningDealFromPhone = new WinDeal(rawXMLString);
            Solitaire.appInstance.runOnUiThread(new Runnable(){
                @Override
                public void run() {
                    // The instance is checked again because it can become null between posting and
                    // running the Runnable.
                    if (Solitaire.appInstance != null)
                        Solitaire.appInstance.returnToGameplayScreenAndDeal(false, true);
                }
            });
		}
	}

    /**
     * Uses its own short-lived client rather than the app's, so it works even if the game instance
     * does not exist yet. blockingConnect waits up to 10 seconds and must not run on the UI
     * thread.
     */
    private void sendSuccessfulLaunchResponse(String nodeId) {
        final GoogleApiClient client = new GoogleApiClient.Builder(this)
                .addApi(Wearable.API)
                .build();
        ConnectionResult connectionResult = client.blockingConnect(10, TimeUnit.SECONDS);
        if (connectionResult.isSuccess()) {
            // The payload is null because only the path carries meaning. The client is
            // disconnected whether or not connecting succeeded.
            MessageApi.SendMessageResult result = Wearable.MessageApi.sendMessage(
                    client, nodeId, WATCH_LAUNCH_SUCCESSFUL_PATH, null).await();
        }
        client.disconnect();
    }

	/**
	 * Blocks on await until the node list returns, so every caller here runs it on a worker
	 * thread.
	 */
	public static List<Node> findAllConnectedNodes(GoogleApiClient apiClient) {
		NodeApi.GetConnectedNodesResult nodesResult = Wearable.NodeApi.getConnectedNodes(apiClient).await();
		List<Node> nodes = nodesResult.getNodes();
		return nodes;
	}
	
	/**
	 * The timer starts only if no request is already pending. A repeated call while waiting still
	 * sends another request without restarting the 5-second window.
	 */
	public static void requestWinningDealFromPhone() {
		if (Solitaire.appInstance != null) {
            if(!waitingForConnectionResponse) {
                startConnectionTimer();
                waitingForWinningDealResponse = true;
            }

			new Thread( new Runnable() {
				public void run() {
                    try {
                        if (Solitaire.appInstance != null) {
                            boolean draw3 = Solitaire.appInstance.getSharedPreference("DrawThree", false);
                            // The phone is told the draw mode as the single character "3" or "1",
                            // read from the DrawThree preference (default false, giving "1").
                            String messageString = draw3 ? "3" : "1";
                            byte[] messageBytes = messageString.getBytes();
                            // When the client is unavailable, nothing is sent and only a reconnect
                            // is started. The running timer then ends the wait with the timed-out
                            // prompt after 5000 ms.
                            if (Solitaire.appInstance.googleApiClientConnectionUnavailable())
                                Solitaire.appInstance.restartGoogleApiClientConnection();
                            else {
                                List<Node> connectedNodes = findAllConnectedNodes(Solitaire.appInstance.wearablesGoogleApiClient);
                                // No connected nodes shows the Bluetooth prompt, which also stops
                                // the timer.
                                if (connectedNodes.size() == 0)
                                    showUserConnectionIssuePrompt(CONNECTION_ERROR_CHECK_BLUETOOTH);
                                else {
                                    // The request goes to every connected node, and each send
                                    // waits for its result before the next.
                                    for (Node node : connectedNodes) {
                                        MessageApi.SendMessageResult result = Wearable.MessageApi.sendMessage(
                                                Solitaire.appInstance.wearablesGoogleApiClient, node.getId(), REQUEST_WINNING_DEAL_PATH, messageBytes).await();
                                    }
                                }
                            }
                        }
                    } catch (Throwable t) {}
				}
			}).start();
		}
	}

    public static void sendDeviceInformation(DataMap deviceInformationDataMap) {
        try {
            if (Solitaire.appInstance != null) {
                // When the client is unavailable, the map is handed to
                // Solitaire.sendDataMapRequestOnConnection before the reconnect starts.
                if (Solitaire.appInstance.googleApiClientConnectionUnavailable()) {
                    Solitaire.sendDataMapRequestOnConnection(SEND_DEVICE_INFO_PATH, deviceInformationDataMap);
                    Solitaire.appInstance.restartGoogleApiClientConnection();
                }
                else {
                    // A fixed path means each send replaces the previous device-info item instead
                    // of adding a new one.
                    PutDataMapRequest putDataMapRequest = PutDataMapRequest.create(SEND_DEVICE_INFO_PATH);
                    DataMap dataMap = putDataMapRequest.getDataMap();
                    dataMap.putAll(deviceInformationDataMap);
                    PutDataRequest request = putDataMapRequest.asPutDataRequest();
                    Wearable.DataApi.putDataItem(Solitaire.appInstance.wearablesGoogleApiClient, request);
                }
            }
        } catch (Throwable t) {}
    }

    /**
     * Sends an event with no parameters.
     */
    public static void sendFlurryEvent(String eventName) {
        sendFlurryEventWithParameters(eventName, null, null);
    }

    public static void sendFlurryEventWithParameters(String eventName, String[] eventParameterIdentifiers, String[] eventParameterValues) {
        try {
            // Parameter arrays of different lengths drop the whole event. If only one array is
            // null, the event is sent without parameters.
            if (eventParameterIdentifiers != null && eventParameterValues != null && eventParameterIdentifiers.length != eventParameterValues.length)
                return;

            if (Solitaire.appInstance != null) {
                SharedPreferences sharedPreferences = Solitaire.appInstance.getSharedPreferences("MWSolitaire", Context.MODE_PRIVATE);
                int currentStoredCount = sharedPreferences.getInt(PREFS_FLURY_EVENT_INDEX, 0);

                // Slot arithmetic: a stored 0 becomes 1, 99 becomes 100, and 100 becomes 101,
                // which wraps to 1. Slot 1 is then reused and its item overwritten.
                if (++currentStoredCount > MAXIMUM_FLURRY_EVENTS_STORED_FOR_SYNCING)
                    currentStoredCount = 1;

                sharedPreferences.edit().putInt(PREFS_FLURY_EVENT_INDEX, currentStoredCount).commit();

                // With slot 7 the path is "/MWSolitaire/send-flurry-event_007". Distinct paths
                // keep up to 100 unsynced events as separate items.
                String nodePath = SEND_FLURRY_EVENT_PATH + "_" + String.format("%03d", currentStoredCount);

                DataMap dataMap = new DataMap();
                dataMap.putString(FLURRY_EVENT_NAME_KEY, eventName);
                String debugFlurryString = "FlurryEvent: " + eventName;

                // Parameters are sent only when both arrays are non-null. With names
                // {"Time","Moves"} and values {"95","120"} the map gets the name array plus
                // Time→"95" and Moves→"120".
                if (eventParameterIdentifiers != null && eventParameterValues != null) {
                    dataMap.putStringArray(FLURRY_EVENT_PARAMETER_LIST_KEY, eventParameterIdentifiers);
                    for (int i = 0; i < eventParameterIdentifiers.length; i++) {
                        dataMap.putString(eventParameterIdentifiers[i], eventParameterValues[i]);
                        debugFlurryString += " " + eventParameterIdentifiers[i] + ":" + eventParameterValues[i];
                    }
                }

                // The same queue-or-send choice as sendDeviceInformation, using the slot-numbered
                // path.
                if (Solitaire.appInstance.googleApiClientConnectionUnavailable()) {
                    Solitaire.sendDataMapRequestOnConnection(nodePath, dataMap);
                    Solitaire.appInstance.restartGoogleApiClientConnection();
                }
                else {
                    PutDataMapRequest putDataMapRequest = PutDataMapRequest.create(nodePath);
                    DataMap dm = putDataMapRequest.getDataMap();
                    dm.putAll(dataMap);
                    PutDataRequest request = putDataMapRequest.asPutDataRequest();
                    Wearable.DataApi.putDataItem(Solitaire.appInstance.wearablesGoogleApiClient, request);
                }
            }
        } catch (Throwable t) {}
    }

    /**
     * Uses the same 1-to-100 slot cycle as events, under its own preference key and the
     * send-game-stats path prefix.
     */
    public static void sendStatsUpdateToAndroidWearNetwork(Activity activity, final boolean statsGameWon,
                                                           final boolean statsGameDraw3, boolean statsDrawNbrChanged, final int statsGameScore,
                                                           final int statsGameStdScore, final int statsGameTime, final int statsNumberMoves,
                                                           final int statsNumberHints, final int statsNumberUndos) {
        try {
            if (Solitaire.appInstance != null) {
                SharedPreferences sharedPreferences = Solitaire.appInstance.getSharedPreferences("MWSolitaire", Context.MODE_PRIVATE);
                int currentStoredCount = sharedPreferences.getInt(PREFS_STATS_UPDATE_INDEX, 0);

                if (++currentStoredCount > MAXIMUM_STATS_STORED_FOR_SYNCING)
                    currentStoredCount = 1;

                sharedPreferences.edit().putInt(PREFS_STATS_UPDATE_INDEX, currentStoredCount).commit();

                String nodePath = SEND_GAME_STATS_PATH + "_" + String.format("%03d", currentStoredCount);

                DataMap dataMap = new DataMap();
                dataMap.putBoolean("won", statsGameWon);
                dataMap.putBoolean("draw3", statsGameDraw3);
                dataMap.putBoolean("drawNbrChanged", statsDrawNbrChanged);
                // scoreType is always sent as 1. The other fields come straight from the
                // arguments.
                dataMap.putInt("scoreType", 1);
                dataMap.putInt("score", statsGameScore);
                dataMap.putInt("stdScore", statsGameStdScore);
                dataMap.putInt("time", statsGameTime);
                dataMap.putInt("moves", statsNumberMoves);
                dataMap.putInt("hints", statsNumberHints);
                dataMap.putInt("undos", statsNumberUndos);

                if (Solitaire.appInstance.googleApiClientConnectionUnavailable()) {
                    Solitaire.sendDataMapRequestOnConnection(nodePath, dataMap);
                    Solitaire.appInstance.restartGoogleApiClientConnection();
                }
                else {
                    PutDataMapRequest putDataMapRequest = PutDataMapRequest.create(nodePath);
                    DataMap dm = putDataMapRequest.getDataMap();
                    dm.putAll(dataMap);
                    PutDataRequest request = putDataMapRequest.asPutDataRequest();
                    Wearable.DataApi.putDataItem(Solitaire.appInstance.wearablesGoogleApiClient, request);
                }

                // Each won game also records a game-won event with Time and Moves. For example,
                // time 95 and moves 120 are sent as the strings "95" and "120" in the next event
                // slot.
                if (statsGameWon)
                    sendFlurryEventWithParameters(FLURRY_EVENT_GAME_WON, new String[]{"Time", "Moves"}, new String[]{String.valueOf(statsGameTime), String.valueOf(statsNumberMoves)});
            }
        } catch (Throwable t) {}
    }
	
	/**
	 * Clears the deferred flag, then calls the three Solitaire refresh steps in this order.
	 * Callers here run it on the UI thread.
	 */
	public static void refreshSettings() {
		delayRefreshSettings = false;
		Solitaire.newSettings();
		Solitaire.syncSize();
		Solitaire.refreshLabels();
	}
	
	/**
	 * Returns the last deal parsed from a phone reply, or null if none has arrived.
	 */
	public static WinDeal getParsedWinningDealFromPhone() {
		return newWinningDealFromPhone;
	}

    /**
     * Created lazily on the UI thread, so its callbacks run on the main looper.
     * stopConnectionTimer sets it to null.
     */
    private static Handler handler;

    /**
     * Fires CONNECTION_TIMEOUT ms after the timer starts, unless a reply or failure stops it
     * first.
     */
    private static Runnable ConnectionTimerTask = new Runnable() {
        public void run() {
            showUserConnectionIssuePrompt(CONNECTION_ERROR_TIMED_OUT);
        }
    };

    /**
     * Runs on the UI thread so that new Handler() binds to the main looper even when called from a
     * worker thread. The waiting flag is set there, after the call has already returned.
     */
    private static void startConnectionTimer() {
        if (Solitaire.appInstance != null) {
            Solitaire.appInstance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (Solitaire.appInstance != null) {
                        if (handler == null)
                            handler = new Handler();
                        // A pending task is removed before reposting, so a restart resets the
                        // 5-second window rather than queuing a second timeout.
                        if (waitingForConnectionResponse) {
                            try {
                                handler.removeCallbacks(ConnectionTimerTask);
                            } catch (Throwable t) {}
                        }
                        waitingForConnectionResponse = true;
                        try {
                            handler.postDelayed(ConnectionTimerTask, CONNECTION_TIMEOUT);
                        } catch (Throwable t) { }
                    }
                }
            });
        }
    }

    /**
     * Callable from any thread. The try lets it run when no handler was created yet. Both waiting
     * flags are cleared in every case.
     */
    public static void stopConnectionTimer() {
        try {
            handler.removeCallbacks(ConnectionTimerTask);
        } catch (Throwable t) {}
        handler = null;
        waitingForConnectionResponse = false;
        waitingForWinningDealResponse = false;
    }

    private static void showUserConnectionIssuePrompt(final int errorType) {
        // The timer is stopped first so the timeout cannot raise a second prompt after this one.
        stopConnectionTimer();
        if (Solitaire.appInstance != null) {
            Solitaire.appInstance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int resourceStringId;
                    switch (errorType) {
                        // default shares case 0, so any unknown code shows
                        // defaultUserConnectionMessage.
                        default:
                        case 0:
                            resourceStringId = R.string.defaultUserConnectionMessage;
                            break;
                        case CONNECTION_ERROR_CHECK_BLUETOOTH:
                            resourceStringId = R.string.noBluetoothConnection;
                            break;
                        case CONNECTION_ERROR_NO_CONNECTION:
                            resourceStringId = R.string.noPhoneConnection;
                            break;
                        case CONNECTION_ERROR_TIMED_OUT:
                            resourceStringId = R.string.connectionTimedOut;
                            break;
                    }

                    try {
                        String messageString = Solitaire.appInstance.getString(resourceStringId);
                        // Solitaire.width is passed for both coordinates. Failures to load or show
                        // the prompt are swallowed.
                        WearablesCustomPrompts.showBasicPrompt(messageString, Solitaire.width, Solitaire.width);
                    } catch (Throwable t) {}
                }
            });
        }
    }

    /**
     * Sends only when the client is available, with no queue or reconnect. The current time makes
     * each put differ from the last, so the item changes on every call.
     */
    public static void updateSessionTimestamp() {
        if (Solitaire.appInstance != null) {
            new Thread( new Runnable() {
                public void run() {
                    try {
                        if (Solitaire.appInstance != null && !Solitaire.appInstance.googleApiClientConnectionUnavailable()) {
                            PutDataMapRequest putDataMapRequest = PutDataMapRequest.create(UPDATE_SESSION_TIMESTAMP_PATH);
                            DataMap dataMap = putDataMapRequest.getDataMap();
                            dataMap.putLong(TIMESTAMP_KEY, System.currentTimeMillis());
                            PutDataRequest request = putDataMapRequest.asPutDataRequest();
                            Wearable.DataApi.putDataItem(Solitaire.appInstance.wearablesGoogleApiClient, request);
                        }
                    } catch (Throwable t) {}
                }
            }).start();
        }
    }

    public static void sendFlurrySessionSignal(final String sessionAction) {
        if (Solitaire.appInstance != null) {
            new Thread(new Runnable() {
                public void run() {
                    try {
                        if (Solitaire.appInstance != null) {
                            if (Solitaire.appInstance.googleApiClientConnectionUnavailable()) {
                                // When the client is unavailable, only a start signal triggers a
                                // reconnect, with resendFlurryStartSessionSignal set for a later
                                // retry. End signals are dropped.
                                if (sessionAction.equals(START_WATCH_FLURRY_SESSION_PATH)) {
                                    Solitaire.appInstance.restartGoogleApiClientConnection();
                                    resendFlurryStartSessionSignal = true;
                                }
                            }
                            else {
                                // The action string itself is the message path, and the payload is
                                // the fixed text "flurry", sent to every connected node.
                                String messageString = "flurry";
                                byte[] messageBytes = messageString.getBytes();
                                List<Node> connectedNodes = findAllConnectedNodes(Solitaire.appInstance.wearablesGoogleApiClient);
                                if (connectedNodes.size() != 0) {
                                    for (Node node : connectedNodes) {
                                        MessageApi.SendMessageResult result = Wearable.MessageApi.sendMessage(
                                                Solitaire.appInstance.wearablesGoogleApiClient, node.getId(), sessionAction, messageBytes).await();
                                    }
                                }
                            }
                        }
                    } catch (Throwable t) {}
                }
            }).start();
        }
    }

    /**
     * The flag is reset synchronously, so phoneCommunicationIsAvailable returns false until the
     * worker finds at least one node. If the client is unavailable, it stays false and only a
     * reconnect starts.
     */
    public static void testConnectionToPhone() {
        phoneConnectionIsAvailable = false;
        new Thread( new Runnable() {
            public void run() {
                try {
                    if (Solitaire.appInstance != null) {
                        if (Solitaire.appInstance.googleApiClientConnectionUnavailable())
                            Solitaire.appInstance.restartGoogleApiClientConnection();
                        else {
                            List<Node> connectedNodes = findAllConnectedNodes(Solitaire.appInstance.wearablesGoogleApiClient);
                            phoneConnectionIsAvailable = connectedNodes.size() != 0;
                        }
                    }
                } catch (Throwable t) {}
            }
        }).start();
    }

    /**
     * Returns the result of the last testConnectionToPhone check, which may still be running.
     */
    public static boolean phoneCommunicationIsAvailable() {
        return phoneConnectionIsAvailable;
    }

    /**
     * The waiting flag is set here, before the timer starts, so a second call made before the UI
     * thread runs the timer start is rejected.
     */
    public static void launchMoreGames(final boolean isTitleRedirect, final int centerPointX, final int centerPointY) {
        if (Solitaire.appInstance != null && !waitingForConnectionResponse) {
            waitingForConnectionResponse = true;

            startConnectionTimer();

            new Thread( new Runnable() {
                public void run() {
                    if (Solitaire.appInstance == null)
                        stopConnectionTimer();
                    else {
                        try {
                            String messageString = "Launch More Games";
                            byte[] messageBytes = messageString.getBytes();
                            // When the client is unavailable, the request ends quietly: a
                            // reconnect starts and the timer stops with no prompt.
                            if (Solitaire.appInstance.googleApiClientConnectionUnavailable()) {
                                Solitaire.appInstance.restartGoogleApiClientConnection();
                                stopConnectionTimer();
                            }
                            else {
                                List<Node> connectedNodes = findAllConnectedNodes(Solitaire.appInstance.wearablesGoogleApiClient);
                                if (connectedNodes.size() == 0)
                                    showUserConnectionIssuePrompt(CONNECTION_ERROR_CHECK_BLUETOOTH);
                                else {
                                    // The launch counts as successful if the send to any one node
                                    // succeeds.
                                    boolean messageSentSuccessfully = false;

                                    for (Node node : connectedNodes) {
                                        MessageApi.SendMessageResult result = Wearable.MessageApi.sendMessage(
                                                Solitaire.appInstance.wearablesGoogleApiClient, node.getId(), MORE_GAMES_PATH, messageBytes).await();
                                        if (result.getStatus().isSuccess())
                                            messageSentSuccessfully = true;
                                    }

                                    // If the timeout already fired, the flag is false and the
                                    // outcome is not shown, because the timed-out prompt is
                                    // already up.
                                    if (waitingForConnectionResponse) {
                                        stopConnectionTimer();
                                        WearablesCustomPrompts.dismissPopup();
                                        final boolean messageSentFinal = messageSentSuccessfully;
                                        Solitaire.appInstance.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (messageSentFinal) {
                                                    // Navigation happens only when
                                                    // WearablesCrossPromoScreen.waitingForAutoNavigation
                                                    // is set. isTitleRedirect chooses the title screen
                                                    // over returning to gameplay with a deal.
                                                    if (WearablesCrossPromoScreen.waitingForAutoNavigation) {
                                                        if (isTitleRedirect)
                                                            Solitaire.appInstance.showTitleScreen();
                                                        else
                                                            Solitaire.appInstance.returnToGameplayScreenAndDeal(true, false);
                                                    }

                                                    // After success, the launching prompt is shown at
                                                    // the caller's point. If every send failed, the
                                                    // Bluetooth prompt is shown there instead.
                                                    WearablesCustomPrompts.showBasicPrompt(Solitaire.appInstance.getString(R.string.phoneIsLaunching), centerPointX, centerPointY);
                                                }
                                                else
                                                    WearablesCustomPrompts.showBasicPrompt(Solitaire.appInstance.getString(R.string.noBluetoothConnection), centerPointX, centerPointY);
                                            }
                                        });
                                    }
                                }
                            }
                        } catch (Throwable t) {}
                    }
                }
            }).start();
        }
    }
}

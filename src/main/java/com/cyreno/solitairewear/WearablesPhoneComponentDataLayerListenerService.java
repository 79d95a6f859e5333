/*
 * Runs on the phone as the Wear data-layer listener: it reacts to data items from the watch (game
 * results, analytics events, play-session timestamps, device info) and to messages (open screens,
 * request a winning deal, analytics session start and end, launch confirmation). It also offers
 * static helpers that the phone UI calls to start the watch app and to push settings to the watch.
 * Game-result and analytics items are deleted from the data layer after they are handled. State
 * shared through static fields is the lazily opened "MWSolitaireWear" preferences and the
 * launch-button flag that MainMenu sets.
 */
package com.cyreno.solitairewear;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Binder;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WearablesPhoneComponentDataLayerListenerService extends WearableListenerService {

	// Path definitions
	private final static String START_ACTIVITY_PATH = "/MWSolitaire/start";
	private final static String MORE_GAMES_PATH = "/MWSolitaire/more-games";
	private final static String REQUEST_WINNING_DEAL_PATH ="/MWSolitaire/request-winning-deal";
	/**
	 * These two paths have no leading slash, and onMessageReceived compares paths with equals, so
	 * the watch must send exactly these strings.
	 */
	private final static String START_WATCH_FLURRY_SESSION_PATH ="MWSolitaire/start-watch-flurry-session";
	private final static String END_WATCH_FLURRY_SESSION_PATH ="MWSolitaire/end-watch-flurry-session";
	private final static String SEND_GAME_STATS_PATH = "/MWSolitaire/send-game-stats";
	private final static String SEND_FLURRY_EVENT_PATH = "/MWSolitaire/send-flurry-event";
	private final static String RESULT_WINNING_DEAL_PATH ="/MWSolitaire/result-winning-deal";
	private final static String NO_INTERNET_CONNECTION_PATH ="/MWSolitaire/no-internet-connection-available";
	private final static String SETTINGS_CHANGED_PATH = "/MWSolitaire/settings-changed";
	private final static String SEND_DEVICE_INFO_PATH = "/MWSolitaire/send-device-info";
	private final static String UPDATE_SESSION_TIMESTAMP_PATH = "/MWSolitaire/update-session-timestamp";
	private final static String LAUNCH_FLAGSHIP_PATH = "/MWSolitaire/launch-flagship";
	private final static String WATCH_LAUNCH_SUCCESSFUL_PATH = "/MWSolitaire/watch-launch-successful";

	// Settings changed key definitions
	private static final String AUTO_HINT_KEY = "autoHints";
	/**
	 * Keys of the settings data map that sendSettingsUpdateToWatch writes; the watch side has to
	 * read the same names.
	 */
	private static final String DRAW3_KEY = "draw3";
	private static final String BACKGROUND_INDEX_KEY = "backgroundIndex";
	private static final String RIGHT_HAND_KEY = "rightHand";
	private static final String TIME_MOVES_KEY = "timeMoves";

	/**
	 * The event map holds the event name plus a string array listing parameter names; each listed
	 * name is itself a string key in the same map.
	 */
	private static final String FLURRY_EVENT_NAME_KEY = "EVENT_NAME";
	private static final String FLURRY_EVENT_PARAMETER_LIST_KEY = "EVENT_PARAMETERS";

	// Watch session timestamp key definition
	private static final String TIMESTAMP_KEY = "timestamp";

	private static final String TAG = "WearablesPhoneComponentDataLayerListenerService";

	/**
	 * Opened lazily by onDataChanged on the first game-stats item; public static, so it is shared
	 * by every instance and by any code that reads it.
	 */
	public static SharedPreferences sharedPreferences;
	
	/**
	 * Keys looked up in the device-info data map; each value is saved under "Watch_" plus the key,
	 * for example "Model" becomes "Watch_Model".
	 */
	public final static String[] WATCH_DEVICE_INFO = { 
		"Solitaire Wear Version",
		"Android Ver",
        "Level",
        "Width",
        "Height",
        "DPI",
        "Inches",
        "Density",
        "Manuf",
        "Brand",
        "Model",
        "Device" };
	
	/***
	 * Set while the "Launch Watch App" button is being processed. When the watch reports
	 * a successful launch, this decides whether the play-on-watch screen is shown or
	 * only the resync message timer is stopped.
	 */
	public static boolean processingLaunchWatchButton = false;

	/**
	 * Returns true only when st is non-null and every field was read and recorded; any exception
	 * is swallowed and yields false. Keys missing from the map read as false or 0 under DataMap
	 * defaults.
	 */
	private static boolean processWatchGame(Statistics st, DataMapItem dataMapItem) {
		boolean gameAdded = false;

		if (st != null) {
			try {

				DataMap dataMap = dataMapItem.getDataMap();
				
				boolean won = dataMap.getBoolean("won");
				boolean draw3 = dataMap.getBoolean("draw3");
				boolean drawNbrSwitched = dataMap.getBoolean("drawNbrChanged");
				
				int scoreType = dataMap.getInt("scoreType");
				int score = dataMap.getInt("score");
				int stdScore = dataMap.getInt("stdScore");
				int time =  dataMap.getInt("time");
				int moves = dataMap.getInt("moves");
				int hints = dataMap.getInt("hints");
				int undos = dataMap.getInt("undos");

				// The "won" flag alone chooses between the win and loss recorders; both receive
				// the same nine values.
				if (won) {
					st.gameWonOnWatch(draw3, drawNbrSwitched, scoreType, score, stdScore, time, moves, hints, undos);
				} else {
					st.gameLostOnWatch(draw3, drawNbrSwitched, scoreType, score, stdScore, time, moves, hints, undos);
				}
				gameAdded = true;
			} catch (Exception e) {
			}
		}

		return gameAdded;
	}

	/**
	 * Statistics is built at most once per call and reused for every stats item in the same
	 * buffer. Handled stats and event URIs are collected and deleted together after the loop.
	 */
	@Override
	public void onDataChanged(DataEventBuffer dataEvents) {
		
		Statistics st = null;
		boolean flurryEventProcessed = false;
		
		ArrayList<Uri> dataItemsToDelete = new ArrayList<Uri>();
		
		// Handle each data item according to its path.
        for (DataEvent event : dataEvents) {
			DataItem item = event.getDataItem();
			Uri uri = item.getUri();
			
			// Process game results from Watch
			if (event.getType() == DataEvent.TYPE_CHANGED &&  
			 	uri.getPath().startsWith(SEND_GAME_STATS_PATH)) {
				if (st == null || sharedPreferences == null) {
					sharedPreferences = getSharedPreferences("MWSolitaireWear", Context.MODE_PRIVATE);
					st = new Statistics(sharedPreferences);
				}
				DataMapItem dataMapItem = DataMapItem.fromDataItem(item);
				processWatchGame(st, dataMapItem);
				dataItemsToDelete.add(uri);
			} else if (event.getType() == DataEvent.TYPE_CHANGED &&  
					 	uri.getPath().startsWith(SEND_FLURRY_EVENT_PATH)) {
				// Only a flag is set here, so the kill timer and the end of the temporary session
				// happen once after the loop, not once per event.
				flurryEventProcessed = true;
				if (!FlurryHelper.watchAppSessionIsActive()) {
					// Start a temporary Flurry session for logging the watch event.
					FlurryHelper.startTemporaryWatchAppFlurrySession(this);
				}
				DataMapItem dataMapItem = DataMapItem.fromDataItem(item);
				processFlurryEventFromWatch(dataMapItem);
				dataItemsToDelete.add(uri);
			} else if (event.getType() == DataEvent.TYPE_CHANGED &&  
					 	uri.getPath().equals(UPDATE_SESSION_TIMESTAMP_PATH)) {
				DataMapItem dataMapItem = DataMapItem.fromDataItem(item);
				updateWatchPlaySessionTimestamp(dataMapItem);
			} else if (uri.getPath().equals(SEND_DEVICE_INFO_PATH)) {
				DataMapItem dataMapItem = DataMapItem.fromDataItem(item);
				updateWatchDeviceInformation(dataMapItem, event.getType() == DataEvent.TYPE_CHANGED);
			}
        }
        
        // Runs after all events, so a temporary session opened by any event in the buffer is
        // closed once here.
        if (flurryEventProcessed) {
			FlurryHelper.startKillTimer(this);
			FlurryHelper.endTemporaryWatchAppFlurrySession();
        }
        
        // Only when at least one stats or analytics item was handled; the connection blocks the
        // calling thread for up to 30 seconds.
        if (dataItemsToDelete.size() != 0) {
			GoogleApiClient googleApiClient = new GoogleApiClient.Builder(this)
				.addApi(Wearable.API)
				.build();
			
			ConnectionResult connection = googleApiClient.blockingConnect(30L, TimeUnit.SECONDS);
			
			if (connection.isSuccess()) {
	        	dataEvents.release();
	        	for (Uri uri : dataItemsToDelete) {
	        		// The pending result of each delete is not awaited.
	        		Wearable.DataApi.deleteDataItems(googleApiClient, uri);
	        	}
	        }
        }
	}

	/**
	 * Dispatches by exact path match; paths not listed fall through to the superclass.
	 */
	@Override
	public void onMessageReceived(MessageEvent messageEvent) {
		
		if (messageEvent.getPath().equals(START_ACTIVITY_PATH)) {
			Intent intent = new Intent(this, MainMenu.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		} else if (messageEvent.getPath().equals(MORE_GAMES_PATH)) {
			Intent intent = new Intent(this, MoreGamesActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		} else if (messageEvent.getPath().equals(REQUEST_WINNING_DEAL_PATH)) {
			
			// "1" stays if reading the payload throws; with a null payload, new String(null)
			// throws NullPointerException, so the request falls back to draw-one.
			String nbrDraws = "1";
			try {
				nbrDraws = new String(messageEvent.getData());
			} catch (Exception ex) {
			}
			
			// The reply goes back to the node that asked, not to every connected node.
			sendWinningDealInformationToPairedWearable(nbrDraws, messageEvent.getSourceNodeId());
						
		} else if (messageEvent.getPath().equals(START_WATCH_FLURRY_SESSION_PATH)) {
			FlurryHelper.startWatchAppFlurrySessionFromService(this, this.getApplicationContext());
		} else if (messageEvent.getPath().equals(END_WATCH_FLURRY_SESSION_PATH)) {
			FlurryHelper.endWatchAppFlurrySessionFromService();
			FlurryHelper.endKillTimer();
		} else if (messageEvent.getPath().equals(WATCH_LAUNCH_SUCCESSFUL_PATH)) {
			// Nothing happens when MainMenu has no live instance; otherwise the launch-button flag
			// picks between showing the play screen and only stopping the resync timer.
			if (MainMenu.appInstance != null) {
				if (processingLaunchWatchButton) {
					MainMenu.appInstance.showPlayOnWatchScreen();
				}
				else {
					MainMenu.appInstance.stopDisplayResyncMessageTimer();
				}
			}
		} else {
			super.onMessageReceived(messageEvent);
		}
	}

	@Override
	public void onPeerConnected(Node peer) {
	}

	/**
	 * Disconnection ends the watch session and kill timer, the same two calls as the end-session
	 * message.
	 */
	@Override
	public void onPeerDisconnected(Node peer) {
		FlurryHelper.endWatchAppFlurrySessionFromService();
		FlurryHelper.endKillTimer();
	}
	
	/**
	 * await blocks until the node query finishes, so callers must be off the main thread; the
	 * returned list can be empty.
	 */
	public static List<Node> findAllConnectedNodes(GoogleApiClient googleApiClient) {
        // Find all the nodes that are currently connected.
        NodeApi.GetConnectedNodesResult nodeResult = Wearable.NodeApi.getConnectedNodes(googleApiClient).await();
        List<Node> connectedNodes = nodeResult.getNodes();

        return connectedNodes;
	}
	
	/**
	 * Nothing is logged without an event name. For a parameter list ["level","result"], the map
	 * gets level and result mapped to their string values; a listed name that is missing maps to
	 * null.
	 */
	private static void processFlurryEventFromWatch(DataMapItem dataMapItem) {
		
		DataMap dataMap = dataMapItem.getDataMap();
		String eventName = dataMap.getString(FLURRY_EVENT_NAME_KEY, null);
		if (eventName != null) {
			HashMap<String, String> eventParamMap = null;
			if (dataMap.containsKey(FLURRY_EVENT_PARAMETER_LIST_KEY)) {
				eventParamMap = new HashMap<String, String>();
				String[] paramKeys = dataMap.getStringArray(FLURRY_EVENT_PARAMETER_LIST_KEY);
				for (String pName: paramKeys) {
					String pValue = dataMap.getString(pName);
					eventParamMap.put(pName, pValue);
				}
			}
			
			if (eventParamMap == null) {
				FlurryHelper.logFlurryWatchEvent(eventName);
			} else {
				FlurryHelper.logFlurryWatchEvent(eventName, eventParamMap);
			}
		}
	}
	
	/**
	 * Work runs on a new thread: connect for up to 5 seconds, then send the start-activity path to
	 * every connected node. The Bluetooth message is shown and the resync timer stopped when the
	 * connection fails, no node is connected, no send succeeds, or anything throws; after a
	 * successful send the timer keeps running.
	 */
	public static void sendStartWatchAppMessage(final MainMenu act) {
		
    	new Thread(new Runnable()
        {
            public void run()
            {
            	try {
					GoogleApiClient googleApiClient = new GoogleApiClient.Builder(act)
						.addApi(Wearable.API)
						.build();
					
					ConnectionResult connection = googleApiClient.blockingConnect(5L, TimeUnit.SECONDS);
					if (!connection.isSuccess()) {
						act.showCheckBluetoothConnectionMessage();
						act.stopDisplayResyncMessageTimer();
					} else {
						List<Node> connectedNodes = findAllConnectedNodes(googleApiClient);
						if (connectedNodes.size() == 0) {
							act.showCheckBluetoothConnectionMessage();
							act.stopDisplayResyncMessageTimer();
						} else {
							boolean connectedPairedDeviceFound = false;
							// Every node is tried; a single successful send counts as success.
							for (Node node : connectedNodes) {
								MessageApi.SendMessageResult result = Wearable.MessageApi
					            		.sendMessage(googleApiClient, node.getId(), START_ACTIVITY_PATH, null).await();
					            if (result.getStatus().isSuccess()) {
					            	connectedPairedDeviceFound = true;
					            }
							}
							if (!connectedPairedDeviceFound) {
								act.showCheckBluetoothConnectionMessage();
								act.stopDisplayResyncMessageTimer();
							}
						}
					}
				} catch (Throwable ex) {
					if (act != null) {
						act.showCheckBluetoothConnectionMessage();
						act.stopDisplayResyncMessageTimer();
					}
				}
            }
        }).start();
	}
	
	/**
	 * Replies on the no-connection path unless a WinDeal is built and yields non-null XML, in
	 * which case the XML bytes go on the result path. Every Throwable is swallowed, so a failure
	 * sends nothing.
	 */
	public void sendWinningDealInformationToPairedWearable(final String nbrDraws, final String nodeId) {
		try {
			String path = NO_INTERNET_CONNECTION_PATH;
	    	byte[] content = "No connection".getBytes();
	    	
        	WinDeal currentWinDeal;
        	// Only the exact payload "3" selects draw three; null or any other text means draw
        	// one.
        	boolean drawThree = nbrDraws != null && nbrDraws.equals("3");
        	// WinDeal is built with this process's identity instead of the incoming caller's, and
        	// finally restores the caller identity even if construction throws.
        	long callingId = Binder.clearCallingIdentity();
        	try {
        		currentWinDeal = new WinDeal(drawThree, 0, false);
        	} catch (Exception ex) {
        		currentWinDeal = null;
        	} finally {
        		Binder.restoreCallingIdentity(callingId);
        	}
        	if (currentWinDeal != null) {
        		String xmlText = currentWinDeal.getRawXML();
				if (xmlText != null) {
					path = RESULT_WINNING_DEAL_PATH;
					content = xmlText.getBytes();
				}
			}

        	GoogleApiClient googleApiClient = new GoogleApiClient.Builder(this)
        		.addApi(Wearable.API)
        		.build();
        	
        	// Blocks for up to 30 seconds; the send result is not inspected.
        	ConnectionResult connection = googleApiClient.blockingConnect(30L, TimeUnit.SECONDS);
        	if (connection.isSuccess()) {
        		MessageApi.SendMessageResult result = Wearable.MessageApi
                		.sendMessage(googleApiClient, nodeId, path, content).await();
        	}
		} catch (Throwable ex) {
		}
	}
	
	/**
	 * Preferences are read on the caller's thread from the phone's "MWSolitaire" file, whose key
	 * names differ from the data map keys; defaults are hints on, draw one, right hand, time and
	 * moves on, background 0. Nothing is sent when act is null or the connection fails.
	 */
	public static void sendSettingsUpdateToWatch(final Activity act) {
		if (act != null) {
			SharedPreferences sharedPreferences = act.getSharedPreferences("MWSolitaire", Context.MODE_PRIVATE);
	    	final boolean autoHints = sharedPreferences.getBoolean("AutoHints", true);
	    	final boolean draw3 = sharedPreferences.getBoolean("DrawThree", false);
	    	final boolean rightHand = sharedPreferences.getBoolean("RightHand", true);
	    	final boolean timeMoves = sharedPreferences.getBoolean("TimeMoves", true);
	    	final int backgroundIndex = sharedPreferences.getInt("Background", 0);
	    	
        	new Thread(new Runnable()
	        {
	            public void run()
	            {
	            	GoogleApiClient googleApiClient = new GoogleApiClient.Builder(act)
	    				.addApi(Wearable.API)
	    				.build();
	    			
	    			ConnectionResult connection = googleApiClient.blockingConnect(30L, TimeUnit.SECONDS);
	    			
	    			if (connection.isSuccess()) {
	    				// Each update overwrites the single item at the fixed settings path rather
	    				// than adding a new one.
	    				PutDataMapRequest dataMapRequest = PutDataMapRequest.create(WearablesPhoneComponentDataLayerListenerService.SETTINGS_CHANGED_PATH);
	    				DataMap dataMap = dataMapRequest.getDataMap();
	    				dataMap.putBoolean(WearablesPhoneComponentDataLayerListenerService.AUTO_HINT_KEY, autoHints);
	    				dataMap.putBoolean(WearablesPhoneComponentDataLayerListenerService.DRAW3_KEY, draw3);
	    				dataMap.putBoolean(WearablesPhoneComponentDataLayerListenerService.RIGHT_HAND_KEY, rightHand);
	    				dataMap.putBoolean(WearablesPhoneComponentDataLayerListenerService.TIME_MOVES_KEY, timeMoves);
	    				dataMap.putInt(WearablesPhoneComponentDataLayerListenerService.BACKGROUND_INDEX_KEY, backgroundIndex);
	    				PutDataRequest request = dataMapRequest.asPutDataRequest();
	    				Wearable.DataApi.putDataItem(googleApiClient, request);
	    			}
	            }
	        }).start();
		}
	}
	
	/**
	 * The timestamp defaults to 0 when absent and is broadcast under a fixed action and extra
	 * name; any failure is swallowed.
	 */
	private void updateWatchPlaySessionTimestamp(DataMapItem dataMapItem) {
		try {
			long timestamp = dataMapItem.getDataMap().getLong(TIMESTAMP_KEY, 0);
			Intent intent = new Intent();
			intent.setAction("com.cyreno.solitaire.WearableDataManager");
			intent.putExtra("wearableLastRunTimestamp", timestamp);
			this.sendBroadcast(intent);
		} catch (Throwable e) {
		}
	}
	
	/**
	 * A deletion event is ignored unless info was saved before; otherwise every WATCH_DEVICE_INFO
	 * key is written, missing keys as empty strings, and the saved flag is set.
	 */
	private void updateWatchDeviceInformation(DataMapItem dataMapItem, boolean isNewData) {
		try {
			SharedPreferences sp = getSharedPreferences("MWSolitaireWear", Context.MODE_PRIVATE);
			if (!isNewData && !sp.getBoolean("WATCH_INFO_SAVED", false)) {
				return;
			}
		
			DataMap item = dataMapItem.getDataMap();
			
			SharedPreferences.Editor editor = sp.edit();
			for (String key : WATCH_DEVICE_INFO) {
				String value = item.getString(key, "");
				editor.putString("Watch_" + key, value);
			}
			editor.putBoolean("WATCH_INFO_SAVED", true);
			// apply commits the edits to memory and writes them to disk in the background.
			editor.apply();
		} catch (Throwable e) {
		}
	}
}

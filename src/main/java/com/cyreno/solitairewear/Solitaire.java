package com.cyreno.solitairewear;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.UiModeManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.Button;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

import java.util.ArrayList;
import java.util.Map;

/**
 * The watch program's launcher. It holds the game view and the watch screens (title, pause menu,
 * results, cross promo) and shows one of them at a time as the content view.
 */
public class Solitaire extends Activity implements ToolbarListener, PlayServices.PlayServicesListener
{
	/**
	 * Set in onCreate and cleared in onDestroy only by the instance that holds it, so static
	 * helpers check it for null.
	 */
	public static Solitaire appInstance;
	public static SharedPreferences settings;
	public static MWView mwview;
	public static PlayServices playServices;
	public static AnimationManager animationManager = new AnimationManager();
	public static int width;
	public static int height;
	public static int cardW;
	private static int cardH;
	public static int menuButtonHeight;
	public static boolean blocked;
	public static boolean congratsOff;
	public static View congratsDim;
	public static int STORE = 0;
	// This is the Play Store build (STORE 0, the market): AppRater may ask for a rating.
	public static boolean playstore = true;
	public static final int LARGECARDWIDTH = 72;
	public static final int XLARGECARDWIDTH = 104;
	public static boolean smallScreen;
	public static boolean showTutorialAfterDealing;
	public static boolean showingTutorial;
	public static boolean returnFromTutorial;
	public static boolean isNewInstall;
	public static boolean hintsUsedThisGame;
	public static boolean undoUsedThisGame;
	public static boolean exitButtonUsed;
	public static boolean flurrySessionActive;
	public static AppRater appRater;
	public static TellAFriendPrompter friendPrompter;
	public static int tafp;
	public static int tafs;
	private static boolean paused;
	private static Handler processKillHandler;
	/**
	 * 300000 ms is five minutes.
	 */
	private static final long PROCESS_KILL_DELAY = 300000;
	/**
	 * Data items asked for while the data layer was not connected. They are sent once it connects.
	 */
	private static ArrayList<PutDataMapRequest> pendingDataMapRequests = new ArrayList<PutDataMapRequest>();

	public GoogleApiClient wearablesGoogleApiClient;
	public AdControl adControl;
	public boolean blockWinningButton;
	public boolean flurryInit;
	private ViewGroup gameScreen;
	private ViewGroup titleScreen;
	private ViewGroup pauseMenu;
	private GooglePlay googlePlay;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Set first: calculateWidth and calculateHeight below read the window through it.
		appInstance = this;
		settings = getSharedPreferences("MWSolitaire", MODE_PRIVATE);
		restartGoogleApiClientConnection();

		// The screens and MWView read the screen shape and the bottom inset from here.
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ROUND_SCREEN", getResources().getConfiguration().isScreenRound());
		editor.putInt("BOTTOM_INSET", 0);
		editor.commit();

		width = calculateWidth();
		height = calculateHeight();
		// Seven tableau columns take seven eighths of the width; the rest is the gaps between them.
		// Cards keep the 104 x 145 proportion.
		cardW = width / 8;
		// Integer math: a 320 px wide screen gives cards of 40 x 55.
		cardH = cardW * 145 / 104;

		// The toolbar built by setMain asks playServices whether to show the Google button.
		playServices = new PlayServices();
		playServices.onCreate(this, this);

		// Wins are the significant events (MWView): after 3 days, 5 launches and 5 wins the
		// player is asked to rate the game, then to tell a friend.
		appRater = new AppRater(this, 3, 5, 5);
		appRater.appLaunched();
		friendPrompter = new TellAFriendPrompter(this, 3, 5, 5);
		friendPrompter.appLaunched();

		gameScreen = (ViewGroup) getLayoutInflater().inflate(R.layout.main, null);
		// The game view is the first child of the main layout.
		mwview = (MWView) gameScreen.getChildAt(0);
		mwview.setMain(gameScreen, cardW, cardH, this);
		// setMain's loadGame opened the game database: made just now, it marks a new install.
		isNewInstall = GameDB.newDB;
		// The tutorial follows the first deal until the player finishes it (its Play Now button).
		showTutorialAfterDealing = !settings.getBoolean(TutorialActivity.PREFS_TUTORIAL_COMPLETED, false);

		WearablesLongPressExit.initLongPressDetector();

		// Both screens add their views on every setup call, so each is set up once here.
		WearablesTitleScreen title = new WearablesTitleScreen(this, null);
		titleScreen = newScreen(title);
		title.setupTitle(titleScreen, this);

		WearablesPauseMenu pauseMenuView = new WearablesPauseMenu(this, null);
		pauseMenu = newScreen(pauseMenuView);
		pauseMenuView.setupPauseMenu(pauseMenu, this);

		// A game left unfinished was restored by setMain and goes on where it stopped.
		if (mwview.isGameOver())
			showTitleScreen();
		else
			showGameScreen();
		// The parameter says whether an unfinished game was resumed at launch.
		WearablesWatchComponentDataLayerListenerService.sendFlurryEventWithParameters(WearablesWatchComponentDataLayerListenerService.FLURRY_EVENT_APP_LAUNCH,
				new String[] { WearablesWatchComponentDataLayerListenerService.FLURRY_EVENT_APP_LAUNCH_PARAMETER }, new String[] { mwview.isGameOver() ? "No" : "Yes" });
		mwview.whatsNew(false);
		sendDeviceInformation();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		playServices.onStart();
		// The phone keeps the watch's analytics session open while the game is in sight.
		flurrySessionActive = true;
		WearablesWatchComponentDataLayerListenerService.sendFlurrySessionSignal(WearablesWatchComponentDataLayerListenerService.START_WATCH_FLURRY_SESSION_PATH);
		WearablesWatchComponentDataLayerListenerService.updateSessionTimestamp();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		paused = false;
		// The game goes on only when it is the screen shown, not under the title or pause menu.
		if (gameScreen.getParent() != null)
			mwview.resume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		paused = true;
		mwview.pause();
		// Saved on every pause, as the system may end the process after onPause without further
		// calls.
		mwview.saveGame();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		playServices.onStop();
		flurrySessionActive = false;
		WearablesWatchComponentDataLayerListenerService.sendFlurrySessionSignal(WearablesWatchComponentDataLayerListenerService.END_WATCH_FLURRY_SESSION_PATH);
	}

	@Override
	protected void onDestroy()
	{
		// A throwable from the superclass is ignored so that the game below still ends.
		try{ super.onDestroy(); } catch(Throwable e) {}
		// A newer start may already hold the game; only the current one ends it.
		if (appInstance == this)
		{
			// Every exit ends here; the pause menu's Exit sets exitButtonUsed first.
			WearablesWatchComponentDataLayerListenerService.sendFlurryEventWithParameters(WearablesWatchComponentDataLayerListenerService.FLURRY_EVENT_APP_EXIT,
					new String[] { WearablesWatchComponentDataLayerListenerService.FLURRY_EVENT_EXIT_PARAMETER }, new String[] { exitButtonUsed ? "Menu" : "Other" });
			// Reset so the next exit is not counted as Menu unless Exit is used again.
			exitButtonUsed = false;
			mwview.terminate();
			// From here the static helpers that check appInstance skip it.
			Solitaire.appInstance = null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		playServices.onActivityResult(requestCode, resultCode, data);
		mwview.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed()
	{
		// Back on the title, pause menu, results or promo screen closes the activity; on the game
		// it undoes a move when backUndo is set, and otherwise pauses.
		if (gameScreen.getParent() == null)
			super.onBackPressed();
		else if (mwview.backUndo)
			undo();
		else
		{
			mwview.pause();
			// The pause menu replaces the game as content, so onResume leaves the game paused
			// until returnToGameplayScreen.
			showPauseMenu();
		}
	}

	/**
	 * A screen of its own: the given view fills it as the background, and its setup adds the
	 * buttons and labels on top.
	 */
	private ViewGroup newScreen(View screenView)
	{
		AbsoluteLayout screen = new AbsoluteLayout(this);
		screen.addView(screenView, new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, AbsoluteLayout.LayoutParams.MATCH_PARENT, 0, 0));
		return screen;
	}

	private void showGameScreen()
	{
		if (gameScreen.getParent() == null)
			setContentView(gameScreen);
	}

	public void returnToGameplayScreen()
	{
		showGameScreen();
		// Resumed here, as onResume does not resume the game while another screen is shown.
		mwview.resume();
	}

	public void returnToGameplayScreenAndDeal(boolean replayDeal, boolean winningDeal)
	{
		showGameScreen();
		mwview.dealWatchHand(replayDeal, winningDeal);
		WearablesWatchComponentDataLayerListenerService.sendFlurryEvent(WearablesWatchComponentDataLayerListenerService.FLURRY_EVENT_GAME_DEALT);
		// A winning deal and a random shuffle each have an event of their own; a replay sends only
		// the dealt event.
		if (winningDeal)
			WearablesWatchComponentDataLayerListenerService.sendFlurryEvent(WearablesWatchComponentDataLayerListenerService.FLURRY_EVENT_WINNING_DEAL);
		else if (!replayDeal)
			WearablesWatchComponentDataLayerListenerService.sendFlurryEvent(WearablesWatchComponentDataLayerListenerService.FLURRY_EVENT_RANDOM_SHUFFLE);
	}

	public void showTitleScreen()
	{
		// The title and pause menu are built once in onCreate and only swapped in.
		setContentView(titleScreen);
	}

	public void showPauseMenu()
	{
		setContentView(pauseMenu);
	}

	public void showCrossPromoScreen(boolean returnToTitle)
	{
		// Built anew on each call, as the results screen is.
		WearablesCrossPromoScreen crossPromoView = new WearablesCrossPromoScreen(this, null);
		ViewGroup crossPromoScreen = newScreen(crossPromoView);
		crossPromoView.showCrossPromoScreen(crossPromoScreen, this, returnToTitle);
		setContentView(crossPromoScreen);
	}

	/**
	 * The watch shows a win on the results screen: score, time in seconds and moves.
	 */
	public void showCongrats(int score, int bestScore, int time, int bestTime, int moves, int bestMoves, Deck deck, String winText, boolean placedLeaderboard)
	{
		// Only score, time and moves are shown; the bests, deck, win text and leaderboard flag go
		// unused on the watch.
		WearablesResultsScreen resultsView = new WearablesResultsScreen(this, null);
		ViewGroup resultsScreen = newScreen(resultsView);
		resultsView.showResultsScreen(resultsScreen, this, score, time, moves);
		setContentView(resultsScreen);
	}

	public void dismissCongrats()
	{
		showGameScreen();
	}

	// The winning deal has no screen of its own on the watch; a deal only returns to the game.
	public void winGameDone(View v)
	{
		showGameScreen();
	}

	public void winGameAliasChanged()
	{
	}

	public void googleDone(View v)
	{
		// Dropped so that later sign-in callbacks are not passed to a closed screen.
		googlePlay = null;
		showGameScreen();
	}

	public void quitApplication()
	{
		finish();
	}

	public void showTutorial()
	{
		showingTutorial = true;
		startActivity(new Intent(this, TutorialActivity.class));
	}

	// No ad services on the watch: adControl stays null and there is no ad to show.
	public void displayAd()
	{
	}

	public boolean isTV()
	{
		UiModeManager uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);
		return uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
	}

	public void setFullscreen(boolean fullscreen)
	{
		if (fullscreen)
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		else
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	public boolean getSharedPreference(String key, boolean defValue)
	{
		return settings.getBoolean(key, defValue);
	}

	public int getSharedPreference(String key, int defValue)
	{
		return settings.getInt(key, defValue);
	}

	public void putSharedPreference(String key, int value)
	{
		settings.edit().putInt(key, value).commit();
	}

	//////////////
	// Data layer
	//////////////

	public boolean googleApiClientConnectionUnavailable()
	{
		// Null until restartGoogleApiClientConnection has run.
		return wearablesGoogleApiClient == null || !wearablesGoogleApiClient.isConnected();
	}

	/**
	 * Builds the data layer client on first use and connects it, unless a connect is under way.
	 * Once connected, the data items queued meanwhile are sent.
	 */
	public void restartGoogleApiClientConnection()
	{
		// Built once; later calls only connect again.
		if (wearablesGoogleApiClient == null)
		{
			wearablesGoogleApiClient = new GoogleApiClient.Builder(this)
					.addApi(Wearable.API)
					.addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks()
					{
						@Override
						public void onConnected(Bundle connectionHint)
						{
							// The queue is shared with sendDataMapRequestOnConnection, which may
							// run on another thread.
							synchronized (pendingDataMapRequests)
							{
								for (PutDataMapRequest request : pendingDataMapRequests)
									Wearable.DataApi.putDataItem(wearablesGoogleApiClient, request.asPutDataRequest());
								// Cleared after sending, so each queued item goes out once.
								pendingDataMapRequests.clear();
							}
						}

						@Override
						public void onConnectionSuspended(int cause) {}
					})
					.build();
		}
		// A second connect while one is under way is skipped.
		if (!wearablesGoogleApiClient.isConnecting())
			wearablesGoogleApiClient.connect();
	}

	/**
	 * The phone keeps the watch's details under the names of
	 * WearablesPhoneComponentDataLayerListenerService.WATCH_DEVICE_INFO, in that order.
	 */
	private void sendDeviceInformation()
	{
		String version = "";
		try
		{
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		}
		catch(Throwable t) {}
		// Twelve values: WATCH_DEVICE_INFO needs a name for each, in this order, or the loop below
		// goes out of bounds. %.2f uses the default locale, so the decimal mark may be a comma,
		// and -1 is sent as -1.00.
		String[] values = { version, Build.VERSION.RELEASE, String.valueOf(Build.VERSION.SDK_INT), String.valueOf(width),
				String.valueOf(height), String.valueOf(getResources().getDisplayMetrics().densityDpi),
				String.format("%.2f", calculateScreenDiagonal()), String.format("%.2f", calculateDensity()),
				Build.MANUFACTURER, Build.BRAND, Build.MODEL, Build.DEVICE };
		DataMap dataMap = new DataMap();
		for (int i = 0; i < values.length; i++)
			dataMap.putString(WearablesPhoneComponentDataLayerListenerService.WATCH_DEVICE_INFO[i], values[i]);
		WearablesWatchComponentDataLayerListenerService.sendDeviceInformation(dataMap);
		WearablesWatchComponentDataLayerListenerService.sendFlurryEventWithParameters(WearablesWatchComponentDataLayerListenerService.FLURRY_EVENT_DEVICE_INFO,
				WearablesPhoneComponentDataLayerListenerService.WATCH_DEVICE_INFO, values);
	}

	public static void sendDataMapRequestOnConnection(String path, DataMap dataMap)
	{
		// Only queued here; the item is sent by onConnected at the next connection.
		PutDataMapRequest request = PutDataMapRequest.create(path);
		request.getDataMap().putAll(dataMap);
		synchronized (pendingDataMapRequests)
		{
			pendingDataMapRequests.add(request);
		}
	}

	//////////////
	// Toolbar
	//////////////

	public void settings()
	{
		startActivity(new Intent(this, Preferences.class));
	}

	// The first undo and the first hint of each game are reported.
	public void undo()
	{
		if (!undoUsedThisGame)
			WearablesWatchComponentDataLayerListenerService.sendFlurryEvent(WearablesWatchComponentDataLayerListenerService.FLURRY_EVENT_UNDO);
		undoUsedThisGame = true;
		mwview.undo();
	}

	public void play()
	{
		mwview.askDealType();
	}

	public void hints()
	{
		if (!hintsUsedThisGame)
			WearablesWatchComponentDataLayerListenerService.sendFlurryEvent(WearablesWatchComponentDataLayerListenerService.FLURRY_EVENT_HINTS);
		hintsUsedThisGame = true;
		mwview.hints();
	}

	public void autoComplete()
	{
		mwview.autoComplete(true);
	}

	public void winning()
	{
		mwview.askWinning();
	}

	public void google()
	{
		// While googlePlay is set, the sign-in callbacks below go to it.
		googlePlay = new GooglePlay(this);
	}

	//////////////
	// Play services
	//////////////

	public void onSignInSucceeded(boolean userInitiatedSignIn)
	{
		if (googlePlay != null)
			googlePlay.onSignInFinished(false, userInitiatedSignIn, false);
	}

	public void onSignInFailed(boolean userInitiatedSignIn, boolean cancelled)
	{
		if (googlePlay != null)
			googlePlay.onSignInFinished(true, userInitiatedSignIn, cancelled);
	}

	public void onSignOut()
	{
		if (googlePlay != null)
			googlePlay.onSignOutFinished();
	}

	// Nothing asks PlayServices to load achievements.
	public void onAchievementsLoaded(Map<String,Achievement> achievementMap)
	{
	}

	public void onGooglePlayActivityReturn()
	{
		if (googlePlay != null)
			googlePlay.onGooglePlayActivityReturn();
	}

	//////////////
	// Static helpers
	//////////////

	public static boolean isPaused()
	{
		return paused;
	}

	public static void refreshSettings()
	{
		// Without a running game the old settings are kept.
		if (appInstance != null)
			settings = appInstance.getSharedPreferences("MWSolitaire", MODE_PRIVATE);
	}

	public static void newSettings()
	{
		// Needs the game created in onCreate: mwview is not checked here.
		mwview.newSettings();
	}

	public static void syncSize()
	{
		mwview.syncSize();
	}

	public static void refreshLabels()
	{
		// Preferences also runs without the watch game.
		if (mwview != null)
			mwview.refreshLabels();
	}

	public static boolean isMultiplayer()
	{
		return mwview.isMultiplayer();
	}

	public static void bringToolbarToFront()
	{
		mwview.bringToolbarToFront();
	}

	public static void bringSolutionControlsToFront()
	{
		mwview.bringSolutionControlsToFront();
	}

	public static void showCongratsScreen()
	{
		mwview.showCongratsScreen();
	}

	public static void alertbox(String message, boolean sounds)
	{
		try
		{
			// Built on appInstance; if the game is gone or its window cannot show the dialog, the
			// throw is caught and no message appears.
			AlertDialog alert = new AlertDialog.Builder(appInstance).setMessage(message).setCancelable(true)
					.setPositiveButton(R.string.ok, null).create();
			alert.show();
			Button b = alert.getButton(DialogInterface.BUTTON_POSITIVE);
			// The sound setting is skipped when the dialog has no OK button.
			if (b != null)
				b.setSoundEffectsEnabled(sounds);
		}
		catch(Throwable t) {}
	}

	/**
	 * The watch does not fetch winning deals from the web itself: it asks the phone for them
	 * (WearablesWatchComponentDataLayerListenerService.requestWinningDealFromPhone).
	 */
	public static boolean winDealOK()
	{
		return false;
	}

	public static int getCardW()
	{
		return cardW;
	}

	public static int getCardH()
	{
		return cardH;
	}

	/**
	 * The watch has a single card face set, the square_ drawables; Preferences keeps the chosen
	 * value in "cfValue" and there is nothing more to switch.
	 */
	public static void chooseCardFace(String value)
	{
	}

	/**
	 * Throws when the game is not running; callers fall back to their defaults.
	 */
	private static DisplayMetrics getMetrics()
	{
		DisplayMetrics dm = new DisplayMetrics();
		appInstance.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm;
	}

	public static int calculateWidth()
	{
		try
		{
			return getMetrics().widthPixels;
		}
		catch(Throwable t)
		{
			return width;		// as a backup go with existing value
		}
	}

	public static int calculateHeight()
	{
		try
		{
			return getMetrics().heightPixels;
		}
		catch(Throwable t)
		{
			return height;		// as a backup go with existing value
		}
	}

	// screen diagonal in inches, or -1 if it cannot be determined
	public static double calculateScreenDiagonal()
	{
		try
		{
			DisplayMetrics dm = getMetrics();
			// densityDpi is the density bucket, so this is approximate: 320 x 320 px at 240 dpi
			// gives 452.5 / 240 = 1.89 inches.
			return Math.sqrt((double) dm.widthPixels * dm.widthPixels + (double) dm.heightPixels * dm.heightPixels) / dm.densityDpi;
		}
		catch(Throwable t)
		{
			return -1;
		}
	}

	// ratio to the 160 dpi baseline, or -1 if it cannot be determined
	public static double calculateDensity()
	{
		try
		{
			// For example, 240 dpi gives 1.5.
			return getMetrics().densityDpi / 160.0;
		}
		catch(Throwable t)
		{
			return -1;
		}
	}

	/**
	 * Started when the player leaves the app from one of its other screens: if they are not back
	 * in PROCESS_KILL_DELAY, that screen and the game are closed.
	 */
	public static void startProcessKillTimer(final Activity activity)
	{
		// Cleared first so only one timer is pending; starting again pushes the deadline back.
		clearProcessKillTimer();
		// Bound to the calling thread's Looper, so this must be called from a thread that has one,
		// as the main thread does.
		processKillHandler = new Handler();
		processKillHandler.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				// With no activity given, only the game closes.
				if (activity != null)
					activity.finish();
				if (appInstance != null)
					appInstance.finish();
			}
		}, PROCESS_KILL_DELAY);
	}

	public static void clearProcessKillTimer()
	{
		if (processKillHandler != null)
			processKillHandler.removeCallbacksAndMessages(null);
		processKillHandler = null;
	}
}

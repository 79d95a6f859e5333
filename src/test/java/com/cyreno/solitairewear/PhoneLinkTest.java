/*
 * Robolectric tests of the phone's main menu and its exchange with the watch game. Each test
 * builds the MainMenu activity, starts the watch Solitaire through Watch.start, or does both, then
 * taps controls. Effects that cross the link arrive asynchronously, so the tests poll with
 * Watch.await for popups, toasts, shared preferences, broadcasts and FlurryAgent events. Static
 * state shared between tests (Solitaire.appInstance, the FlurryAgent event list and
 * Wearable.connected) is reset in pair and unpair.
 */
package com.cyreno.solitairewear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.wearable.Wearable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The phone companion and its link with the watch: both programs run here, and the data-layer
 * stand-in carries what one sends to the other's listener service on its own thread.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneLinkTest {

	/**
	 * Its Robolectric shadow records the popups, started activities and broadcasts that the tests
	 * inspect.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void pair() {
		// A watch instance left over from an earlier test would otherwise still be visible through
		// this static field.
		Solitaire.appInstance = null;
		FlurryHelper.endWatchAppFlurrySessionFromService();
		// Cleared after the session is ended, so a test's event list holds only what that test
		// caused.
		FlurryAgent.events.clear();
	}

	@After
	public void unpair() {
		// Restored after every test because the play-on-watch test sets it false, and a static
		// field would carry that into later tests.
		Wearable.connected = true;
	}

	@Test
	public void phoneStartShowsTheMainMenu() {
		assertEquals(Arrays.asList("Play on Watch", "Statistics", "Settings", "More Games"), texts(phone().get().findViewById(R.id.main_view)));
	}

	@Test
	public void playOnWatchStartsTheWatchGameOrAsksToCheckTheConnection() throws Exception {
		MainMenu menu = phone().get();
		tap(menu, "Play on Watch");
		// The popup shows up asynchronously, so this polls until it is showing and lists the
		// play-on-watch message among its direct children.
		Watch.await(() -> {
			PopupWindow popup = shadowOf(app).getLatestPopupWindow();
			return popup != null && popup.isShowing() && texts(popup.getContentView()).contains(app.getString(R.string.play_on_watch_message));
		});
		// The watch game's start was queued by the same tap; started() drains the queue looking
		// for it.
		assertTrue(started(Solitaire.class).getAsBoolean());

		// With the link reported down, the same button gives a toast instead of the popup.
		Wearable.connected = false;
		tap(menu, "Play on Watch");
		Watch.await(() -> "Please check your Bluetooth Connection".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void aGameLostOnTheWatchShowsOnThePhonesStatistics() throws Exception {
		Solitaire watch = Watch.start();
		Watch.tap(watch, "Random Shuffle");
		watch.onBackPressed();
		// Leaving the first deal for a new one is expected to record it as a loss on the phone.
		Watch.find(watch, ImageView.class).get(2).performClick(); // the pause menu's New Game: back to the title
		Watch.tap(watch, "Random Shuffle");
		SharedPreferences phoneStats = app.getSharedPreferences("MWSolitaireWear", Context.MODE_PRIVATE);
		// The phone's preferences are written across the link, so this waits rather than reads
		// once.
		Watch.await(() -> phoneStats.getInt("GamesLost1", 0) == 1);

		MainMenu menu = phone().get();
		tap(menu, "Statistics");
		// Robolectric does not launch activities itself, so the Statistics screen is built from
		// the intent the menu started.
		Statistics screen = Robolectric.buildActivity(Statistics.class, shadowOf(menu).getNextStartedActivity()).setup().get();
		assertEquals("1", ((TextView) screen.findViewById(R.id.gameslost1)).getText().toString());
	}

	@Test
	public void moreGamesOpensFromTheMainMenuAndFromTheWatch() throws Exception {
		tap(phone().get(), "More Games");
		// The phone's tap starts the activity synchronously, so a single check is enough here; the
		// watch's request below goes through the link and needs await.
		assertTrue(started(MoreGamesActivity.class).getAsBoolean());

		Solitaire watch = Watch.start();
		watch.showCrossPromoScreen(true);
		Watch.find(watch, WearablesCrossPromoScreen.class).get(0).performClick();
		Watch.await(started(MoreGamesActivity.class));
	}

	@Test
	public void settingsChangedOnThePhoneReachTheWatch() throws Exception {
		Watch.start();
		ActivityController<MainMenu> phone = phone();
		tap(phone.get(), "Settings");
		Preferences settings = Robolectric.buildActivity(Preferences.class, shadowOf(phone.get()).getNextStartedActivity()).setup().get();
		// The menu is paused and stopped while settings are in front, then restarted and resumed,
		// matching the lifecycle of returning from the settings screen.
		phone.pause().stop();
		Preference drawThree = settings.findPreference("drawThreeCheckBox");
		// Clicking a checkbox preference toggles it, and the click needs the PreferenceScreen that
		// holds it.
		drawThree.performClick((PreferenceScreen) settings.findPreference("preferenceScreen"));
		settings.finish();
		phone.restart().start().resume();
		// Only the watch's side of the link sets the current game's draw with the saved one.
		Watch.await(() -> Solitaire.settings.getBoolean("CurrDrawThree", false));
	}

	@Test
	public void theWatchsAnalyticsAndDetailsReachThePhone() throws Exception {
		Solitaire watch = Watch.start();
		Watch.tap(watch, "Random Shuffle");
		for (int i = 0; i < 2; i++) {
			PlayAidsTest.press(PlayAidsTest.hintButton(watch));
			PlayAidsTest.press(PlayAidsTest.undoButton(watch));
		}
		watch.onBackPressed();
		Watch.find(watch, ImageView.class).get(0).performClick(); // the pause menu's Redeal
		Watch.await(() -> FlurryAgent.events.contains("wRedeal {Screen=Pause}"));
		assertTrue(FlurryHelper.watchAppSessionIsActive());
		SharedPreferences phone = app.getSharedPreferences("MWSolitaireWear", Context.MODE_PRIVATE);
		// Build.MODEL is Robolectric's value, so the phone must hold exactly what the watch
		// reported.
		Watch.await(() -> Build.MODEL.equals(phone.getString("Watch_Model", null)));
		assertEquals("1.0", phone.getString("Watch_Solitaire Wear Version", null));
		// Passes once any broadcast intent carries the wearableLastRunTimestamp extra, whatever
		// its value.
		Watch.await(() -> {
			for (Intent i : shadowOf(app).getBroadcastIntents())
				if (i.hasExtra("wearableLastRunTimestamp"))
					return true;
			return false;
		});

		watch.onBackPressed();
		Watch.find(watch, ImageView.class).get(3).performClick(); // the pause menu's Exit
		// Tears down the watch activity so its exit is reported before the wait below.
		Watch.started.pause().stop().destroy();
		Watch.await(() -> FlurryAgent.events.contains("wExit {Method=Menu}"));
		// Copied so that removing an entry leaves the shared FlurryAgent list untouched.
		List<String> events = new ArrayList<String>(FlurryAgent.events);
		// Index 1 is the device-info event; it is checked by prefix because its other fields vary,
		// which lets the rest be compared exactly.
		assertTrue(events.remove(1).startsWith("wDeviceInfo {Android Ver=" + Build.VERSION.RELEASE + ", "));
		// Only the first hint and undo of a game are reported.
		assertEquals(Arrays.asList("wLaunch {Resume=No}", "wGameDealt", "wRDeal", "wHint", "wUndo", "wGameDealt",
				"wRedeal {Screen=Pause}", "wExit {Method=Menu}"), events);
	}

	private static ActivityController<MainMenu> phone() {
		// setup takes the activity through create, start and resume, and idling the main looper
		// then runs the work it posted.
		ActivityController<MainMenu> phone = Robolectric.buildActivity(MainMenu.class).setup();
		ShadowLooper.idleMainLooper();
		return phone;
	}

	private static List<String> texts(View view) {
		// Collects only direct TextView children, in child order; nested views are skipped, and a
		// view that is not a ViewGroup throws ClassCastException.
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			if (((ViewGroup) view).getChildAt(i) instanceof TextView)
				texts.add(((TextView) ((ViewGroup) view).getChildAt(i)).getText().toString());
		return texts;
	}

	private static void tap(MainMenu menu, String text) {
		ViewGroup main = menu.findViewById(R.id.main_view);
		// Clicks every Button whose label matches; when none matches, nothing happens and the test
		// fails later on what it awaits.
		for (int i = 0; i < main.getChildCount(); i++)
			if (main.getChildAt(i) instanceof Button && text.equals(((Button) main.getChildAt(i)).getText().toString()))
				main.getChildAt(i).performClick();
	}

	private BooleanSupplier started(Class<?> activity) {
		// Each evaluation pops started intents until one names the class, and intents it pops are
		// gone. For example, with Statistics then MoreGamesActivity queued, asking for
		// MoreGamesActivity consumes both and returns true.
		return () -> {
			for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; )
				if (i.getComponent().getClassName().equals(activity.getName()))
					return true;
			return false;
		};
	}
}

/*
 * Robolectric tests for the watch game's settings screen. Each test starts the game with
 * Watch.start, opens Preferences through openSettings, and works its preferences with click and
 * choose. It then checks the result in one of three places: the running game's static state
 * (Solitaire.settings, Score, and private MWView fields read by reflection through field), the
 * game window, or the activities and intents that Preferences starts. click and choose drain the
 * main looper after each click, so any dialog, toast or activity start has happened before the
 * next step.
 */
package com.cyreno.solitairewear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceScreen;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/** The watch game with a deal on, and its settings screen opened from the toolbar. */
	static Preferences openSettings(Solitaire solitaire) {
		// A deal has to be on screen before the Settings caption is tapped.
		Watch.tap(solitaire, "Random Shuffle");
		Watch.tap(solitaire, "Settings");
		// Robolectric only records the Intent that Solitaire started and does not launch it, so
		// Preferences is built here from that Intent and taken through create, start and resume by
		// setup().
		return Robolectric.buildActivity(Preferences.class, shadowOf(solitaire).getNextStartedActivity()).setup().get();
	}

	/**
	 * Clicks a preference the way its screen would, so the preference's own listeners run. Idling
	 * the main looper then runs whatever the click posted, so callers can assert straight after.
	 */
	static void click(Preferences p, String key) {
		// The preference keyed "preferenceScreen" must be a PreferenceScreen, or the cast throws
		// ClassCastException.
		p.findPreference(key).performClick((PreferenceScreen) p.findPreference("preferenceScreen"));
		ShadowLooper.idleMainLooper();
	}

	/** Opens a list setting and picks the entry at that place in its dialog. */
	static void choose(Preferences p, String key, int entry) {
		click(p, key);
		// clickOnItem takes a 0-based position in the dialog's list, so choose(p, "bgPref", 1)
		// picks the second entry.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(entry);
		ShadowLooper.idleMainLooper();
	}

	/**
	 * getDeclaredField finds only fields declared in MWView itself, not inherited ones, and throws
	 * NoSuchFieldException for any other name. Primitive fields come back boxed, hence the
	 * (Boolean) casts and the Integer comparisons below.
	 */
	static Object field(MWView game, String name) throws Exception {
		Field f = MWView.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(game);
	}

	@Test
	public void eachSettingReachesTheRunningGame() throws Exception {
		Solitaire solitaire = Watch.start();
		Preferences p = openSettings(solitaire);
		// Each checkbox is clicked exactly once from a fresh start, so each assert below expects
		// the value after a single toggle.
		for (String key : new String[] { "soundsCheckBox", "tapMoveCheckBox", "backundoCheckBox", "rightHandCheckBox",
				"fullscreenCheckBox", "congratsCheckBox", "drawThreeCheckBox", "cumulativeCheckBox", "timeMovesCheckBox",
				"autoHintsCheckBox" })
			click(p, key);
		choose(p, "animationsAndSoundsPref", 1);
		choose(p, "orPref", 2);
		choose(p, "scorePref", 2);
		choose(p, "bgPref", 1);

		// mwview and settings are static on Solitaire, so they are read from the class rather than
		// from the activity.
		MWView game = Solitaire.mwview;
		assertFalse(Solitaire.settings.getBoolean("Sounds", true));
		assertFalse((Boolean) field(game, "tapMove"));
		assertTrue(game.backUndo);
		assertFalse(game.rightHand);
		// Fullscreen is checked on the game window's layout flags, not on a saved value.
		assertTrue((solitaire.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(Solitaire.congratsOff);
		assertTrue((Boolean) field(game, "drawThree"));
		assertTrue(Score.isVegasCumulative());
		assertFalse((Boolean) field(game, "timeMoves"));
		assertFalse((Boolean) field(game, "useAutoHints"));
		// A stored value is not always the entry index: entry 1 of animationsAndSoundsPref gives
		// 0, while entry 2 of orPref gives 2 and entry 1 of bgPref gives 1.
		assertEquals(0, field(game, "animationsAndSounds"));
		assertEquals(2, Solitaire.settings.getInt("Orientation", 0));
		assertEquals(Score.VEGAS, Score.getConfiguredScoring());
		assertEquals(1, field(game, "backgroundIndex"));

		((Button) p.findViewById(R.id.settings_done)).performClick();
		// The Done button must finish the settings activity.
		assertTrue(p.isFinishing());
	}

	@Test
	public void drawThreeCannotChangeDuringAMatch() throws Exception {
		Solitaire solitaire = Watch.start();
		Preferences p = openSettings(solitaire);
		Field multi = MWView.class.getDeclaredField("multi");
		multi.setAccessible(true);
		// Only the private multi flag on the static game is set here, which is enough to make the
		// game count as being in a match.
		multi.set(Solitaire.mwview, true);
		click(p, "drawThreeCheckBox");
		assertEquals(p.getString(R.string.multi_nodraw3change), ShadowToast.getTextOfLatestToast());
		// The refusal has to leave all three unchanged: the checkbox, the saved DrawThree value
		// and the game's drawThree field.
		assertFalse(((CheckBoxPreference) p.findPreference("drawThreeCheckBox")).isChecked());
		assertFalse(Solitaire.settings.getBoolean("DrawThree", false));
		assertFalse((Boolean) field(Solitaire.mwview, "drawThree"));
	}

	/** The picker is answered with a picture, written where Preferences asked it to crop to. */
	static void pickPicture(Preferences p) throws Exception {
		// Takes the picker request that Preferences made off Robolectric's queue. If Preferences
		// made no request this is null, and the next line throws a NullPointerException.
		Intent pick = shadowOf(p).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		// The 200 by 200 JPEG is always written under TEMP_PHOTO_FILE in external storage, for a
		// card back as well as for a background.
		FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), Preferences.TEMP_PHOTO_FILE));
		picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
		out.close();
		// The result Intent is empty, so Preferences gets only the OK code, plus the file written
		// above.
		shadowOf(p).receiveResult(pick, Activity.RESULT_OK, new Intent());
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void aPictureBecomesTheBackgroundAndTheCardBack() throws Exception {
		// External storage must be reported as mounted before the game and Preferences start.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Solitaire solitaire = Watch.start();
		Preferences p = openSettings(solitaire);
		// Entry 3 of bgPref opens the picker; further down, entry 1 of cbPref does the same for
		// the card back.
		choose(p, "bgPref", 3);
		pickPicture(p);
		assertTrue(new File(p.getFilesDir(), Preferences.TEMP_PHOTO_FILE).length() > 0);
		assertEquals(ImageManager.CUSTOM, field(Solitaire.mwview, "backgroundIndex"));

		choose(p, "cbPref", 1);
		pickPicture(p);
		assertTrue(new File(p.getFilesDir(), Preferences.TEMP_PHOTO_FILE_CB).exists());
		assertEquals(ImageManager.CB_CUSTOM, field(Solitaire.mwview, "cardBackIndex"));
		Bitmap back = ((ImageManager) field(Solitaire.mwview, "imageManager")).getCardBack();
		// Robolectric's shadow bitmap records where a bitmap was decoded from, so a description
		// naming TEMP_PHOTO_FILE_CB shows the card back was read from that file.
		assertTrue(shadowOf(back).getDescription().contains(Preferences.TEMP_PHOTO_FILE_CB));
	}

	@Test
	@Config(qualifiers = "w640dp-h640dp")
	public void theCardFaceIsChosenFromImageRows() throws Exception {
		Solitaire solitaire = Watch.start();
		Preferences p = openSettings(solitaire);
		click(p, "cfPref");
		ListView rows = ShadowAlertDialog.getLatestAlertDialog().getListView();
		// Builds row 1 the way the list would build it. The row must be a TextView with a drawable
		// on its left, which is index 0 of getCompoundDrawables.
		TextView row = (TextView) rows.getAdapter().getView(1, null, rows);
		assertEquals("Classic", row.getText().toString());
		assertNotNull(row.getCompoundDrawables()[0]);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		// The row is captioned "Classic", but the value saved is "CLASSIC".
		assertEquals("CLASSIC", Solitaire.settings.getString("cfValue", null));
	}

	@Test
	public void theScreensAndActionsBehindTheSettings() throws Exception {
		Solitaire solitaire = Watch.start();
		Preferences p = openSettings(solitaire);

		click(p, "statsScreen");
		// Each started activity is only queued, so it is built from its Intent here to check that
		// the Intent opens a working screen.
		Statistics stats = Robolectric.buildActivity(Statistics.class, shadowOf(p).getNextStartedActivity()).setup().get();
		// A fresh game has won nothing, so the first games-won field reads 0.
		assertEquals("0", ((TextView) stats.findViewById(R.id.gameswon1)).getText().toString());
		click(p, "rulesPref");
		Rules rules = Robolectric.buildActivity(Rules.class, shadowOf(p).getNextStartedActivity()).setup().get();
		// rulesDone is called directly with a null View.
		rules.rulesDone(null);
		assertTrue(rules.isFinishing());

		click(p, "aliasPref");
		assertEquals(AliasConfig.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());

		for (String key : new String[] { "faqPref", "privacyPref", "copyrightPref" }) {
			click(p, key);
			Intent web = shadowOf(p).getNextStartedActivity();
			MobilityWeb page = Robolectric.buildActivity(MobilityWeb.class, web).setup().get();
			// Each of the three pages opens MobilityWeb, which must load exactly the URL given in
			// the "website" extra.
			assertEquals(web.getStringExtra("website"), shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
		}
		click(p, "facebookPref");
		assertTrue(shadowOf(p).getNextStartedActivity().getDataString().startsWith("http://m.facebook.com/"));
		click(p, "twitterPref");
		assertTrue(shadowOf(p).getNextStartedActivity().getDataString().startsWith("http://mobile.twitter.com/"));

		click(p, "supportEmailPref");
		// The started Intent wraps the mail Intent in EXTRA_INTENT, as a chooser Intent does, so
		// the mail's fields are read from the inner Intent.
		Intent mail = shadowOf(p).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("mailto:", mail.getDataString());
		assertEquals(p.getString(R.string.supportEmailAddress), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		click(p, "tellFriendPref");
		mail = shadowOf(p).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals(p.getString(R.string.friendEmailSubject), mail.getStringExtra(Intent.EXTRA_SUBJECT));

		click(p, "whatsNewPref");
		// What's New finishes Preferences and leaves a WhatsNewDialog showing.
		assertTrue(p.isFinishing());
		assertTrue(ShadowDialog.getLatestDialog() instanceof WhatsNewDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}

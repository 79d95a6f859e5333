package com.cyreno.solitairewear;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Test helper: the watch program as a player meets it, from its start.
 */
class Watch {

	/** The last start's lifecycle, for a test that ends the program. */
	static ActivityController<Solitaire> started;

	static Solitaire start() {
		// The game's static prompt and deal menu outlive an earlier test's activity, as they would a
		// restart of the program; each test starts with neither open.
		WearablesCustomPrompts.dismissPopup();
		try {
			// askAlert is static, so it is cleared with a null instance.
			java.lang.reflect.Field askAlert = MWView.class.getDeclaredField("askAlert");
			askAlert.setAccessible(true);
			askAlert.set(null, null);
		} catch (ReflectiveOperationException e) {
			// A renamed field fails the test here instead of leaving an old prompt open.
			throw new AssertionError(e);
		}
		started = Robolectric.buildActivity(Solitaire.class).setup();
		Solitaire solitaire = started.get();
		// Runs what the start posted, so the title screen is built before a test reads it.
		ShadowLooper.idleMainLooper();
		return solitaire;
	}

	static <T extends View> List<T> find(Solitaire solitaire, Class<T> type) {
		List<T> found = new ArrayList<T>();
		find(solitaire.getWindow().getDecorView(), type, found);
		return found;
	}

	/**
	 * Hidden views and all their children are left out, so tap and texts only see what a player
	 * could.
	 */
	private static <T extends View> void find(View v, Class<T> type, List<T> found) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (type.isInstance(v))
			found.add(type.cast(v));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				find(((ViewGroup) v).getChildAt(i), type, found);
	}

	/** Taps the text on screen, or the button nearest above it (the title screen's captions). */
	static void tap(Solitaire solitaire, String text) {
		// The first matching text in tree order wins.
		for (TextView t : find(solitaire, TextView.class))
			if (text.equals(t.getText().toString())) {
				View tapped = t;
				int x = t.getLeft() + t.getWidth() / 2;
				// A caption with no listener gives way to the clickable view above it whose centre
				// is nearest in x. For example, with the text centred at 100 and buttons at 90 and
				// 130, the one at 90 is tapped. getLeft and getTop are relative to each view's
				// parent.
				for (View v : find(solitaire, View.class))
					if (!t.hasOnClickListeners() && v.hasOnClickListeners() && v.getTop() < t.getTop()
							&& (tapped == t || Math.abs(v.getLeft() + v.getWidth() / 2 - x) < Math.abs(tapped.getLeft() + tapped.getWidth() / 2 - x)))
						tapped = v;
				tapped.performClick();
				ShadowLooper.idleMainLooper();
				return;
			}
		throw new AssertionError("not on screen: " + text);
	}

	static List<String> texts(Solitaire solitaire) {
		List<String> texts = new ArrayList<String>();
		for (TextView t : find(solitaire, TextView.class))
			texts.add(t.getText().toString());
		return texts;
	}

	/** Waits up to 10 s for what other threads deliver, running what they post to the main thread as its clock moves on. */
	static void await(BooleanSupplier done) throws InterruptedException {
		// Polls every 20 ms and moves the main looper's clock 50 ms each round. The limit is 10 s
		// of wall time.
		for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
		}
	}
}

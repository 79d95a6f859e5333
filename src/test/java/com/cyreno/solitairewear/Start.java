/*
 * Builds the launcher activity named by the start system property, which defaults to Solitaire,
 * and runs its posted work. It then prints an outline of its window and of any dialog showing.
 * print walks the view tree, skipping hidden views and everything under them. It lists each view
 * with text and each clickable non-group view, and uses the same indent at every depth.
 */
package com.cyreno.solitairewear;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts one program's launcher activity under Robolectric and prints what its screen shows:
 * mvn -q test -Dtest=Start -Dstart=Solitaire (the watch) or -Dstart=MainMenu (the phone).
 * Left out of the test run unless named.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		// Class.forName throws if the named class does not exist, and asSubclass throws
		// ClassCastException if it is not an Activity. For example, -Dstart=MainMenu loads
		// com.cyreno.solitairewear.MainMenu.
		Class<? extends Activity> launcher = Class.forName("com.cyreno.solitairewear." + System.getProperty("start", "Solitaire")).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher).setup().get();
		ShadowLooper.idleMainLooper();
		System.out.println(launcher.getSimpleName() + " shows:");
		print(activity.getWindow().getDecorView(), "  ");
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("and on top, a dialog:");
			print(dialog.getWindow().getDecorView(), "  ");
		}
	}

	private static void print(View v, String indent) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			System.out.println(indent + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
		else if (!(v instanceof ViewGroup) && v.isClickable())
			System.out.println(indent + v.getClass().getSimpleName() + " (button)");
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), indent);
	}
}

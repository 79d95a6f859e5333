package com.cyreno.solitairewear;

/**
 * State of the congratulations screen shown after a win.
 */
public class Congratulations {
	// Cleared by MWView when a win is to show the screen.
	public static boolean donePressed = false;
}

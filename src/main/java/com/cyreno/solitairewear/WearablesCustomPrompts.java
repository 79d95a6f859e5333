/*
 * Builds full-screen prompt popups over the activity's decor view, placing every child at absolute
 * pixel positions scaled from the screen size the caller passes in. The auto-complete prompt shows
 * a title, a message and close and confirm buttons, and it pauses Solitaire.mwview once it is on
 * screen. Its buttons pass the player's choice to autoComplete, resume the view and then dismiss
 * the popup. The basic prompt shows a caller-supplied message with only a close button. Both share
 * one static popupWindow that works as a guard: a show call does nothing while a prompt is open,
 * and dismissPopup clears it.
 */
package com.cyreno.solitairewear;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

public class WearablesCustomPrompts {

    /**
     * Non-null while a prompt is on screen. Both show methods check it, so at most one prompt is
     * open at a time, and only dismissPopup sets it back to null.
     */
    private static PopupWindow popupWindow;
    /**
     * Root layout of the most recently built prompt; each show call replaces it.
     */
    private static AbsoluteLayout windowLayout;

    /**
     * All sizes and positions are in pixels. The method does nothing if the activity instance is
     * null or a prompt is already open.
     */
    public static void showAutoCompletePopup(int screenWidth, int screenHeight) {

        if (Solitaire.appInstance != null && popupWindow == null) {
            windowLayout = new AbsoluteLayout(Solitaire.appInstance);
            windowLayout.setBackgroundResource(R.drawable.prompt_medium);
            windowLayout.setLayoutParams(new AbsoluteLayout.LayoutParams(screenWidth, screenHeight, 0, 0));

            // Left inset of the content; only the buttons use it. On a 320 px wide screen, 320 *
            // 0.03 = 9.6 rounds to 10.
            int popupContentXPosition = Math.round(screenWidth * 0.03f);
            // On a 320 px tall screen, 320 * 0.241 = 77.12 rounds to 77.
            int popupContentYPosition = Math.round(screenHeight * 0.241f);
            // Rounded to a whole pixel so that messageYPosition, which adds Math.round(textSize), stays
            // in step with the title's real height. On a 320 px tall screen this gives textSize = 26 and
            // a buffer of 10.
            float textSize = Math.round(screenHeight * 0.0825f);          // This is the font size
            int textViewYBuffer = Math.round(textSize * 0.375f);          // This is a buffer between the textViews

            // Create and place the title text view
            int titleYPosition = popupContentYPosition + textViewYBuffer;
            // With the 320 px numbers above, the title sits at y = 77 + 10 = 87 and the message at
            // 87 + 26 + 10 = 123.
            int messageYPosition = titleYPosition + Math.round(textSize) + textViewYBuffer;
            TextView popupTitle = new TextView(Solitaire.appInstance);
            popupTitle.setText(R.string.autoPromptTitle);
            popupTitle.setTextColor(Color.BLACK);
            popupTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            popupTitle.setTypeface(Typeface.DEFAULT_BOLD);
            popupTitle.setGravity(Gravity.CENTER_HORIZONTAL);
            popupTitle.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
            popupTitle.setIncludeFontPadding(false);                // If false, the additional spacing (top/bottom) is not included.
            // The title spans the full screen width at x = 0, so CENTER_HORIZONTAL gravity centres
            // its text across the whole screen.
            popupTitle.setLayoutParams(new AbsoluteLayout.LayoutParams(screenWidth, screenHeight, 0, titleYPosition));
            windowLayout.addView(popupTitle);

            // Create and place the prompt's message
            TextView popupMessage = new TextView(Solitaire.appInstance);
            popupMessage.setText(R.string.autoPromptMessage);
            popupMessage.setTextColor(Color.BLACK);
            popupMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            popupMessage.setGravity(Gravity.CENTER_HORIZONTAL);
            popupMessage.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
            popupMessage.setIncludeFontPadding(false);
            popupMessage.setLayoutParams(new AbsoluteLayout.LayoutParams(screenWidth, screenHeight, 0, messageYPosition));
            windowLayout.addView(popupMessage);

            // Define the button Drawables
            Resources resources = Solitaire.appInstance.getResources();
            // A StateListDrawable uses the first entry whose state set matches, and the empty set
            // matches every state, so the pressed entry must be added before the default one.
            StateListDrawable closeButtonDrawables = new StateListDrawable();
            closeButtonDrawables.addState(new int[] {android.R.attr.state_pressed}, resources.getDrawable(R.drawable.btn_prompt_close_down));
            closeButtonDrawables.addState(new int[] {}, resources.getDrawable(R.drawable.btn_prompt_close_up));
            StateListDrawable confirmButtonDrawables = new StateListDrawable();
            confirmButtonDrawables.addState(new int[] {android.R.attr.state_pressed}, resources.getDrawable(R.drawable.btn_prompt_ok_down));
            confirmButtonDrawables.addState(new int[] {}, resources.getDrawable(R.drawable.btn_prompt_ok_up));

            // Now place the two buttons
            // These relative sizes are for the "medium" prompt
            int buttonWidth = (int) (screenHeight * 0.25f);
            int buttonHeight = (int) (screenHeight * 0.25625f);
            int buttonXOffset = Math.round(screenWidth * 0.0375f);
            int button1XPosition = popupContentXPosition + buttonXOffset;
            // Mirrors the first button so both buttons sit the same distance from their screen
            // edges.
            int button2XPosition = (screenWidth - button1XPosition - buttonWidth);
            int buttonYPosition = (int) (screenHeight * 0.75f) - buttonHeight;

            ImageView closeButton = new ImageView(Solitaire.appInstance);
            closeButton.setImageDrawable(closeButtonDrawables);
            closeButton.setLayoutParams(new AbsoluteLayout.LayoutParams(buttonWidth, buttonHeight, button1XPosition, buttonYPosition));
            closeButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // Close passes false and confirm passes true. Any throw is swallowed, so
                        // if an earlier call in the block throws, the later ones do not run and
                        // the prompt stays open.
                        Solitaire.mwview.autoComplete(false);
                        Solitaire.mwview.resume();
                        dismissPopup();
                    } catch (Throwable e) {
                    }
                }
            });
            windowLayout.addView(closeButton);

            ImageView confirmButton = new ImageView(Solitaire.appInstance);
            confirmButton.setImageDrawable(confirmButtonDrawables);
            confirmButton.setLayoutParams(new AbsoluteLayout.LayoutParams(buttonWidth, buttonHeight, button2XPosition, buttonYPosition));
            confirmButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        Solitaire.mwview.autoComplete(true);
                        Solitaire.mwview.resume();
                        dismissPopup();
                    } catch (Throwable e) {
                    }
                }
            });
            windowLayout.addView(confirmButton);

            // The window is as large as the screen and is shown at (0, 0) with no gravity, so the
            // layout coordinates above are screen coordinates.
            popupWindow = new PopupWindow(windowLayout, screenWidth, screenHeight);
            popupWindow.setAnimationStyle(R.style.AppearPopup);
            popupWindow.showAtLocation(Solitaire.appInstance.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);

            try {
                // The game view is paused only after the popup is shown; a failure here is ignored
                // and the prompt stays up.
                Solitaire.mwview.pause();
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Shows the given message on the small prompt background. It follows the same guard as the
     * auto-complete prompt and does not pause the game view.
     */
    public static void showBasicPrompt(String message, int screenWidth, int screenHeight) {

        if (Solitaire.appInstance != null && popupWindow == null) {
            windowLayout = new AbsoluteLayout(Solitaire.appInstance);
            windowLayout.setBackgroundResource(R.drawable.prompt_small);
            windowLayout.setLayoutParams(new AbsoluteLayout.LayoutParams(screenWidth, screenHeight, 0, 0));

            float textSize = Math.round(screenHeight * 0.0825f);          // This is the font size
            // The message box covers 56.25% by 25% of the screen at (9.375%, 37.5%), and CENTER
            // gravity centres the text inside it. On 320 x 320 that is a 180 x 80 box at (30,
            // 120).
            int fixedTextViewWidth = Math.round(screenWidth * 0.5625f);
            int fixedTextViewHeight = Math.round(screenHeight * 0.25f);
            int messageXPosition = Math.round(screenWidth * 0.09375f);
            int messageYPosition = Math.round(screenHeight * 0.375f);

            // Create and place the prompt's message
            TextView popupMessage = new TextView(Solitaire.appInstance);
            popupMessage.setText(message);
            popupMessage.setTextColor(Color.BLACK);
            popupMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            popupMessage.setGravity(Gravity.CENTER);
            popupMessage.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
            popupMessage.setIncludeFontPadding(false);
            popupMessage.setLayoutParams(new AbsoluteLayout.LayoutParams(fixedTextViewWidth, fixedTextViewHeight, messageXPosition, messageYPosition));
            windowLayout.addView(popupMessage);

            // Define the close button Drawables
            Resources resources = Solitaire.appInstance.getResources();
            StateListDrawable closeButtonDrawables = new StateListDrawable();
            closeButtonDrawables.addState(new int[] {android.R.attr.state_pressed}, resources.getDrawable(R.drawable.btn_prompt_close_down));
            closeButtonDrawables.addState(new int[] {}, resources.getDrawable(R.drawable.btn_prompt_close_up));

            // Now place the close button
            int buttonWidth = (int) (screenHeight * 0.25f);
            int buttonHeight = (int) (screenHeight * 0.25625f);
            int buttonXOffset = Math.round(screenWidth * 0.0375f);
            // Places the button against the right side. On 320 x 320 this gives x = 312 - 80 - 12
            // = 220 and y = round(160 - 41) = 119.
            int buttonXPosition = Math.round(screenWidth * 0.975f) - buttonWidth - buttonXOffset;
            int buttonYPosition = Math.round((screenHeight * 0.5f) - (buttonHeight * 0.5f));

            ImageView closeButton = new ImageView(Solitaire.appInstance);
            closeButton.setImageDrawable(closeButtonDrawables);
            closeButton.setLayoutParams(new AbsoluteLayout.LayoutParams(buttonWidth, buttonHeight, buttonXPosition, buttonYPosition));
            closeButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // Closing this prompt only dismisses it and leaves the game view
                        // untouched.
                        dismissPopup();
                    } catch (Throwable e) {
                    }
                }
            });
            windowLayout.addView(closeButton);

            popupWindow = new PopupWindow(windowLayout, screenWidth, screenHeight);
            popupWindow.setAnimationStyle(R.style.AppearPopup);
            popupWindow.showAtLocation(Solitaire.appInstance.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * Dismisses the open prompt, if any. The field is cleared only after dismiss returns without
     * throwing, and the show methods check that field before building a new prompt.
     */
    public static void dismissPopup() {

        if (popupWindow != null) {
            try {
                popupWindow.dismiss();
                popupWindow = null;
            } catch (Throwable e) {
            }
        }
    }
}

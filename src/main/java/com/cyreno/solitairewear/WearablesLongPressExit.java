/*
 * Lets a long press open the wearable DismissOverlayView, which offers to exit the app.
 * initLongPressDetector must run first. Touch handlers then feed their events to
 * longPressGestureRecognized, and when the detector reports a long press, showDismissOverlayView
 * puts a square popup holding the overlay above the activity.
 */
package com.cyreno.solitairewear;

import android.support.wearable.view.DismissOverlayView;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsoluteLayout;
import android.widget.PopupWindow;

public class WearablesLongPressExit {

    private static PopupWindow popupWindow;
    private static DismissOverlayView dismissOverlayView;
    private static GestureDetector longPressDetector;

    public static void initLongPressDetector() {

        if (Solitaire.appInstance != null) {

            // Create a gesture detector that waits for a long press gesture
            longPressDetector = new GestureDetector(Solitaire.appInstance, new GestureDetector.SimpleOnGestureListener() {

                public void onLongPress(MotionEvent e) {
                    showDismissOverlayView();
                }
            });
        }
    }

    /**
     * Returns false while no detector exists. Otherwise it returns the detector's own result for
     * whether it consumed the event.
     */
    public static boolean longPressGestureRecognized(MotionEvent touchEvent) {

        if (longPressDetector != null) {
            return longPressDetector.onTouchEvent(touchEvent);
        } else {
            return false;
        }
    }

    public static void showDismissOverlayView() {

        if (Solitaire.appInstance != null) {
            AbsoluteLayout windowLayout = new AbsoluteLayout(Solitaire.appInstance);
            // The popup is square, using Solitaire.width for both of its sides.
            windowLayout.setLayoutParams(new AbsoluteLayout.LayoutParams(Solitaire.width, Solitaire.width, 0, 0));

            dismissOverlayView = new DismissOverlayView(Solitaire.appInstance) {

                @Override
                public boolean performClick() {
                    // Clicking the overlay closes its popup before the default click handling
                    // runs.
                    dismissPopup();
                    return super.performClick();
                }
            };

            dismissOverlayView.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, AbsoluteLayout.LayoutParams.MATCH_PARENT, 0, 0));
            windowLayout.addView(dismissOverlayView);

            popupWindow = new PopupWindow(windowLayout, Solitaire.width, Solitaire.width);
            popupWindow.setAnimationStyle(R.style.AppearPopup);
            popupWindow.showAtLocation(Solitaire.appInstance.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
            // The overlay is shown only after its popup has been placed in a window.
            dismissOverlayView.show();
        }
    }

    public static void dismissPopup() {
        try {
            popupWindow.dismiss();
        } catch (Throwable e) {
        }
    }
}

/*
 * Shows a more-games promotion screen. showCrossPromoScreen picks a round or square background,
 * resets the wins-since-last-promo counter and clears waitingForAutoNavigation. A tap anywhere on
 * the view starts the more-games launch through the data layer listener service and sets that
 * flag, unless a connection response is still pending. A separate touch zone, with no drawable and
 * added at the top of the given view group, closes the screen and returns either to the title
 * screen or to gameplay with a new deal.
 */
package com.cyreno.solitairewear;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

public class WearablesCrossPromoScreen extends View {

    public static final int NUM_DEALS_PER_CROSS_PROMO_SCREEN = 3;
    public static final String PREFS_NUM_WINS_SINCE_LAST_CROSS_PROMO = "NUM_WINS_SINCE_LAST_CROSS_PROMO";
    /**
     * Shared flag, set when a more-games launch starts and cleared when this screen is shown or
     * closed.
     */
    public static boolean waitingForAutoNavigation = false;

    private Solitaire activity;
    private ViewGroup crossPromoViewGroup;

    public WearablesCrossPromoScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showCrossPromoScreen(ViewGroup vg, final Solitaire act, final boolean returnToTitle) {
        crossPromoViewGroup = vg;
        activity = act;

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        final int screenWidth = metrics.widthPixels;
        // Height is taken as equal to width, so the launch always receives a square size.
        final int screenHeight = screenWidth;

        boolean roundScreen = act.getSharedPreference("ROUND_SCREEN", false);

        // The counter is reset to 0 every time the screen is shown.
        act.putSharedPreference(PREFS_NUM_WINS_SINCE_LAST_CROSS_PROMO, 0);

        //shut off the waiting for auto navigation
        waitingForAutoNavigation = false;

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // Taps are ignored while the service still waits for a connection response, so a
                // second launch is not started over a pending one.
                if (!WearablesWatchComponentDataLayerListenerService.waitingForConnectionResponse) {

                    WearablesWatchComponentDataLayerListenerService
                            .sendFlurryEvent(WearablesWatchComponentDataLayerListenerService.FLURRY_EVENT_MORE_GAMES_CLICKED);
                    WearablesCrossPromoScreen.waitingForAutoNavigation = true;
                    WearablesWatchComponentDataLayerListenerService.launchMoreGames(returnToTitle, screenWidth,
                            screenHeight);
                }
            }
        });

        // The close zone is added to vg rather than to this view, anchored at y 0; each call adds
        // another zone.
        View closeButtonTouchZone = new View(getContext());
        closeButtonTouchZone.setVisibility(View.VISIBLE);
        closeButtonTouchZone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                waitingForAutoNavigation = false;
                if (returnToTitle) {
                    act.showTitleScreen();
                }
                else {
                    act.returnToGameplayScreenAndDeal(true, false);
                }
            }
        });

        int closeButtonWidth;
        int closeButtonHeight;
        int closeButtonXPosition;

        // At 320 px wide the zone is 76 by 108 at x 196 on round screens, and 90 by 85 at x 230 on
        // square ones.
        if (roundScreen) {
            setBackgroundResource(R.drawable.more_games_round);

            closeButtonWidth = Math.round(0.2375F * screenWidth);
            closeButtonHeight = Math.round(0.3375F * screenWidth);
            closeButtonXPosition = Math.round(0.6125F * screenWidth);
        } else {
            setBackgroundResource(R.drawable.more_games_square);

            closeButtonWidth = Math.round(0.28125F * screenWidth);
            closeButtonHeight = Math.round(0.265625F * screenWidth);
            closeButtonXPosition = Math.round(0.71875F * screenWidth);
        }


        crossPromoViewGroup.addView(closeButtonTouchZone, new AbsoluteLayout.LayoutParams(closeButtonWidth,
                closeButtonHeight, closeButtonXPosition, 0));
    }
}

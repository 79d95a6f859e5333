/*
 * A View that acts as the pause screen background and fills a given ViewGroup with a two-by-two
 * grid of image buttons (redeal, resume, new game, exit), with a caption under each and a header
 * above. setupPauseMenu must be called once after construction. It chooses round or square artwork
 * from the ROUND_SCREEN preference and the screen width, and it positions each child in absolute
 * pixels derived from the screen width alone. Clicks are handed to the Solitaire activity. Touches
 * on this view are fed to the long-press exit detector and are always consumed.
 */
package com.cyreno.solitairewear;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class WearablesPauseMenu extends View {

    private ViewGroup pauseMenuViewGroup;
    private Solitaire activity;
    private Context context;
    private Resources resources;

    private TextView headerTextView;

    private TextView reDealTextView;
    private TextView resumeTextView;
    private TextView newGameTextView;
    private TextView exitTextView;

    private ImageView reDealButton;
    private ImageView resumeButton;
    private ImageView newGameButton;
    private ImageView exitButton;

    /**
     * Only constructs the view. Nothing is laid out until setupPauseMenu is called.
     */
    public WearablesPauseMenu(Context context, AttributeSet attributeSet) {

        super(context, attributeSet);
    }

    /**
     * Adds nine views to viewGroup and removes none. The x and y in each
     * AbsoluteLayout.LayoutParams take effect when viewGroup is an AbsoluteLayout.
     */
    public void setupPauseMenu(ViewGroup viewGroup, final Solitaire activity) {

        this.context = activity.getApplication();
        pauseMenuViewGroup = viewGroup;
        this.activity = activity;
        resources = context.getResources();

        DisplayMetrics metrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int screenWidth = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        float density = metrics.densityDpi / 160f;

        int headerYPosition, row1YPosition, row2YPosition;
        int buttonBuffer;

        // Three cases: a round screen takes the round_320 art and its own row positions; otherwise
        // a width above 280 takes the square_320 art; otherwise the square_280 defaults below
        // stay. buttonBuffer comes from the default formula in every case.
        boolean roundScreen = activity.getSharedPreference("ROUND_SCREEN", false);
        int backgroundResourceId = R.drawable.pause_bg_square_280;
        int reDealButtonResourceId = R.drawable.btn_redeal_up_square_280;
        int resumeButtonResourceId = R.drawable.btn_play_up_square_280;
        int newGameButtonResourceId = R.drawable.btn_newgame_up_square_280;
        int exitAppButtonResourceId = R.drawable.btn_exitgame_up_square_280;
        int reDealSelectorId = R.drawable.selector_pause_screen_redeal_button_square_280;
        int resumeSelectorId = R.drawable.selector_pause_screen_resume_button_square_280;
        int newGameSelectorId = R.drawable.selector_pause_screen_newgame_button_square_280;
        int exitAppSelectorId = R.drawable.selector_pause_screen_exitgame_button_square_280;
        // On a 280 px square screen: row1 = (int) 51.27 = 51, row2 = (int) 166.96 = 166, and
        // buttonBuffer = (int) 22.34 = 22.
        row1YPosition = (int) (screenWidth * 0.1831f);
        row2YPosition = (int) (screenWidth * 0.5963f);
        buttonBuffer = (int) (screenWidth * 0.0798f);

        if (roundScreen) {
            backgroundResourceId = R.drawable.pause_bg_round_320;
            reDealButtonResourceId = R.drawable.btn_redeal_up_round_320;
            resumeButtonResourceId = R.drawable.btn_play_up_round_320;
            newGameButtonResourceId = R.drawable.btn_newgame_up_round_320;
            exitAppButtonResourceId = R.drawable.btn_exitgame_up_round_320;
            reDealSelectorId = R.drawable.selector_pause_screen_redeal_button_round_320;
            resumeSelectorId = R.drawable.selector_pause_screen_resume_button_round_320;
            newGameSelectorId = R.drawable.selector_pause_screen_newgame_button_round_320;
            exitAppSelectorId = R.drawable.selector_pause_screen_exitgame_button_round_320;
            row1YPosition = (int) (screenWidth * 0.1935f);
            row2YPosition = (int) (screenWidth * 0.5618f);
        } else if (screenWidth > 280) {
            backgroundResourceId = R.drawable.pause_bg_square_320;
            reDealButtonResourceId = R.drawable.btn_redeal_up_square_320;
            resumeButtonResourceId = R.drawable.btn_play_up_square_320;
            newGameButtonResourceId = R.drawable.btn_newgame_up_square_320;
            exitAppButtonResourceId = R.drawable.btn_exitgame_up_square_320;
            reDealSelectorId = R.drawable.selector_pause_screen_redeal_button_square_320;
            resumeSelectorId = R.drawable.selector_pause_screen_resume_button_square_320;
            newGameSelectorId = R.drawable.selector_pause_screen_newgame_button_square_320;
            exitAppSelectorId = R.drawable.selector_pause_screen_exitgame_button_square_320;
        }

        setBackgroundDrawable(this.resources.getDrawable(backgroundResourceId));

        // Get the drawables so we have sizes
        Drawable reDealButtonDrawable = this.resources.getDrawable(reDealButtonResourceId);
        Drawable resumeButtonDrawable = this.resources.getDrawable(resumeButtonResourceId);
        Drawable newGameButtonDrawable = this.resources.getDrawable(newGameButtonResourceId);
        Drawable exitButtonDrawable = this.resources.getDrawable(exitAppButtonResourceId);

        // Each button's layout size is the intrinsic size of its up-state image, and the FIT_XY
        // scale type stretches the selector drawable to fill it.
        int reDealButtonWidth = reDealButtonDrawable.getIntrinsicWidth();
        int reDealButtonHeight = reDealButtonDrawable.getIntrinsicHeight();
        int resumeButtonWidth = resumeButtonDrawable.getIntrinsicWidth();
        int resumeButtonHeight = resumeButtonDrawable.getIntrinsicHeight();
        int newGameButtonWidth = newGameButtonDrawable.getIntrinsicWidth();
        int newGameButtonHeight = newGameButtonDrawable.getIntrinsicHeight();
        int exitButtonWidth = exitButtonDrawable.getIntrinsicWidth();
        int exitButtonHeight = exitButtonDrawable.getIntrinsicHeight();

        // ReDeal Button
        reDealButton = new ImageView(getContext());

        Drawable reDealSelector = this.resources.getDrawable(reDealSelectorId);
        reDealButton.setImageDrawable(reDealSelector);
        reDealButton.setScaleType(ImageView.ScaleType.FIT_XY);
        reDealButton.setVisibility(View.VISIBLE);
        reDealButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Flurry event - Redeal selected from pause screen
                activity.returnToGameplayScreenAndDeal(true, false);
                // Logs the redeal with its parameter set to "Pause", recording the pause menu as
                // where the redeal started.
                WearablesWatchComponentDataLayerListenerService.sendFlurryEventWithParameters(WearablesWatchComponentDataLayerListenerService.FLURRY_EVENT_REDEAL, new String[] {WearablesWatchComponentDataLayerListenerService.FLURRY_EVENT_REDEAL_PARAMETER}, new String[] {"Pause"});
            }
        });

        // The left column ends at (width - buffer) / 2 and the right column starts at (width +
        // buffer) / 2, so a gap of buffer pixels sits centred on the screen. With 280 and 22, the
        // left buttons end at 129 and the right ones start at 151.
        AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(reDealButtonWidth, reDealButtonHeight, ((screenWidth - buttonBuffer) / 2) - reDealButtonWidth, row1YPosition);
        reDealButton.setLayoutParams(layoutParams);
        pauseMenuViewGroup.addView(reDealButton);

        // Resume Button
        resumeButton = new ImageView(getContext());

        Drawable resumeSelector = this.resources.getDrawable(resumeSelectorId);
        resumeButton.setImageDrawable(resumeSelector);
        resumeButton.setScaleType(ImageView.ScaleType.FIT_XY);
        resumeButton.setVisibility(View.VISIBLE);
        resumeButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Resume only returns to the gameplay screen, with no redeal.
                activity.returnToGameplayScreen();
            }
        });

        layoutParams = new AbsoluteLayout.LayoutParams(resumeButtonWidth, resumeButtonHeight, ((screenWidth + buttonBuffer) / 2), row1YPosition);
        resumeButton.setLayoutParams(layoutParams);
        pauseMenuViewGroup.addView(resumeButton);

        // New Game Button
        newGameButton = new ImageView(getContext());

        Drawable newGameSelector = this.resources.getDrawable(newGameSelectorId);
        newGameButton.setImageDrawable(newGameSelector);
        newGameButton.setScaleType(ImageView.ScaleType.FIT_XY);
        newGameButton.setVisibility(View.VISIBLE);
        newGameButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // New game goes back to the title screen rather than dealing at once.
                activity.showTitleScreen();
            }
        });

        layoutParams = new AbsoluteLayout.LayoutParams(newGameButtonWidth, newGameButtonHeight, ((screenWidth - buttonBuffer) / 2) - newGameButtonWidth, row2YPosition);
        newGameButton.setLayoutParams(layoutParams);
        pauseMenuViewGroup.addView(newGameButton);

        // Exit Button
        exitButton = new ImageView(getContext());

        Drawable exitSelector = this.resources.getDrawable(exitAppSelectorId);
        exitButton.setImageDrawable(exitSelector);
        exitButton.setScaleType(ImageView.ScaleType.FIT_XY);
        exitButton.setVisibility(View.VISIBLE);
        exitButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // The flag is set before quitApplication, so it is already true when the quitting
                // code runs.
                Solitaire.exitButtonUsed = true;
                activity.quitApplication();
            }
        });

        layoutParams = new AbsoluteLayout.LayoutParams(exitButtonWidth, exitButtonHeight, ((screenWidth + buttonBuffer) / 2), row2YPosition);
        exitButton.setLayoutParams(layoutParams);
        pauseMenuViewGroup.addView(exitButton);

        // Header text view
        float ts = (int) (screenWidth * 0.0892019f);
        headerYPosition = (int) (screenWidth * 0.0211268f);
        if (roundScreen) {
            headerYPosition = (int) (screenWidth * 0.04662f);
        }

        headerTextView = new TextView(getContext());
        // Round screens use the shorter header string.
        headerTextView.setText((roundScreen) ? R.string.paused : R.string.gamepaused);
        headerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ts);
        headerTextView.setTextColor(Color.WHITE);
        headerTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        headerTextView.setIncludeFontPadding(false);        // If false, the additional spacing (top/bottom) is not included.

        Paint paint = headerTextView.getPaint();
        // The layout is WRAP_CONTENT, so gravity cannot centre the text on the screen. Instead the
        // text is measured with the paint, which already carries the size set above, and x is set
        // to (width - textWidth) / 2.
        int textWidth = Math.round(paint.measureText(headerTextView.getText().toString())); // Measure the text

        layoutParams = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, (screenWidth - textWidth) / 2, headerYPosition);
        headerTextView.setLayoutParams(layoutParams);
        pauseMenuViewGroup.addView(headerTextView);

        // Text views for the 4 buttons
        ts = (int) (screenWidth * 0.065728f);
        // Half the gap between the bottom of row 1 and the top of row 2, minus three quarters of
        // the caption size, so a caption sits about midway in that gap. Example with a 90 px
        // button on 280: (166 - 141) / 2 = 12, and 12 - 13.5 = -1.5 truncates to -1, giving yPos1
        // = 140.
        int dY = (int) (((row2YPosition - (row1YPosition + reDealButtonHeight)) / 2) - (ts * 0.75f));
        int yPos1 = row1YPosition + reDealButtonHeight + dY;
        // Row 2 captions reuse the same dY, measured from the row 1 gap, under the new game
        // button.
        int yPos2 = row2YPosition + newGameButtonHeight + dY;

        reDealTextView = new TextView(getContext());
        reDealTextView.setText(R.string.redeal);
        reDealTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ts);
        reDealTextView.setTextColor(Color.WHITE);
        reDealTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        reDealTextView.setIncludeFontPadding(false);        // If false, the additional spacing (top/bottom) is not included.

        paint = reDealTextView.getPaint();
        textWidth = Math.round(paint.measureText(reDealTextView.getText().toString())); // Measure the text

        // The left button spans from (W - B) / 2 - bw to (W - B) / 2, so its centre is (W - B -
        // bw) / 2. Subtracting half the text width gives this x. With W = 280, B = 22, bw = 90 and
        // tw = 60, x = 54.
        layoutParams = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, (screenWidth - buttonBuffer - reDealButtonWidth - textWidth) / 2, yPos1);
        reDealTextView.setLayoutParams(layoutParams);
        pauseMenuViewGroup.addView(reDealTextView);

        resumeTextView = new TextView(getContext());
        resumeTextView.setText(R.string.resumeplay);
        resumeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ts);
        resumeTextView.setTextColor(Color.WHITE);
        resumeTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        resumeTextView.setIncludeFontPadding(false);        // If false, the additional spacing (top/bottom) is not included.

        paint = resumeTextView.getPaint();
        textWidth = Math.round(paint.measureText(resumeTextView.getText().toString())); // Measure the text

        // The right button's centre is (W + B + bw) / 2, and half the text width is subtracted
        // from it to centre the caption.
        layoutParams = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                ((screenWidth + buttonBuffer + resumeButtonWidth - textWidth) / 2), yPos1);
        resumeTextView.setLayoutParams(layoutParams);
        pauseMenuViewGroup.addView(resumeTextView);

        newGameTextView = new TextView(getContext());
        newGameTextView.setText(R.string.newgame);
        newGameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ts);
        newGameTextView.setTextColor(Color.WHITE);
        newGameTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        newGameTextView.setIncludeFontPadding(false);        // If false, the additional spacing (top/bottom) is not included.

        paint = newGameTextView.getPaint();
        textWidth = Math.round(paint.measureText(newGameTextView.getText().toString())); // Measure the text

        //order of params is wrap_content, wrap_content, x pos, y pos
        layoutParams = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                ((screenWidth - buttonBuffer - newGameButtonWidth - textWidth) / 2), yPos2);
        newGameTextView.setLayoutParams(layoutParams);
        pauseMenuViewGroup.addView(newGameTextView);

        exitTextView = new TextView(getContext());
        exitTextView.setText(R.string.exitapp);
        exitTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ts);
        exitTextView.setTextColor(Color.WHITE);
        exitTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        exitTextView.setIncludeFontPadding(false);        // If false, the additional spacing (top/bottom) is not included.

        paint = exitTextView.getPaint();
        textWidth = Math.round(paint.measureText(exitTextView.getText().toString())); // Measure the text

        //order of params is wrap_content, wrap_content, x pos, y pos
        layoutParams = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                ((screenWidth + buttonBuffer + exitButtonWidth - textWidth) / 2), yPos2);
        exitTextView.setLayoutParams(layoutParams);
        pauseMenuViewGroup.addView(exitTextView);
    }

    public boolean onTouchEvent(MotionEvent ev) {

        // Capture a long press even when in the pause menu
        WearablesLongPressExit.longPressGestureRecognized(ev);

        // Returns true for every event, consuming all touches on this view, and ignores whether
        // the detector recognised a long press.
        return true;
    }
}

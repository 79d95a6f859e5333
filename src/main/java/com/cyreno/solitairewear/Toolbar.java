/*
 * Builds a strip of image buttons with text labels inside a caller-supplied absolute layout,
 * sizing everything from the screen size and display density and routing each click to a
 * ToolbarListener. The constructor computes sizes, creates the buttons in setupButtons and then
 * calls setSize, which needs those buttons to exist because it measures the settings label and
 * places every button. setupButton places each button in a numbered slot counted from the left or
 * right edge, mirrored when the MWView is not right-handed. Complete, Google and winning buttons
 * are added or removed at run time, and two Handler-driven runnables flash a button and slide the
 * layout.
 */
package com.cyreno.solitairewear;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class Toolbar extends View {
    private final static int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int width;
    private int height;

    /**
     * Peak alpha of the white flash overlay, out of 255.
     */
    private static final int FLASH_OPACITY = 230;
    /**
     * Length of one flash cycle in milliseconds.
     */
    private static final int FLASH_CYCLE = 1000;
    /**
     * Fraction of the cycle at which the flash peaks; the flash lasts twice this, so 400 ms of
     * every 1000, and the rest is blank.
     */
    private static final float FLASH_LENGTH = 0.2f;



    public Toolbar(Context context, ViewGroup layout, int screenheight, int screenwidth, ToolbarListener listener, MWView mwview, int dpi) {
        super(context);
        this.context = context;
        this.layout = layout;
        width = screenwidth;
        this.listener = listener;
        this.mwview = mwview;
        autoCompleteShown = false;
        winningShown = false;

        boolean japanese = DeviceLanguage.isJapanese();
        // Pixels per dp, taking 160 dpi as one pixel per dp; at 320 dpi this is 2.
        density = (float) dpi / 160f;

        //------------------------------------------------------------------------------------------------
        // Use screen size to determine toolbar button size.
        //------------------------------------------------------------------------------------------------
        smallScreen = (screenwidth <= 240 || screenheight <= 240) ? true : false;
        // The size in dp averages 13% of the shorter side and 10% of the longer side, capped at 70
        // and raised to at least 44 on small screens or 50 otherwise. Example: a 320x320 px screen
        // at 320 dpi is 160x160 dp, so w=16, h=20.8, the average 18.4 is raised to 50 dp.
        float w, h;
        if (screenwidth < screenheight) {
            w = 0.13f * convertToDp(screenwidth);
            h = 0.10f * convertToDp(screenheight);
        } else {
            w = 0.10f * convertToDp(screenwidth);
            h = 0.13f * convertToDp(screenheight);
        }
        float sz = Math.min((w+h)/2f, 70f);
        float maxMin = (smallScreen) ? 44f : 50f;
        sz = Math.max(sz, maxMin);

        // Toolbar height in pixels uses the full size; 100 px in the example above.
        height = convertToPixel(sz);
        float s;
        // Small screens show no labels, so icons take 80% of the size instead of 60%, with a
        // larger gap. In the example, s=30 dp, yOffset=6 px and buttonWidth=60 px.
        if (!smallScreen) {
            s = sz * 0.6f;
            yOffset = convertToPixel(sz * 0.06f);
        } else {
            s = sz * 0.8f;
            yOffset = convertToPixel(sz * 0.1f);
        }
        buttonWidth = convertToPixel(s);
        buttonHeight = buttonWidth;
        // Picks the image-name suffix: the first of 30, 45 and 64 that is at least the button
        // height, else 100; 60 px gives "64".
        if (buttonHeight <= 30) {
            resString = "30";
        } else if (buttonHeight <= 45) {
            resString = "45";
        } else if (buttonHeight <= 64) {
            resString = "64";
        } else {
            resString = "100";
        }

        // Label size in dip is 23% of the size in dp (11.5 for 50 dp); labels start below the icon
        // at buttonHeight plus a third more than yOffset, 60 + 8 = 68 px in the example.
        ts = sz * 0.23f;
        bottomOffset = buttonHeight + (4*yOffset)/3;

        if (japanese) {
            ts -= (float) convertToPixel(2f);
        }

        // Added before setupButtons adds the buttons, so the background draws beneath them.
        layout.addView(this, new AbsoluteLayout.LayoutParams(screenwidth, height, 0, 0));
        setupButtons();
        // Screen height 0 is passed here; it becomes part of the size key that switchBackground
        // caches bitmaps under.
        setSize(screenwidth, 0);
        // Moves the whole layout so its top sits one pixel below screenheight.
        layout.setLayoutParams(new AbsoluteLayout.LayoutParams(screenwidth, screenheight, 0, screenheight+1));
        visible = false;
    }

    public int getToolbarHeight() {
        return height;
    }

    /**
     * Divides by density: 320 px at density 2 is 160 dp.
     */
    private float convertToDp(float pixels) {
        return pixels / density;
    }
    /**
     * Rounds to the nearest pixel, so 2.5 dp at density 2 gives 5 px.
     */
    private int convertToPixel(float dp) {
        return Math.round(density * dp);
    }

    /**
     * Shrinks every label by a single factor of 1.3 when the settings label, as last measured, is
     * wider than maxSize; otherwise nothing changes. The caller must measure settingsText first,
     * and each call shrinks at most once, so repeated setSize calls keep shrinking a label that
     * stays too wide.
     */
    private void resizeText(int maxSize) {
        int test = settingsText.getMeasuredWidth();
        if (test > maxSize) {
            ts /= 1.3;
        } else
            return;
        settingsText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ts);
        undoText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ts);
        playText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ts);
        winningText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ts);
        hintsText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ts);
        if (complete != null) {
            completeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ts);
        }
        if (google != null) {
            googleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ts);
        }
    }

    /**
     * Applies the click-sound setting to the buttons and labels that exist at the time of the
     * call, skipping the complete and Google pairs while they are null.
     */
    public void setSounds(boolean s) {
        sounds = s;
        settings.setSoundEffectsEnabled(sounds);
        undo.setSoundEffectsEnabled(sounds);
        play.setSoundEffectsEnabled(sounds);
        winning.setSoundEffectsEnabled(sounds);
        hints.setSoundEffectsEnabled(sounds);
        settingsText.setSoundEffectsEnabled(sounds);
        undoText.setSoundEffectsEnabled(sounds);
        playText.setSoundEffectsEnabled(sounds);
        winningText.setSoundEffectsEnabled(sounds);
        hintsText.setSoundEffectsEnabled(sounds);
        if (complete != null) {
            complete.setSoundEffectsEnabled(sounds);
            completeText.setSoundEffectsEnabled(sounds);
        }
        if (google != null) {
            google.setSoundEffectsEnabled(sounds);
            googleText.setSoundEffectsEnabled(sounds);
        }

    }

    /**
     * Icon and label share one click listener, so tapping either fires the same callback, and each
     * callback is skipped while listener is null.
     */
    private void setupButtons() {
        OnClickListener tempListener;

        tempListener = new OnClickListener() {
            public void onClick(View view) {
                if (listener != null) {
                    listener.settings();
                }
            }
        };
        settings = initToolbarButton("settingstool", tempListener, true);
        settingsText = initToolbarButtonText(R.string.menu_settings, tempListener, true);

        tempListener = new OnClickListener() {
            public void onClick(View view) {
                if (listener != null) {
                    listener.hints();
                }
            }
        };
        hints = initToolbarButton("hinttool", tempListener, true);
        hintsText = initToolbarButtonText(R.string.menu_hints, tempListener, true);

        tempListener = new OnClickListener() {
            public void onClick(View view) {
                if (listener != null) {
                    listener.undo();
                }
            }
        };
        undo = initToolbarButton("undotool", tempListener, true);
        undoText = initToolbarButtonText(R.string.menu_undo, tempListener, true);

        tempListener = new OnClickListener() {
            public void onClick(View view) {
                if (listener != null) {
                    listener.play();
                }
            }
        };
        play = initToolbarButton("playtool", tempListener, true);
        playText = initToolbarButtonText(R.string.menu_play, tempListener, true);

        // The Google button gets no image here; setGoogleButtonGrayedOut assigns it.
        if (Solitaire.playServices != null && Solitaire.playServices.isAvailableWithUpdate()) {
            // Google Games Services available.
            tempListener = new OnClickListener() {
                public void onClick(View view) {
                    if (listener != null) {
                        listener.google();
                    }
                }
            };
            google = initToolbarButton(null, tempListener, true);
            googleText = initToolbarButtonText(R.string.menu_google, tempListener, true);
            // The flag starts equal to isConnected while the argument is its negation, so the two
            // always differ and the next call always sets the icon: gray when not connected, in
            // colour when connected.
            isGoogleButtonGray = Solitaire.playServices.isConnected();
            setGoogleButtonGrayedOut(!isGoogleButtonGray);

            // Left-side slots: settings is slot 0 and the Google button takes slot 1, pushing play
            // and winning one slot further out.
            playButtonPosition = 2; // Third position - adding in the google button
            winningButtonPosition = 3; // Fourth position - adding in the google button
        } else {
            // Google Games Services not available.
            google = null;
            googleText = null;

            playButtonPosition = 1; // Second position only - not adding in the google button
            winningButtonPosition = 2; // Third position - not adding in the google button
        }

        tempListener = new OnClickListener() {
            public void onClick(View view) {
                if (listener != null) {
                    listener.winning();
                }
            }
        };
        // The winning button and label are created but not attached; showWinningButton attaches
        // them.
        winning = initToolbarButton("goldstartool", tempListener, false);
        winningText = initToolbarButtonText(R.string.menu_winning, tempListener, false);

        // Add in the Winning Deals Badge
        winningBadge = new ImageView(getContext());
        winningBadge.setImageResource(R.drawable.winning_deals_badge);
        winningBadge.setScaleType(ImageView.ScaleType.FIT_CENTER);
        winningBadge.setVisibility(INVISIBLE);
    }

    /**
     * Transparent background and CENTER_INSIDE keep the image scaled down to fit the button with
     * no crop; a null imageName leaves the button without an image.
     */
    private ImageButton initToolbarButton(String imageName, OnClickListener listeners, boolean addToView) {

        ImageButton button = new ImageButton(getContext());
        if (imageName != null) {
            button.setImageDrawable(drawableFromName(imageName + resString));
        }
        button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        button.setPadding(0, 0, 0, 0);
        button.setBackgroundColor(Color.argb(0, 255, 255, 255));
        if (addToView) {
            layout.addView(button);
        }
        button.setOnClickListener(listeners);
        return button;
    }

    /**
     * On small screens the label is created and wired but never attached, so only icons show.
     */
    private TextView initToolbarButtonText(int textStringID, OnClickListener listeners, boolean addToView) {

        TextView textView = new TextView(getContext());
        textView.setText(textStringID);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) ts);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        if (addToView && !smallScreen) {
            layout.addView(textView);
        }

        textView.setOnClickListener(listeners);
        return textView;
    }

    /**
     * Guarded by autoCompleteShown, which is static and so shared by every Toolbar, so repeat
     * calls do nothing until removeAutoComplete clears it. The button is created on the first call
     * and re-attached on later ones, placed in right-side slot 0, and flashing starts; any error
     * is swallowed.
     */
    public void showCompleteButton() {
        try {
            if (!autoCompleteShown) {
                autoCompleteShown = true;
                OnClickListener tempListener;
                // initialize the complete button if it is not currently created
                if (complete == null) {
                    tempListener = new OnClickListener() {
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.autoComplete();
                            }
                        }
                    };
                    complete = initToolbarButton("completetool", tempListener, true);
                    completeText = initToolbarButtonText(R.string.menu_complete, tempListener, true);
                } else {
                    // if it already exists then just add it to the view
                    layout.addView(complete);
                    if (!smallScreen) {
                        layout.addView(completeText);
                    }
                }
                setupButton(complete, completeText, 0, false);
                startFlashingButtons();
            }
        } catch (Throwable e) {
        }
    }

    public void removeAutoComplete() {
        try {
            layout.removeView(complete);
            autoCompleteShown = false;
            if (!smallScreen) {
                layout.removeView(completeText);
            }
        } catch (Throwable e) {
        }
    }

    // Adds the 'winning deals' button, its text and its badge to the toolbar if not already there.
    public void showWinningButton() {
        // The flag is set even when the button is already attached; the views are added and placed
        // only when winning has no parent.
        winningShown = true;
        if (winning.getParent() == null) {
            layout.addView(winning);
            if (!smallScreen) {
                layout.addView(winningText);
            }
            // Added after the button so the badge draws over it; it stays invisible until
            // showWinningBadge.
            layout.addView(winningBadge);
            setupButton(winning, winningText, winningButtonPosition, true);
        }
    }

    // Removes the 'winning deals' button, its text and its badge from the toolbar.
    public void removeWinningButton() {
        if (winningShown) {
            winningShown = false;
            layout.removeView(winning);
            if (!smallScreen) {
                layout.removeView(winningText);
            }
            if (winningBadge.getParent() != null) {
                layout.removeView(winningBadge);
            }
        }
    }

    // Shows the winning badge (never on small screens)
    public void showWinningBadge() {
        if (winningBadge != null && !smallScreen) winningBadge.setVisibility(VISIBLE);
    }

    // Hides the winning badge
    public void hideWinningBadge() {
        if (winningBadge != null) winningBadge.setVisibility(INVISIBLE);
    }

    public void showUndo() {
        // Only acts when undo is detached, then calls setSize with the current width and height to
        // re-place every button.
        if (undo.getParent() == null) {
            layout.addView(undo);
            if (!smallScreen && undoText.getParent() == null) {
                layout.addView(undoText);
            }
            setSize(width, screenHeight);
        }
    }

    public void removeUndo() {
        if (undo != null && layout != null && undo.getParent() != null) {
            layout.removeView(undo);
            if (!smallScreen && undoText.getParent() != null) {
                layout.removeView(undoText);
            }
        }
    }

    public void toggle() {
        if (visible) {
            hide(true);
        } else {
            show(true);
        }
    }

    /**
     * Keeps two bitmaps keyed by width and screenHeight so switching between two sizes reuses
     * them. Trace: at 320x0 the first bitmap is made; at 320x320 it moves to savedBackground and a
     * new one is made; back at 320x0 the saved one matches and the two are swapped, with no new
     * bitmap.
     */
    private void switchBackground() {
        if (background == null) {
            background = bitmapFromName("toolbar", width, height);
            bw = width;
            bh = screenHeight;
        } else if (bw != width || bh != screenHeight) {
            if (savedBackground != null && sw == width && sh == screenHeight) {
                Bitmap tmpB = background;
                int tmpW = bw, tmpH = bh;
                background = savedBackground;
                bw = sw;
                bh = sh;
                savedBackground = tmpB;
                sw = tmpW;
                sh = tmpH;
            } else {
                savedBackground = background;
                sw = bw;
                sh = bh;
                background = bitmapFromName("toolbar", width, height);
                bw = width;
                bh = screenHeight;
            }
        }
    }

    /**
     * Returns the x distance for slot n from the chosen edge, adding buttonWidth plus a gap per
     * slot. Not small, buttonWidth 60, yOffset 6: from the left slots 0, 1 and 2 give 30, 126 and
     * 222; from the right slot 0 gives 90, so x = width - 90, and slot 1 gives 186.
     */
    private int buttonPadding(int numOfButtons, boolean fromTheLeft) {
        int output = 0;
        if (!smallScreen) {
            if (fromTheLeft) {
                output = (numOfButtons == 0) ? 5 * yOffset : buttonWidth + 6 * yOffset + buttonPadding(numOfButtons - 1, fromTheLeft);
            } else {
                output = (numOfButtons == 0) ? buttonWidth + 5 * yOffset : buttonWidth + 6 * yOffset + buttonPadding(numOfButtons - 1, fromTheLeft);
            }
        } else {
            if (fromTheLeft) {
                output = (numOfButtons == 0) ? 2 * yOffset :  buttonWidth + 5 * yOffset + buttonPadding(numOfButtons - 1, fromTheLeft);
            } else {
                output = (numOfButtons == 0) ? buttonWidth + 2 * yOffset :  buttonWidth + 5 * yOffset + buttonPadding(numOfButtons - 1, fromTheLeft);
            }
        }
        return output;
    }

    public void setSize(int screenwidth, int screenheight) {
        width = screenwidth;
        this.screenHeight = screenheight;
        switchBackground();
        setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, 0, 0));
        // A measure spec of 0 is UNSPECIFIED, giving the label's natural width for resizeText to
        // check.
        settingsText.measure(0, 0);
        // Labels may be up to one and a half button widths, 90 px when buttons are 60 px.
        resizeText((buttonWidth * 3) / 2);
        setupButton(settings, settingsText, 0, true);
        setupButton(play, playText, playButtonPosition, true);
        setupButton(undo, undoText, 0, false);
        setupButton(hints, hintsText, 1, false);
        // complete and google may be null; setupButton returns early for them.
        setupButton(complete, completeText, 0, false);
        setupButton(winning, winningText, winningButtonPosition, true);
        setupButton(google, googleText, 1, true);
        invalidate();
    }

    /**
     * Skips reloading the icon when the requested state matches the current one.
     */
    public void setGoogleButtonGrayedOut(boolean isGrayedOut) {

        // If the google button is out there, then continue on
        if (google != null) {

            // See if the current gray state is the same as what is currently being passed in.  If so, don't waste the
            // time to re-do what is already set
            if (isGoogleButtonGray != isGrayedOut) {

                // Show the google button with the gray scale set as specified
                google.setImageDrawable(drawableFromName("googletool" + resString, isGrayedOut));

                // Set the flag so it won't be re-created
                isGoogleButtonGray = isGrayedOut;
            }
        }
    }

    /**
     * Returns at once when mwview, the button or its label is null, so callers may pass buttons
     * not created yet. The label box is its measured width plus 5*yOffset, and centerOffset
     * centres it under the icon: a 40 px label under a 60 px icon with yOffset 6 gives a 70 px box
     * shifted 5 px left.
     */
    private void setupButton(ImageButton button, TextView buttonText, int numButtonsOut, boolean leftJustified) {
        if (mwview == null || button == null || buttonText == null) return;

        buttonText.measure(0, 0);
        int centerOffset = (buttonWidth - buttonText.getMeasuredWidth() - 5 * yOffset) / 2;

        // A left-handed MWView swaps sides, mirroring the whole layout.
        if (!mwview.rightHand) {
            leftJustified = !leftJustified;
        }
        int x;
        if (leftJustified) {
            x = buttonPadding(numButtonsOut, leftJustified);
        } else {
            x = width - buttonPadding(numButtonsOut, leftJustified);
        }
        button.setLayoutParams(new AbsoluteLayout.LayoutParams(buttonWidth, buttonHeight + yOffset, x, yOffset));
        buttonText.setLayoutParams(new AbsoluteLayout.LayoutParams(buttonText.getMeasuredWidth() + 5 * yOffset, WRAP_CONTENT, x + centerOffset,
                bottomOffset));

        // Set up the winningBadge to overlay the right end of the 'winning deals' button if it is the winning deals button
        if (button == winning) {
            // Badge is two thirds of the button's full height: (60 + 6) * 2 / 3 = 44 px, placed 22
            // px left of the button's right edge so it is centred on that edge, and raised 44 / 14
            // = 3 px.
            int badgeSize = 2 * (buttonHeight + yOffset) / 3;
            winningBadge.setLayoutParams(
                    new AbsoluteLayout.LayoutParams(badgeSize, badgeSize, buttonWidth + x - badgeSize / 2, -badgeSize / 14));
        }
    }

    /**
     * Looks the drawable up by name and renders it stretched into a new ARGB bitmap of w by h.
     */
    private Bitmap bitmapFromName(String name, int w, int h) {
        int is = context.getResources()
                .getIdentifier("drawable/" + name, null, context.getPackageName());

        Drawable tile = context.getResources()
                .getDrawable(is);
        Bitmap myBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(myBitmap);
        tile.setBounds(0, 0, w, h);
        tile.draw(c);
        return myBitmap;
    }

    private Drawable drawableFromName(String str) {
        return drawableFromName(str, false);
    }

    /**
     * Saturation 0 turns the image gray; the other branch clears any filter on the drawable.
     */
    private Drawable drawableFromName(String str, boolean isGrayedOut) {
        int is = context.getResources()
                .getIdentifier("drawable/" + str, null, context.getPackageName());

        Drawable drawable = context.getResources()
                .getDrawable(is);

        // If the gray-scale is forced, turn on the gray scale method for the drawable
        if (isGrayedOut) {

            // Setup the color matrix so the color saturation is set to 0 (gray scale)
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);

            // Create the new color filter and apply it
            ColorFilter filter = new ColorMatrixColorFilter(matrix);
            drawable.setColorFilter(filter);
        } else {

            // Clear the gray scale filter if it is applied, and it isn't supposed to be used
            drawable.clearColorFilter();
        }

        return drawable;
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // background is created by setSize in the constructor, before any draw.
        canvas.drawBitmap(background, 0, 0, paint);
    }

    /**
     * direct is in dp and its sign gives the direction; inMotion makes show and hide do nothing
     * until the slide ends.
     */
    public void animateToDest(int srcY, int dstY, int direct) {
        destY = dstY;
        locY = srcY;
        direction = convertToPixel(direct);
        inMotion = true;
        handler = new Handler();
        handler.removeCallbacks(AnimateToolbarTask);
        handler.post(AnimateToolbarTask);
    }

    private void hideToolbar(boolean animate) {}

    private void showToolbar(boolean animate) {}


    /**
     * Cancels any pending slide step and clears inMotion, so this runs even mid-animation.
     */
    public void showOnRotation(boolean animate) {
        if (handler == null) {
            handler = new Handler();
        } else {
            try {
                handler.removeCallbacks(AnimateToolbarTask);
            } catch (Throwable e) {
            }
        }
        inMotion = false;
        showToolbar(animate);
    }

    public void hideOnRotation(boolean animate) {
        if (handler == null) {
            handler = new Handler();
        } else {
            try {
                handler.removeCallbacks(AnimateToolbarTask);
            } catch (Throwable e) {
            }
        }
        inMotion = false;
        hideToolbar(animate);
    }


    /**
     * Ignored while a slide is in progress.
     */
    public void show(boolean animate) {
        if (!inMotion) {
            showToolbar(animate);
        }
    }

    public void hide(boolean animate) {
        if (!inMotion) {
            hideToolbar(animate);
        }
    }

    public void startFlashingPlayButton() {
        playFlashing = true;
        startFlashingButtons();

    }

    /**
     * Clears the play tint at once; the flash loop then moves to the complete button if shown, or
     * ends on its next tick.
     */
    public void stopFlashingPlayButton() {
        playFlashing = false;
        play.getDrawable()
                .clearColorFilter();
        play.invalidate();
    }

    /**
     * Removing every pending message first keeps a single FlashTask loop running.
     */
    public void startFlashingButtons() {
        if (animHandler == null) {
            animHandler = new Handler();
        } else {
            animHandler.removeCallbacksAndMessages(null);
        }
        animHandler.post(FlashTask);

    }

    private Runnable AnimateToolbarTask = new Runnable() {
        public void run() {
            // Steps by direction each 15 ms and clamps at the target: from 0 to 25 at 10 px per
            // step, locY goes 10, 20, 25 and stops.
            locY += direction;
            if ((direction > 0 && locY > destY) || (direction < 0 && locY < destY)) {
                locY = destY;
            }
            // Moves the parent layout, so the toolbar and all its buttons slide together.
            layout.setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, 0, locY));
            if (locY != destY) {
                handler.postDelayed(AnimateToolbarTask, 15);
            } else {
                // Clearing inMotion lets show and hide work again.
                handler.removeCallbacks(AnimateToolbarTask);
                inMotion = false;
                handler = null;
            }
        }
    };

    private Runnable FlashTask = new Runnable() {
        public void run() {
            ImageButton b;
            // Phase is the position within the one-second cycle. At 0.1 it gives 1 - 0.1 * 5 =
            // 0.5, alpha 115; at 0.2 it peaks at 1, alpha 230; past 0.4 it is 0, the blank part.
            long duration = System.currentTimeMillis() % FLASH_CYCLE;
            float phase = ((float) duration) / ((float) FLASH_CYCLE);
            // some blank time
            if (phase > 2f * FLASH_LENGTH) {
                phase = 0f;
            } else {
                phase = (float) (1.0 - Math.abs(FLASH_LENGTH - phase) * 5f);
            }

            // The play button takes priority over complete; with neither, the loop ends and
            // animHandler is cleared so the next start makes a new one.
            if (playFlashing) {
                b = play;
            } else if (autoCompleteShown) {
                b = complete;
            } else {
                animHandler = null;
                return;
            }
            try {
                b.getDrawable()
                        .setColorFilter(Color.argb((int) (FLASH_OPACITY * phase), 255, 255, 255), PorterDuff.Mode.SRC_ATOP);
                b.invalidate();
            } catch (Throwable t) {
            }

            // Stops rescheduling when the app is paused or has no instance; startFlashingButtons
            // must be called to resume.
            if (Solitaire.appInstance != null && !Solitaire.isPaused()) {
                //start a flash cycle.
                animHandler.postDelayed(FlashTask, 15);
            }
        }
    };

    private final Paint paint = new Paint();
    private boolean inMotion;
    private int destY;
    private int locY;
    private Handler handler;
    private Handler animHandler;
    private MWView mwview;
    private Bitmap background;
    private Bitmap savedBackground;
    private ViewGroup layout;
    private ToolbarListener listener;
    private ImageButton settings;
    private ImageButton undo;
    private ImageButton play;
    private ImageButton hints;
    private ImageButton complete;
    /**
     * Static, so shared by every Toolbar and readable without an instance.
     */
    public static boolean autoCompleteShown;
    public static boolean winningShown;
    private ImageButton winning;
    private ImageButton google;
    private ImageView winningBadge;
    public boolean visible;
    private int direction;
    private int screenHeight;
    private int buttonWidth;
    private int buttonHeight;
    private int bottomOffset;
    /**
     * bw and bh are the size key of background; sw and sh that of savedBackground.
     */
    private int bw, bh, sw, sh;
    private TextView playText;
    private TextView settingsText;
    private TextView undoText;
    private TextView completeText;
    private TextView winningText;
    private TextView hintsText;
    private TextView googleText;
    /**
     * Label text size in dip, reduced by resizeText.
     */
    private float ts;
    private String resString;
    private boolean isGoogleButtonGray, playFlashing;
    private boolean sounds;
    private boolean smallScreen;
    private Context context;
    /**
     * Static, so recomputed and shared by each Toolbar the constructor builds.
     */
    private static int yOffset;
    private static int playButtonPosition;
    private static int winningButtonPosition;
    private float density;
}
